package callbacks;

import devicelimit.DeviceSessionItem;
import devicelimit.DevicelimitPresenter;

/**
 * Hands the result of terminating one session to the device limit presenter (handler index 12,
 * the only one).
 */
public class TerminateSessionCallback {
    private final DevicelimitPresenter presenter;
    private final DeviceSessionItem item;

    public TerminateSessionCallback(DevicelimitPresenter presenter, DeviceSessionItem item, int index) {
        this.presenter = presenter;
        this.item = item;
    }

    public void onResult(boolean terminated) {
        presenter.onSessionTerminated(item, terminated);
    }
}
