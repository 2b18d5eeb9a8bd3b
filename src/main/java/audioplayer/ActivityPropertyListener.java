package audioplayer;

import com.fenrevia.noz_shz.presentation.page.main.MainActivity;

import fragment.FullViewFragment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes the ressort view model's property events on to the main activity: a ressort refresh that
 * scrolls to the top also expands the app bar, and a paywall request opens the paywall. (Index 2 is
 * the only handler the activity uses.)
 */
public class ActivityPropertyListener implements PropertyChangeListener
{
    private final MainActivity activity;

    public ActivityPropertyListener(MainActivity activity, int index)
    {
        this.activity = activity;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
        if ("pcsRefreshRessortAndScrollTopAction".equals(event.getPropertyName()))
        {
            activity.expandAppBar();
        }
        else if ("pcsExternPaywallRequestAction".equals(event.getPropertyName()))
        {
            activity.showFullViewFragment((FullViewFragment) activity.screen("paywall"), "paywall");
        }
    }
}
