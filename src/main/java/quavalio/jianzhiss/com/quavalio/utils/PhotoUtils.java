/*
 * Builds paths under the external storage root for a photo tree rooted at PATH_PHOTO, creates the
 * folders, and writes JPEG files into them. getDir and makeDirs turn a relative path into a File
 * under that root, and every save goes through makeDirs first so the target folder exists. Photos
 * are taken into one shared temp.jpg: creatTempFile empties it, and saveImage(dirname, picname)
 * later copies it into an album. saveThumbnail shrinks a bitmap and stores it in the album's
 * thumbnail subfolder.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件管理工具类，根据传入的参数创建图片文件夹，保存取出
 */
public class PhotoUtils {

    /**
     * 默认的照片根目录
     */
    public static final String PATH_PHOTO = "/bw/photos/";

    /**
     * 默认缩略图的名字为thumbnail
     */
    public static final String PATH_THUMBNAIL = "thumbnail/";

    /**
     * 缩略图的宽与高
     */
    public static final int THUMB_IMAGE_WIDTH = 385;
    public static final int THUMB_IMAGE_HEIGHT = 340;

    /**
     * 创建一个临时照片路径临时照片文件路径
     *
     * @return 照片临时存放位置.
     * @throws IOException
     */
    public static File creatTempFile()
            throws IOException
    {
        // Resets temp.jpg by deleting it and creating a new empty file, so the returned file never
        // holds an older photo; getTempFile points at the same path but creates nothing.
        File tempDir = makeDirs(PATH_PHOTO);

        File tempFile = new File(tempDir.getPath()
                + File.separator + "temp.jpg");

        if (tempFile.exists())
        {
            tempFile.delete();
        }
        tempFile.createNewFile();
        return tempFile;
    }

    /**
     * 创建一个相册的所有必要路径
     *
     * @param dirsPath 路径.
     */
    public static void createAlbumDirs(String dirsPath)
    {
        // Creates the album folder and its thumbnail subfolder, e.g. "a" gives <root>/bw/photos/a
        // and <root>/bw/photos/a/thumbnail/.
        String albumPath = PATH_PHOTO + dirsPath;
        makeDirs(albumPath);
        makeDirs(getThumbPath(albumPath));
    }

    public static File getDir(String dirPath)
    {
        // dirPath is appended to the storage root as given, so it should start with a separator,
        // as PATH_PHOTO does.
        return new File(Environment.getExternalStorageDirectory().getPath() + dirPath);
    }

    /**
     * 返回某个项目或某个尺码的第一张缩略图
     *
     * @param subDir 项目/尺码 的名字
     * @return 第一张缩略图的路径，没有则为null
     */
    public static String getFirstThumbPath(String subDir)
    {
        // Returns whichever entry listFiles yields first; File.listFiles gives no ordering
        // guarantee, so "first" is not sorted by name or date.
        File dir = getDir(PATH_PHOTO + subDir + File.separator + PATH_THUMBNAIL);
        if (dir.exists() && dir.isDirectory())
        {
            File[] files = dir.listFiles();
            if (files.length > 0)
            {
                return files[0].getPath();
            }
        }
        return null;
    }

    public static String getImageLoaderFilePath(String filePath)
    {
        return "file://" + filePath;
    }

    /**
     * 根据传入的目录或文件名返回该项目中一张图片的路径
     *
     * @param dirname 顾客或项目或尺码 的名字
     * @param picname 该目录中的图片名
     * @return 完整的图片路径.
     */
    public static String getImagePath(String dirname, String picname)
    {

        // For example, ("a", "b") gives <root>/bw/photos/a/b.jpg.
        return Environment.getExternalStorageDirectory().getPath()
                + PATH_PHOTO + dirname + File.separator + picname + ".jpg";

    }

    /**
     * 返回某个相册的根目录
     *
     * @param dirsPath 相册名字
     * @return 相册的根目录
     */
    public static String getRootDirs(String dirsPath)
    {
        return PATH_PHOTO + dirsPath;
    }

    /**
     * 返回临时文件夹中的照片文件
     *
     * @return File临时文件
     */
    public static File getTempFile()
    {
        File tempDir = makeDirs(PATH_PHOTO);

        return new File(tempDir.getPath()
                + File.separator + "temp.jpg");
    }

    /**
     * 根据传入的目录或文件名返回该项目中一张缩略图的路径
     *
     * @param dirname 顾客或项目或尺码 的名字
     * @param picname 该目录中的图片名
     * @return 完整的图片路径.
     */
    public static String getThumbImagePath(String dirname, String picname)
    {
        // For example, ("a", "b") gives <root>/bw/photos/a/thumbnail/b.jpg, because getThumbPath
        // adds the separator and PATH_THUMBNAIL already ends in "/".
        return Environment.getExternalStorageDirectory().getPath()
                + PATH_PHOTO + getThumbPath(dirname) + picname + ".jpg";

    }

    /**
     * 返回某个相册的缩略图目录
     *
     * @param dirsPath 相册名字
     * @return 缩略图目录
     */
    public static String getThumbPath(String dirsPath)
    {
        return dirsPath + File.separator + PATH_THUMBNAIL;
    }

    public static boolean hasSd()
    {
        // True only when the state is exactly MEDIA_MOUNTED; a read-only mount counts as absent.
        return android.os.Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState());
    }

    public static File makeDirs(String dirPath)
    {
        File dir = getDir(dirPath);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 保存照片至指定的文件夹
     *
     * @param dirname  顾客或项目或尺码 的名字
     * @param picname  该目录中的图片名
     * @param srcImage 保存的图片.
     */
    public static void saveImage(String dirname, String picname, Bitmap srcImage)
            throws IOException
    {
        String filename = picname + ".jpg";

        // dirname is taken relative to the storage root, and no PATH_PHOTO prefix is added here.
        File dir = makeDirs(dirname);

        FileOutputStream out = new FileOutputStream(new File(dir.getPath(), filename));
        // Quality 100 is the highest JPEG setting; any existing file with that name is
        // overwritten.
        srcImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
    }

    /**
     * 将临时照片复制到指定的文件夹
     */
    public static void saveImage(String dirname, String picname)
            throws IOException
    {
        String filename = picname + ".jpg";

        File dir = makeDirs(dirname);

        // Copies the raw bytes of the shared temp.jpg in 5 KB chunks, so creatTempFile must have
        // been called and filled beforehand.
        File tempFile = getTempFile();
        FileInputStream inStream = new FileInputStream(tempFile);
        FileOutputStream fs = new FileOutputStream(new File(dir.getPath(), filename));
        byte[] buffer = new byte[1024 * 5];
        int byteread = 0;
        while ((byteread = inStream.read(buffer)) != -1)
        {

            fs.write(buffer, 0, byteread);
        }
        fs.flush();
        fs.close();
        inStream.close();
    }

    /**
     * 保存缩略图到指定的文件夹
     *
     * @param srcImage 待压缩的图片
     * @param dirsPath 相册名字
     * @param picName  图片名
     * @throws IOException
     */
    public static void saveThumbnail(Bitmap srcImage, String dirsPath, String picName)
            throws IOException
    {
        String dir = getThumbPath(dirsPath);
        // extractThumbnail scales the bitmap and crops it to exactly 385×340. The result goes to
        // dirsPath/thumbnail/picName.jpg under the storage root.
        Bitmap desImage = ThumbnailUtils.extractThumbnail(srcImage, THUMB_IMAGE_WIDTH, THUMB_IMAGE_HEIGHT);
        saveImage(dir, picName, desImage);
    }
}
