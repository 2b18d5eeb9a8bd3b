/*
 * Registers a broadcast receiver for headset plug intents as soon as it is constructed and
 * forwards plug state 0 or 1 to the listener as false or true. The receiver stays registered until
 * destroy unregisters it from the same context.
 */
package tv.calbeto.android.play.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Observer and callback to check if headset was plugged in or out
 */
@SuppressWarnings("unused")
public class HeadsetObserver {

    private Context context;
    private BroadcastReceiver broadcastReceiver;

    private HeadsetListener listener;

    public HeadsetObserver(Context context, HeadsetListener listener) {

        this.context = context;
        this.listener = listener;

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                    // A missing extra yields -1, which falls into the default case like any value
                    // other than 0 or 1 and is ignored.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 0:
                            HeadsetObserver.this.listener.headsetStateChanged(false);
                            break;
                        case 1:
                            HeadsetObserver.this.listener.headsetStateChanged(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        // Events can arrive from this point on, so the listener must be ready before construction
        // finishes.
        context.registerReceiver(broadcastReceiver, filter);
    }

    public void destroy() {

        if (broadcastReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example on a second call to destroy; the exception is swallowed
                // here.
                context.unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
