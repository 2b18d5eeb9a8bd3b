/*
 * Robolectric test that calls the task's background and post-execute steps directly on the test
 * thread, with an input that cannot be downloaded, and checks that the close button passed in
 * still has no parent view afterwards.
 */
package tv.calbeto.android.play.control;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadBackgroundTaskTest {

    @Test
    public void failedBannerDownloadLeavesTheCloseButtonOut() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView closeButton = new ImageView(context);
        DownloadBackgroundTask task = new DownloadBackgroundTask(new ImageView(context), closeButton, new FrameLayout(context), 40, 2f);
        task.onPostExecute(task.doInBackground("kein Banner"));
        assertNull(closeButton.getParent());
    }
}
