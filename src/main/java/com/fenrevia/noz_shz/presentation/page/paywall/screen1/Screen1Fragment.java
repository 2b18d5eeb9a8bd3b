/*
 * Shows the first paywall screen, which offers login or registration. onCreateView builds a
 * Screen1Presenter, logs a page view and a "paywall_shown" event, and subscribes to the config. A
 * login tap shows the login page. A register tap registers a local receiver for
 * "URLActivity_is_closed" that calls presenter.onRegistrationClosed, then asks the activity's
 * MenuViewModel to open the registration URL taken from the config. onDestroyView disposes the
 * config subscription and unregisters that receiver.
 */
package com.fenrevia.noz_shz.presentation.page.paywall.screen1;

import common.ConfigHelper;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import de.noz.newsapp.R;

import base.BaseFragment;

import event.ViewClickEvent;

import viewmodel.ViewModelLocator;

import registration.Screen1Presenter;
import registration.Screen1View;
import registration.UrlClosedReceiver;

import viewmodel.MenuViewModel;

public class Screen1Fragment extends BaseFragment implements Screen1View, View.OnClickListener {
    public Screen1Presenter presenter;
    /**
     * The UrlClosedReceiver registered by the latest register tap; it stays null until the first
     * tap, and onDestroyView passes it to unregisterLocalReceiver either way.
     */
    public BroadcastReceiver receiver;
    public View closeButton;
    public TextView loginButton;
    public TextView registerButton;
    public TextView titleView;
    public TextView bodyText;

    // required empty public constructor
    public Screen1Fragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before inflation so the base fragment is set up with the activity first.
        setupActivity(getActivity());

        // inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_paywall_screen1, container, false);

        closeButton = view.findViewById(R.id.button_close);
        titleView = view.findViewById(R.id.title);
        bodyText = view.findViewById(R.id.text);
        loginButton = view.findViewById(R.id.button_login);
        registerButton = view.findViewById(R.id.button_register);

        ConfigResortUseCase configResortUseCase = App.instance.appComponent.getDataModule().getConfigResortUseCase();
        // Unlike the purchase page, this presenter needs only the config use case and the
        // shared-preferences module, with no view model or lifecycle owner.
        presenter = new Screen1Presenter(configResortUseCase, App.instance.appComponent.getSharedPreferencesModule());
        presenter.view = this;
        presenter.subscribeComponent = new SubscribeComponent();

        trackPageView(null, "newsapp/paywall/anmelden", "paywall");

        Bundle shownBundle = ConfigHelper.bundleOf("event_category", "paywall", "event_action", "shown", "event_label", null);
        firebaseAnalytics.logEvent("paywall_shown", shownBundle);

        // The subscription is held in presenter.subscribeComponent, which onDestroyView disposes.
        presenter.subscribeComponent.subscribeT(presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY),
                presenter::onConfigLoaded);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the config subscription and the registration receiver so neither can deliver
        // after the view is gone.
        presenter.subscribeComponent.dispose();
        App.instance.unregisterLocalReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Click listeners exist only between onResume and onPause, so taps while paused are
        // ignored.
        closeButton.setOnClickListener(null);
        loginButton.setOnClickListener(null);
        registerButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int id = event.id;
        if (id == R.id.button_close) {
            ((BaseFragment) presenter.view).close();
        } else if (id == R.id.button_login) {
            ((BaseFragment) presenter.view).trackEvent("paywall_anmelden", "paywall", "anmelden", "klick", "paywall");
            // Each button records both a tracked event and a presenter-side paywall click labelled
            // with the button's action.
            presenter.logPaywallClick("anmelden");
            ((BaseFragment) presenter.view).showLogin();
        } else if (id == R.id.button_register) {
            ((BaseFragment) presenter.view).trackEvent("paywall_registrieren", "paywall", "registrieren", "klick", "paywall");
            presenter.logPaywallClick("registrieren");
            Screen1Fragment fragment = (Screen1Fragment) presenter.view;
            // Get notified once the registration page has been closed
            UrlClosedReceiver urlClosedReceiver = new UrlClosedReceiver(fragment, presenter::onRegistrationClosed);
            // Each register tap registers a new receiver in place of the previous one, so only the
            // latest is registered.
            App.instance.unregisterLocalReceiver(fragment.receiver);
            fragment.receiver = urlClosedReceiver;
            App.instance.registerLocalReceiver(urlClosedReceiver, new IntentFilter("URLActivity_is_closed"));
            // This relies on the config having been loaded and its paywall list having at least
            // one entry; only the first entry's registerUrl is used.
            String registerUrl = presenter.config.paywall.get(0).registerUrl;
            Bundle bundle = new Bundle();
            bundle.putString("arg_url", registerUrl);
            bundle.putString("arg_title", "Registrierung");
            // Opening goes through the same "pcsOpenUrlFragmentAction" event as the other paywall
            // pages, with a null old value so it always fires, here titled "Registrierung".
            ViewModelLocator.get(fragment.getActivity(), MenuViewModel.class).propertyChangeSupport
                    .firePropertyChange("pcsOpenUrlFragmentAction", null, bundle);
        }
    }
}
