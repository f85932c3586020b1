/*
 * Tests picking, removing and sending feedback pictures, with the Media provider registered under
 * the media store authority so the album lists five PNG files written in setUp. picked presses the
 * add button, runs the album activity, checks cells, and hands the album's result back to the
 * feedback screen by hand. sendAndExpectFiles submits the text and checks what the stub server
 * received, the saved image files, and the screen closing. AlbumManager's singleton holds the
 * selected count that the album activity reads, which is how the limit test presets four earlier
 * picks.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quavalio.jianzhiss.com.quavalio.activity.FeedBackActivity;
import quavalio.jianzhiss.com.quavalio.activity.FeedbackScanImgActivity;
import quavalio.jianzhiss.com.quavalio.adapter.AlbumLocalAdatper;
import quavalio.jianzhiss.com.quavalio.album.core.AlbumManager;
import quavalio.jianzhiss.com.quavalio.album.model.AlbumItem;
import quavalio.jianzhiss.com.quavalio.album.ui.LocalAlbumDetail;
import quavalio.stubserver.StubServer;

/**
 * Feedback with pictures (J44): pictures in the media store are picked, one may be deleted in the
 * viewer, and the text goes to the stub server with the pictures left.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;

    /** The media store: rows inserted with a DATA path, read back in order. */
    public static class Media extends ContentProvider {
        /**
         * Holds the inserted DATA paths in order; a row's id is its position plus one, so ids
         * start at 1.
         */
        private final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and sort order, and always returns every path in a
         * single DATA column in insertion order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // The id is the new list size, so the third insert returns the content URI with id 3
            // appended.
            return ContentUris.withAppendedId(uri, paths.size());
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * delete and update change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = Launch.startServer();
        // Registering under MediaStore.AUTHORITY sends the app's media store queries and inserts
        // through the resolver to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Five pictures equal the screen's limit of five, so picked(5) can fill it.
        for (int i = 0; i < 5; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_" + i + ".png");
            // Writes a blank 64 by 48 RGB image as a real PNG file, so any code that decodes the
            // path gets a valid image.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, png.getAbsolutePath());
            // The insert goes through the resolver, so the row is stored exactly as the app will
            // read it back.
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Checks the first count pictures of the album grid and returns the album's answer. */
    private static LocalAlbumDetail pick(Intent intent, int count) {
        LocalAlbumDetail album = Robolectric.buildActivity(LocalAlbumDetail.class, intent).setup().get();
        // idle runs everything queued on the main looper, so the grid has its cells before they
        // are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = album.findViewById(R.id.album_grid);
        // Clicks the first count cells in grid order; only laid-out cells exist as children.
        for (int i = 0; i < count; i++) grid.getChildAt(i).findViewById(R.id.checkbox).performClick();
        // Finishing sets the album's result code and intent, which the caller reads from its
        // shadow.
        album.findViewById(R.id.album_finish).performClick();
        return album;
    }

    private static FeedBackActivity picked(int count) {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.feedback_add).performClick();
        // getNextStartedActivityForResult consumes the album request; its intent goes both to the
        // album and back into receiveResult, so the feedback screen matches the result to its
        // request.
        ShadowActivity.IntentForResult request = shadowOf(feedback).getNextStartedActivityForResult();
        LocalAlbumDetail album = pick(request.intent, count);
        shadowOf(feedback).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // The counter reads picked over five, for example 2/5 after picked(2).
        assertEquals(count + "/5", text(feedback, R.id.feedback_pic_remain));
        return feedback;
    }

    private void sendAndExpectFiles(FeedBackActivity feedback, int files) throws Exception {
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("搜索页打不开");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // Both the server's record and a toast must be present, so the toast checked below is the
        // one from this submit.
        Launch.awaitTrue(() -> server.feedbacks().size() == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
        assertEquals("搜索页打不开", server.feedbacks().get(0).content);
        assertEquals(files, server.feedbacks().get(0).files);
        // pics names the pictures sent.
        String[] pics = server.feedbacks().get(0).fields.get("pics").split(",");
        // Only names that are existing files are counted, so the count must equal the pictures
        // sent.
        assertEquals(files, Arrays.stream(pics).filter(pic -> new File(pic).isFile()).count());
        // The directory must hold exactly one file per picture sent.
        assertEquals(files, new File(Environment.getExternalStorageDirectory(), "quavalio/img").list().length);
        // Advancing the looper by a second lets the screen's delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void picksTwoPicturesAndSendsThem() throws Exception {
        sendAndExpectFiles(picked(2), 2);
    }

    @Test
    public void aPictureDeletedInTheViewerIsNotSent() throws Exception {
        FeedBackActivity feedback = picked(5);
        // At five pictures the add button is hidden.
        assertEquals(View.GONE, feedback.findViewById(R.id.feedback_add).getVisibility());
        ((LinearLayout) feedback.findViewById(R.id.feedback_pic_container)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult request = shadowOf(feedback).getNextStartedActivityForResult();
        FeedbackScanImgActivity viewer = Robolectric.buildActivity(FeedbackScanImgActivity.class, request.intent).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.action_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_takephoto).performClick();
        // The dialog's action makes the viewer set 9088 as its result code, and the same code is
        // then handed back to the feedback screen with no data.
        assertEquals(9088, shadowOf(viewer).getResultCode());
        shadowOf(feedback).receiveResult(request.intent, 9088, null);
        assertEquals("4/5", text(feedback, R.id.feedback_pic_remain));
        // Below five pictures, the add button shows again.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feedback_add).getVisibility());
        sendAndExpectFiles(feedback, 4);
    }

    @Test
    public void refusesEmptyTextAndASixthPicture() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Empty text is refused with a toast before any request is sent.
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("my/feedback"));

        // With four pictures already picked, only one more can be checked.
        AlbumManager.getInstance().setSelectedCount(4);
        // A null intent builds the album with a default intent; of the two clicks, the second goes
        // over the limit.
        LocalAlbumDetail album = pick(null, 2);
        assertEquals("最多只能选择5张图片", ShadowToast.getTextOfLatestToast());
        GridView grid = album.findViewById(R.id.album_grid);
        // The refused cell's checkbox stays unchecked.
        assertFalse(((CheckBox) grid.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        // The result carries only the one accepted path.
        assertEquals(1, shadowOf(album).getResultIntent().getStringArrayListExtra("paths").size());
    }

    /** The local album grid shows a cell for each picture. */
    @Test
    public void localAlbumGridShowsACellPerPicture() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        // Four columns with two items give one row holding two cells, built without any album
        // activity.
        grid.setLayoutManager(new GridLayoutManager(host, 4));
        grid.setAdapter(new AlbumLocalAdatper(host, Arrays.asList(new AlbumItem("/sdcard/a.png"), new AlbumItem("/sdcard/b.png")), null));
        host.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
    }
}
