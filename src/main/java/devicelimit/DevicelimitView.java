package devicelimit;

import com.fenrevia.noz_shz.presentation.lib.ui.DeviceListAdapter;

import java.util.List;

/**
 * The device limit page, as its presenter sees it.
 */
public interface DevicelimitView {
    void setDeviceList(List<DeviceListAdapter.DeviceItem> deviceList);
}
