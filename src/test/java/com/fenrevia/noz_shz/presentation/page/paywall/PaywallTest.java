/*
 * Exercises the paywall screens inside a bare BaseActivity whose content is a single fragment
 * container. TestBackend is started before each test, so presenters and sign-in have a server to
 * answer them. Each test adds a fragment with show(), taps views through click(), and finds
 * follow-up screens with shown(). click() and shown() drain the main looper, so posted work and
 * fragment transactions settle before anything is checked. shown() looks fragments up by their
 * class's simple name as tag. Waits that depend on the backend go through await(), and the
 * purchase test swaps App's billing for a counting stub.
 */
package com.fenrevia.noz_shz.presentation.page.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.celeraone.connector.sdk.C1Callback;
import com.celeraone.connector.sdk.C1Connector;
import com.celeraone.connector.sdk.C1Exception;
import com.celeraone.connector.sdk.GlobalSSOSession;
import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.TestBackend;
import com.fenrevia.noz_shz.presentation.lib.base.BaseActivity;
import com.fenrevia.noz_shz.presentation.page.paywall.devicelimit.DevicelimitFragment;
import com.fenrevia.noz_shz.presentation.page.paywall.login.LoginFragment;
import com.fenrevia.noz_shz.presentation.page.paywall.purchase.PurchaseFragment;
import com.fenrevia.noz_shz.presentation.page.paywall.screen1.Screen1Fragment;
import com.fenrevia.noz_shz.presentation.page.url.UrlFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import common.OwnedPurchasesListener;
import common.SubscriptionBilling;
import de.noz.newsapp.R;
import helpers.BillingHelper;
import viewmodel.MenuViewModel;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest
{
    private BaseActivity activity;

    @Before
    public void setUp()
    {
        TestBackend.start();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fullview_fragment_container);
        activity.setContentView(container);
    }

    /**
     * commitNow applies the add synchronously, so the fragment's view exists when this returns.
     */
    private <F extends Fragment> F show(F fragment)
    {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fullview_fragment_container, fragment).commitNow();
        return fragment;
    }

    /**
     * Idles first so pending transactions are applied. When no fragment is added under the class's
     * simple name, the lookup gives null and the cast passes that null through.
     */
    private <F extends Fragment> F shown(Class<F> type)
    {
        idle();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls through TestBackend.await with a limit of 10 000 ms.
     */
    private static void await(BooleanSupplier condition)
    {
        TestBackend.await(condition, 10_000);
    }

    /**
     * performClick runs the listener synchronously, and idling afterwards runs whatever that
     * listener posted to the main looper.
     */
    private static void click(View view)
    {
        view.performClick();
        idle();
    }

    /**
     * Reads from Robolectric's WebView shadow the URL that the UrlFragment's WebView was last
     * asked to load.
     */
    private static String loadedUrl(UrlFragment page)
    {
        return shadowOf((WebView) page.requireView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Waits for the presenter's config before typing and tapping login. The fragment is returned
     * so callers can watch its error text and whether it is still added.
     */
    private LoginFragment signIn(String email, String password)
    {
        LoginFragment login = show(new LoginFragment());
        await(() -> login.presenter.config != null);
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        click(login.loginButton);
        return login;
    }

    @Test
    public void choiceOpensLoginAndRegistrationThenLoginOnceRegistrationCloses()
    {
        // The second register tap opens a second page, since one is still found after the first
        // closes. Login appears only once a registration page closes, and closing the other must
        // not add another LoginFragment, so exactly one is counted.
        Screen1Fragment choice = show(new Screen1Fragment());
        await(() -> choice.presenter.config != null);

        click(choice.registerButton);
        click(choice.registerButton);
        UrlFragment registration = shown(UrlFragment.class);
        assertEquals("https://www.example.org/registrieren", loadedUrl(registration));
        assertNull(shown(LoginFragment.class));
        click(registration.requireView().findViewById(R.id.button_close));
        LoginFragment login = shown(LoginFragment.class);
        assertTrue(login.isAdded());
        click(shown(UrlFragment.class).requireView().findViewById(R.id.button_close));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoginFragment).count());

        // After login closes, the choice screen's own login button opens it again.
        click(login.closeButton);
        assertNull(shown(LoginFragment.class));
        click(choice.loginButton);
        assertTrue(shown(LoginFragment.class).isAdded());
    }

    @Test
    public void loginShowsErrorForWrongCredentialsAndClosesOnSuccess()
    {
        // A wrong password shows the error text and leaves the logged-in flag false.
        LoginFragment login = signIn("leser@example.de", "falsch");
        await(() -> login.errorText.getVisibility() == View.VISIBLE);
        assertFalse(App.instance.getComponent().getSharedPreferencesModule().getBooleanSynchronously("is_user_logged_in_key"));

        // Focusing the e-mail field hides the error again. The retry with the right password
        // closes the fragment and stores the logged-in flag.
        login.emailInput.requestFocus();
        assertEquals(View.GONE, login.errorText.getVisibility());
        login.passwordInput.setText("zeitung123");
        click(login.loginButton);
        await(() -> !login.isAdded());
        assertTrue(App.instance.getComponent().getSharedPreferencesModule().getBooleanSynchronously("is_user_logged_in_key"));
    }

    @Test
    public void deviceLimitListsSessionsTerminatesTheTappedOneAndSaveResetsLoginState()
    {
        // This account is already at its device limit, so sign-in leads to DevicelimitFragment
        // with two session rows and no login error.
        LoginFragment login = signIn("vielleser@example.de", "zeitung456");
        await(() -> shown(DevicelimitFragment.class) != null);
        DevicelimitFragment limit = shown(DevicelimitFragment.class);
        RecyclerView list = limit.recyclerView;
        await(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, login.errorText.getVisibility());

        // Tapping the first row terminates that session. The adapter drops to one row and the
        // connector reports one session left for user "1002".
        click(list.getChildAt(0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, sessionsOf("1002").size());

        // Saving closes the limit screen and leaves the menu's login state as the empty string.
        click(limit.saveButton);
        assertFalse(limit.isAdded());
        assertEquals("", new ViewModelProvider(activity).get(MenuViewModel.class).loginState.getValue());
    }

    /**
     * The one-element array is a mutable holder that the anonymous callback can write into.
     */
    private List<GlobalSSOSession> sessionsOf(String userId)
    {
        Object[] result = new Object[1];
        C1Connector.getInstance(activity).getGlobalSSOSessions(userId, new C1Callback<List<GlobalSSOSession>>()
        {
            @Override
            public void onSuccess(List<GlobalSSOSession> sessions)
            {
                result[0] = sessions;
            }

            @Override
            public void onError(C1Exception error)
            {
                throw new AssertionError(error);
            }
        });
        // Returns whatever the callback stored before getGlobalSSOSessions returned, so a later
        // callback leaves null here. onError throws AssertionError, which fails the test when
        // raised on this thread.
        return (List<GlobalSSOSession>) result[0];
    }

    /** Billing as tests see it: paid when they say so, and counting connection attempts. */
    private static class TestBilling extends SubscriptionBilling
    {
        boolean paid;
        int connects;

        /**
         * Passes "monthpass" to SubscriptionBilling and replaces its billingProcessor with a
         * BillingHelper. That helper's connect() only increments connects, so attempts can be
         * counted.
         */
        TestBilling(Context context)
        {
            super(context, "monthpass");
            billingProcessor = new BillingHelper(context, new OwnedPurchasesListener(this))
            {
                @Override
                public void connect()
                {
                    connects++;
                }
            };
        }

        /**
         * The subscription state is whatever the test has set in paid.
         */
        @Override
        public boolean isSubscribed()
        {
            return paid;
        }
    }

    @Test
    public void purchaseConnectsFirstSaysWhenAlreadySubscribedAndOpensPrivacy()
    {
        // The app's own billing must report no subscription before the stub replaces it.
        assertFalse(App.instance.subscriptionBilling.isSubscribed());
        TestBilling billing = new TestBilling(activity);
        App.instance.subscriptionBilling = billing;
        PurchaseFragment purchase = show(new PurchaseFragment());
        await(() -> purchase.presenter.config != null);

        // While unpaid, a purchase tap calls connect once and shows no toast. Once paid, the tap
        // shows the already-active toast and connects stays at 1, so a subscribed user never
        // reaches connect.
        click(purchase.purchaseButton);
        assertEquals(1, billing.connects);
        assertNull(ShadowToast.getLatestToast());

        billing.paid = true;
        click(purchase.purchaseButton);
        assertEquals("Abonnement ist bereits aktiv.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, billing.connects);

        // The privacy button opens a UrlFragment on the privacy page.
        click(purchase.privacyButton);
        assertEquals("https://www.example.org/datenschutz", loadedUrl(shown(UrlFragment.class)));
    }
}
