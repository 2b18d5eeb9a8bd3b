package navigation;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens screens outside the app.
 */
public class Navigator
{
    /** The system's notification settings of this app. */
    public void navigateToPushSettings(Activity activity)
    {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
