/*
 * Replaces Volley's network call for requests that implement MultiPartRequest. The headers Volley
 * supplies are copied first and the request's own after them, then a random boundary sets the
 * Content-Type. The parts are streamed straight from the two upload maps, files read in 8 KB
 * blocks, and the closing boundary ends the body. The status, the headers and the whole body are
 * then read into an HttpResponse before the connection is closed, so the caller needs nothing more
 * from the connection.
 */
package quavalio.jianzhiss.com.quavalio.volley.multipart;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A HurlStack that sends a MultiPartRequest as multipart/form-data: one part per string upload,
 * then one per file upload. Other requests go through HurlStack unchanged.
 */
public class MultiPartStack extends HurlStack {

    private static final String LINE_END = "\r\n";

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (!(request instanceof MultiPartRequest)) {
            return super.executeRequest(request, additionalHeaders);
        }
        MultiPartRequest multiPartRequest = (MultiPartRequest) request;
        // Each request gets a fresh boundary of 32 hex digits, which makes a clash with the part
        // contents unlikely.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");

        HttpURLConnection connection = createConnection(new URL(request.getUrl()));
        try {
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // The request's headers go in last, so they override any additional header with the
            // same name.
            Map<String, String> headers = new HashMap<String, String>(additionalHeaders);
            headers.putAll(request.getHeaders());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Set after the copied headers, so a Content-Type from the request cannot replace the
            // multipart type and its boundary.
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            Map<String, String> strings = multiPartRequest.getStringUploads();
            if (strings != null) {
                for (Map.Entry<String, String> entry : strings.entrySet()) {
                    out.writeBytes("--" + boundary + LINE_END);
                    // writeBytes keeps only the low byte of each char, so part names must be
                    // ASCII; the value below is written as UTF-8 bytes instead.
                    out.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    out.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    out.write(String.valueOf(entry.getValue()).getBytes("UTF-8"));
                    out.writeBytes(LINE_END);
                }
            }
            Map<String, File> files = multiPartRequest.getFileUploads();
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    File file = entry.getValue();
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    out.writeBytes("--" + boundary + LINE_END);
                    // This line is encoded as UTF-8 because file names may hold non-ASCII
                    // characters, which writeBytes would cut to one byte each.
                    out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"" + LINE_END).getBytes("UTF-8"));
                    // The MIME type is guessed from the extension, for example photo.jpg gives
                    // image/jpeg; an unknown extension gets the generic binary type.
                    out.writeBytes("Content-Type: " + (mime != null ? mime : "application/octet-stream") + LINE_END + LINE_END);
                    // copy() closes the file stream once it has finished copying.
                    copy(new FileInputStream(file), out);
                    out.writeBytes(LINE_END);
                }
            }
            // The closing boundary carries two trailing dashes and is written even when there are
            // no parts.
            out.writeBytes("--" + boundary + "--" + LINE_END);
            out.flush();
            out.close();

            int code = connection.getResponseCode();
            // -1 means the answer was not valid HTTP, so there is no status to report.
            if (code == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            List<Header> responseHeaders = new ArrayList<Header>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which is skipped here.
                if (header.getKey() != null) {
                    for (String value : header.getValue()) {
                        responseHeaders.add(new Header(header.getKey(), value));
                    }
                }
            }
            // For 4xx and 5xx answers the body is in the error stream, where getInputStream would
            // throw. getErrorStream is null when there is no body, which leaves the array empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                copy(in, body);
            }
            return new HttpResponse(code, responseHeaders, body.toByteArray());
        } finally {
            // disconnect runs only after the body has been read fully into memory.
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
