/*
 * Builds and keeps one Fresco image pipeline configuration with two disk caches, both in a folder
 * named quavalio/cache/images. Small images go under the app's internal cache directory. The main
 * cache goes under external storage with size limits.
 */
package quavalio.jianzhiss.com.quavalio.config;

import android.content.Context;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ImagePipelineProvider {

    private static ImagePipelineConfig instance;

    private static ImagePipelineConfig buildImagePipelineConfig(Context context) {

        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder();

        DiskCacheConfig smallImageDiskCacheConfig = builder.setBaseDirectoryPath(context
                .getApplicationContext().getCacheDir())
                .setBaseDirectoryName("quavalio/cache/images").build();

        // The main cache is capped at 52428800 bytes (50 × 1024 × 1024) and drops to 26214400
        // bytes (25 MB) on low or very low disk space.
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig
                .newBuilder()
                .setBaseDirectoryPath(
                        Environment.getExternalStorageDirectory()
                        .getAbsoluteFile())
                .setBaseDirectoryName("quavalio/cache/images")
                .setMaxCacheSize(52428800L) // 最大缓存50MB
                .setMaxCacheSizeOnLowDiskSpace(26214400L)
                .setMaxCacheSizeOnVeryLowDiskSpace(26214400L)
                .build();

        return ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setSmallImageDiskCacheConfig(smallImageDiskCacheConfig).build();
    }

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {

        // Built on the first call only, so the context passed then decides the config and later
        // contexts are ignored.
        if (instance == null) {
            instance = buildImagePipelineConfig(context);
        }

        return instance;
    }
}
