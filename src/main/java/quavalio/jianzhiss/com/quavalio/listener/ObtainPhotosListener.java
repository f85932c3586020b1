package quavalio.jianzhiss.com.quavalio.listener;

/**
 * Callback pair for choosing a photo source: camera or albums.
 */
public interface ObtainPhotosListener {
    void takeCamera();
    void takeAlbums();
}
