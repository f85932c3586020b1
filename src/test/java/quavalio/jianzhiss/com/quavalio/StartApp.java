/*
 * Runs the app from its launcher activity to the first screen that stays open, with a stub server
 * running throughout and stopped in finally. The loop moves to the intent an activity started
 * whenever that activity finishes within 4 s. NATIVE graphics mode lets the final view tree draw
 * real pixels into the bitmap.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import quavalio.stubserver.StubServer;

/**
 * The start command (`mvn test -Dtest=StartApp`; its name keeps it out of the test run): starts
 * the stub server, launches the manifest's launcher activity, follows each activity that hands
 * over to another and finishes, to the first screen that waits for the user, then prints that
 * screen's texts and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = Launch.startServer();
        try {
            Activity activity = Launch.launcher();
            for (;;) {
                // A final copy is needed because the lambda below cannot capture activity, which
                // the loop reassigns.
                final Activity current = activity;
                // an activity that is still open after 4 s waits for the user
                if (!Launch.await(() -> current.isFinishing()
                        && shadowOf(current).peekNextStartedActivity() != null, 4000)) {
                    break;
                }
                // Builds the activity that the finished one asked for, such as the screen a splash
                // hands over to. The loop continues until an activity stays open.
                activity = Launch.start(shadowOf(current).getNextStartedActivity());
            }
            // let the screen's own loads arrive
            Launch.await(() -> false, 3000);
            // The decor view is the window's root, so the texts and the picture cover everything
            // in the activity's window, not just its content view.
            View decor = activity.getWindow().getDecorView();
            List<String> texts = Launch.texts(decor, true);
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            // The bitmap takes the decor's laid-out size. A zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            // The quality value of 100 has no effect for PNG, which is lossless.
            // Try-with-resources closes the file even if compress fails.
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            // Stopped in finally, so a failed launch or a failed write still shuts the server
            // down.
            Launch.stopServer(server);
        }
    }
}
