/*
 * Holds the four values of one picture part. getValue() reads the local file into memory each time
 * it is called.
 */
package quavalio.jianzhiss.com.quavalio.volleyupload;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One picture of a multipart upload: the part name, the file name the server sees, its MIME type
 * and the local file that holds it.
 */
public class FormImage {

    private String name;
    private String fileName;
    private String mime;
    private String path;

    public FormImage(String name, String fileName, String mime, String path) {
        this.name = name;
        this.fileName = fileName;
        this.mime = mime;
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMime() {
        return mime;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * The bytes of the file at path.
     */
    public byte[] getValue() throws IOException {
        // The file is read afresh on each call, so changes made between calls show up, and a
        // missing file throws FileNotFoundException.
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole file is held in memory, so a large picture costs its full size.
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
