/*
 * Shows the paywall login form. onCreateView binds the views, hides the error text and adds focus
 * listeners to both inputs. It then builds the presenter with the activity-scoped MenuViewModel
 * and the view's lifecycle owner, observes loginState and loads the config through a
 * SubscribeComponent. Clicks log analytics and then either delegate login to the presenter or open
 * the password or registration URL from the loaded config. When the view is destroyed, the
 * observer and subscriptions are released before the stored logged-in flag is announced to the
 * activity's MenuViewModel listeners.
 */
package com.fenrevia.noz_shz.presentation.page.paywall.login;

import util.DimensionUtils;
import common.ConfigHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.lib.ui.CustomEditText;

import de.noz.newsapp.R;

import base.BaseFragment;

import event.ViewClickEvent;

import login.EmailFocusListener;
import login.LoginPresenter;
import login.LoginView;
import login.PasswordFocusListener;

import consumers.ConfigResultConsumer;

import viewmodel.MenuViewModel;

import observers.IndexedObserver;

import viewmodel.ViewModelLocator;

public class LoginFragment extends BaseFragment implements LoginView, View.OnClickListener {

    /**
     * Passed to PasswordFocusListener as its starting code.
     */
    public static final int INITIAL_CODE = 0;

    public LoginPresenter presenter;
    public View closeButton;
    public CustomEditText emailInput;
    public CustomEditText passwordInput;
    public TextView titleText, errorText, loginButton, forgotPassButton, subtitleText, registerButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paywall_login, container, false);
        closeButton = view.findViewById(R.id.button_close);
        emailInput = view.findViewById(R.id.input_email);
        passwordInput = view.findViewById(R.id.input_pass);
        titleText = view.findViewById(R.id.title1);
        errorText = view.findViewById(R.id.error_text);
        // The error line stays hidden until the presenter shows an error.
        errorText.setVisibility(View.GONE);
        loginButton = view.findViewById(R.id.button_login);
        forgotPassButton = view.findViewById(R.id.button_forgot_pass);
        subtitleText = view.findViewById(R.id.title2);
        registerButton = view.findViewById(R.id.button_register);
        emailInput.setOnFocusChangeListener(new EmailFocusListener(this));
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this, INITIAL_CODE));

        ConfigResortUseCase configResortUseCase = App.appComponent.component.getDataModule().getConfigResortUseCase();
        SharedPreferencesModule sharedPreferencesModule = App.appComponent.component.getSharedPreferencesModule();
        FragmentActivity activity = getActivity();
        // Scoping the model to the activity shares its loginState and property listeners with
        // other fragments of the same activity.
        MenuViewModel menuViewModel = new ViewModelProvider(activity).get(MenuViewModel.class);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        presenter = new LoginPresenter(configResortUseCase, sharedPreferencesModule, menuViewModel, viewLifecycleOwner);
        // The view and the subscription holder are set before the observer and the config
        // subscription below, which report back through them.
        presenter.view = this;
        presenter.subscribeComponent = new SubscribeComponent();
        trackPageView(null, "newsapp/paywall/anmelden/anmeldeformular", "anmeldung");
        // The observer is kept in the presenter so onDestroyView can remove exactly that instance;
        // it is tied to the view's lifecycle, not the fragment's.
        menuViewModel.loginState.observe(viewLifecycleOwner, presenter.loginObserver = new IndexedObserver(presenter, 3));
        // The config delivered here supplies passwordUrl and registerUrl for the forgot-password
        // and register buttons.
        presenter.subscribeComponent.subscribeT(presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY),
                new ConfigResultConsumer(presenter, 24));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPassButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        closeButton.setOnClickListener(null);
        loginButton.setOnClickListener(null);
        forgotPassButton.setOnClickListener(null);
        registerButton.setOnClickListener(null);
        // The keyboard is hidden on pause so it does not stay open over the next screen.
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The observer is removed and the subscriptions disposed first, so no login update or
        // config result reaches the presenter once the view is gone.
        presenter.menuViewModel.loginState.removeObserver(presenter.loginObserver);
        presenter.subscribeComponent.dispose();
        // The flag is read at close time; after a successful login that stored true, listeners
        // receive true, and otherwise false.
        boolean loggedIn = presenter.sharedPreferencesModule.getBooleanSynchronously("is_user_logged_in_key");
        FragmentActivity activity = ((LoginFragment) presenter.view).getActivity();
        if (activity != null) {
            // With null as the old value, the event always fires, whether the value is true or false.
            ViewModelLocator.get(activity, MenuViewModel.class).propertyChangeSupport
                    .firePropertyChange("pcsLoginPageClosedAction", null, loggedIn);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int viewId = event.viewId;
        if (viewId == R.id.button_close) {
            ((BaseFragment) presenter.view).close();
        } else if (viewId == R.id.button_login) {
            ((BaseFragment) presenter.view).trackEvent("anmeldung_anmelden", "anmeldung", "anmelden", "klick", "paywall");
            Bundle bundle = ConfigHelper.bundleOf("event_category", "account", "event_action", "user_login_begin", "event_label",
                    "paywall");
            ((BaseFragment) presenter.view).firebaseAnalytics.logEvent("user_login_begin", bundle);
            // The login request itself is left entirely to the presenter; this branch only adds
            // tracking.
            presenter.login();
        } else if (viewId == R.id.button_forgot_pass) {
            ((BaseFragment) presenter.view).trackEvent("anmeldung_passwort_vergessen", "anmeldung", "passwortvergessen", "klick", "paywall");
            // The "success" event is logged on the click, before the password page opens.
            Bundle bundle = ConfigHelper.bundleOf("event_category", "account", "event_action", "forgot_password", "event_label",
                    "success");
            ((BaseFragment) presenter.view).firebaseAnalytics.logEvent("forgot_password_submit_success", bundle);
            ((LoginFragment) presenter.view).openUrl(presenter.config.passwordUrl, "Passwort vergessen");
            ((LoginFragment) presenter.view).hideKeyboard();
        } else if (viewId == R.id.button_register) {
            ((BaseFragment) presenter.view).trackEvent("anmeldung_registrierung", "anmeldung", "registrierung", "klick", "paywall");
            ((LoginFragment) presenter.view).openUrl(presenter.config.registerUrl, "Registrierung");
        }
    }

    /**
     * Opens a URL by firing "pcsOpenUrlFragmentAction" on the activity's MenuViewModel, with the
     * URL and title under "arg_url" and "arg_title", the same way the opt-out screen opens its
     * privacy link.
     */
    public void openUrl(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_url", url);
        bundle.putString("arg_title", title);
        ViewModelLocator.get(getActivity(), MenuViewModel.class).propertyChangeSupport
                .firePropertyChange("pcsOpenUrlFragmentAction", null, bundle);
    }

    public void hideKeyboard() {
        // Uses the hosting activity, so it only has an effect while the fragment is attached.
        DimensionUtils.hideKeyboard(getActivity());
    }

}
