/*
 * Turns a response body into a String: data that starts with the gzip header is inflated, anything
 * else is decoded directly, and null stays null.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

/**
 * The server answers with the gzip bytes of UTF-8 JSON. Bytes that are not gzip (the HTTP layer may
 * have unzipped them already) are read as plain UTF-8.
 */
public class GzipUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public String decompressForGzip(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        // 0x1f 0x8b is the gzip header. & 0xff turns each signed byte into 0–255 so the comparison
        // works, and data shorter than two bytes is decoded as it is.
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return new String(data, UTF8);
        }
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), UTF8);
        } finally {
            // Closing the gzip stream also closes the array stream beneath it; truncated or
            // corrupt gzip data throws an IOException to the caller.
            in.close();
        }
    }
}
