/*
 * Wraps one picture's file path and builds from it the URI form image loaders take.
 */
package quavalio.jianzhiss.com.quavalio.album.model;

/**
 * One local picture: its file path, and the file URI the image loaders take.
 */
public class AlbumItem {

    private final String path;

    public AlbumItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getImagePath() {
        return path;
    }

    public String getUri() {
        return "file://" + path;
    }
}
