/*
 * Shared base of the app's screens. It opens other screens by class name into the activity's
 * full-view container, closes itself, shows toasts and sends Google Analytics hits built as
 * parameter maps. It also keeps a Firebase Analytics handle from attach time. A screen placed in
 * the bottom-navigation container hands the selection back to the home tab when it closes.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.celeraone.connector.sdk.C1Connector;
import com.fenrevia.noz_shz.plenigo.AuthViewModel;
import com.fenrevia.noz_shz.presentation.page.main.MainActivity;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import de.noz.newsapp.R;
import fragment.FullViewFragment;

/** Base of the app's screens: tracking, messages, opening and closing screens. */
public class BaseFragment extends FullViewFragment
{
    /**
     * Joined with a relative class name to form the full name Fragment.instantiate loads, e.g.
     * PAGE + "quickmenu.QuickmenuCustomizeFragment".
     */
    private static final String PAGE = "com.fenrevia.noz_shz.presentation.page.";

    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Set through setupActivity; while it is null, getHostActivity falls back to getActivity().
     */
    private FragmentActivity hostActivity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void setupActivity(FragmentActivity activity)
    {
        hostActivity = activity;
    }

    public FragmentActivity getHostActivity()
    {
        return hostActivity != null ? hostActivity : getActivity();
    }

    public C1Connector getConnector()
    {
        // requireContext() throws IllegalStateException when the fragment is not attached.
        return C1Connector.getInstance(requireContext());
    }

    /** Removes this screen; a screen of the bottom menu hands back to the home screen. */
    public void close()
    {
        if (isAdded())
        {
            MainActivity main = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
            // The home tab is selected only for a screen in the bottom-navigation container of a
            // MainActivity that has a home item, and this happens before the screen is removed.
            if (getId() == R.id.bnFragmentsContainer && main != null && main.homeMenuItem != null)
            {
                main.selectBottomNavItem(main.homeMenuItem.getItemId());
            }
            // commitAllowingStateLoss lets the removal go through even after the activity saved
            // its state, where commit() would throw.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public void showMessage(String message)
    {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the screen of a destination id over the main screen. */
    public void navigate(int destinationId, Bundle args)
    {
        // Any other destination id opens nothing.
        if (destinationId == R.id.QuickmenuCustomizeFragment)
        {
            open(PAGE + "quickmenu.QuickmenuCustomizeFragment", args);
        }
        else if (destinationId == R.id.ArticlePagerFragment)
        {
            open(PAGE + "articlepager.ArticlePagerFragment", args);
        }
        else if (destinationId == R.id.DevicelimitFragment)
        {
            open(PAGE + "paywall.devicelimit.DevicelimitFragment", args);
        }
    }

    /** Opens the paywall login screen. */
    public void showLogin()
    {
        Fragment login = open(PAGE + "paywall.login.LoginFragment", null);
        // Stores the new screen in the activity-scoped AuthViewModel, so other screens of the same
        // activity can reach the login window; the cast requires LoginFragment to extend
        // BaseFragment.
        new ViewModelProvider(requireActivity()).get(AuthViewModel.class).loginWindow.fragment = (BaseFragment) login;
    }

    private Fragment open(String className, Bundle args)
    {
        Fragment fragment = Fragment.instantiate(requireContext(), className, args);
        // The tag is the fragment's simple class name. commit() is carried out later, so the
        // returned fragment is not yet added when open returns.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fullview_fragment_container, fragment, fragment.getClass().getSimpleName())
                .commit();
        return fragment;
    }

    public void trackPageView(String screenClass, String screenName, String category)
    {
        Map<String, String> hit = new HashMap<>();
        // Keys follow the Measurement Protocol: &t is the hit type, &cd the screen name and &cg1
        // the content group.
        hit.put("&t", "screenview");
        hit.put("&cd", screenName);
        hit.put("&cg1", category);
        sendHit(hit);
    }

    public void trackEvent(String event, String category, String action, String label, String section)
    {
        sendHit(eventHit(event, category, action, label, section));
    }

    public void trackContentEvent(String event, String category, String action, String label, String section, String contentId)
    {
        Map<String, String> hit = eventHit(event, category, action, label, section);
        hit.put("&cid", contentId);
        sendHit(hit);
    }

    private static Map<String, String> eventHit(String event, String category, String action, String label, String section)
    {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&en", event);
        hit.put("&ec", category);
        hit.put("&ea", action);
        hit.put("&el", label);
        // The section goes under &cd, the same key page views use for the screen name.
        hit.put("&cd", section);
        return hit;
    }

    private void sendHit(Map<String, String> hit)
    {
        Context context = getContext();
        // A detached fragment has no context, so the hit is dropped rather than failing.
        if (context != null)
        {
            // A new tracker is built for each hit from the tracking id resource.
            GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.analytics_tracking_id)).send(hit);
        }
    }
}
