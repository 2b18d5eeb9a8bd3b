/*
 * Reports whether the device has an active, connected network as one of two int constants.
 */
package tv.calbeto.android.play.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil {

	public static final int TYPE_CONNECTED = 1;
	public static final int TYPE_NOT_CONNECTED = 0;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means there is no active network, so it yields
        // TYPE_NOT_CONNECTED.
        if (null != cm.getActiveNetworkInfo() && cm.getActiveNetworkInfo().isConnected())
            return TYPE_CONNECTED;

        return TYPE_NOT_CONNECTED;
    }

}
