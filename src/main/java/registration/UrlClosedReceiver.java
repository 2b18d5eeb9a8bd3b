/*
 * Ties a broadcast to a callback bound to one paywall fragment. Both the fragment and the callback
 * are fixed at construction.
 */
package registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrevia.noz_shz.presentation.page.paywall.screen1.Screen1Fragment;

/**
 * Receives "URLActivity_is_closed" and runs the callback while the paywall page is still added.
 */
public class UrlClosedReceiver extends BroadcastReceiver {
    private final Screen1Fragment fragment;
    private final Runnable onClosed;

    public UrlClosedReceiver(Screen1Fragment fragment, Runnable onClosed) {
        this.fragment = fragment;
        this.onClosed = onClosed;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives after the fragment is removed does nothing; it is dropped, not
        // kept for later.
        if (fragment.isAdded()) {
            onClosed.run();
        }
    }
}
