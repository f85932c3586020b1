/*
 * Checks three edge cases in the utils: counting months across a year, the log lock after a failed
 * write, and the SD path with unmounted storage.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void monthsBetweenDatesCountEachYearOnce() {
        // The later date comes first. 2020-01-01 to 2021-03-01 is 12 months for the year plus 2,
        // so 14.
        assertEquals(14, DateTimeUitls.getAgeofMonth("2021-03-01", "2020-01-01"));
    }

    @Test
    public void aFailedLogWriteLeavesTheLogUnlocked() {
        File folder = new File(TextTools.cachePath);
        // Deletes the cache folder's files and then the folder, so the append has nowhere to write
        // and fails.
        if (folder.exists()) for (File file : folder.listFiles()) file.delete();
        folder.delete();
        assertFalse(folder.exists());
        TextTools.appendSaveFileRandom(RuntimeEnvironment.getApplication(), "http://a.example/");
        // The failed write must still release the lock, or later writes would be blocked.
        assertFalse(TextTools.isLock());
    }

    @Test
    public void storagePathWithoutMountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNotNull(TextTools.getSDPath());
    }
}
