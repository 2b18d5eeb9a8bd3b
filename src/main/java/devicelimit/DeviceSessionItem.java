package devicelimit;

import com.celeraone.connector.sdk.GlobalSSOSession;
import com.fenrevia.noz_shz.presentation.lib.ui.DeviceListAdapter;

/**
 * A row of the device limit list: one signed-in device of the account.
 */
public class DeviceSessionItem implements DeviceListAdapter.DeviceItem {
    public final GlobalSSOSession session;

    public DeviceSessionItem(GlobalSSOSession session) {
        this.session = session;
    }

    @Override
    public String getTitle() {
        return session.deviceName;
    }
}
