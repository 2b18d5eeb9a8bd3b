package registration;

import android.os.Bundle;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.page.paywall.screen1.Screen1Fragment;

import base.BaseFragment;

import common.ConfigHelper;

/**
 * Presenter of the paywall choice page: holds the config for the register tap and leads on to
 * the login after the registration page has closed.
 */
public class Screen1Presenter {
    public Screen1View view;
    public SubscribeComponent subscribeComponent;
    public ConfigResortUseCase configResortUseCase;
    public Config config;

    public Screen1Presenter(ConfigResortUseCase configResortUseCase, SharedPreferencesModule sharedPreferencesModule) {
        this.configResortUseCase = configResortUseCase;
    }

    public void onConfigLoaded(Config config) {
        this.config = config;
    }

    public void logPaywallClick(String action) {
        Bundle bundle = ConfigHelper.bundleOf("event_category", "paywall", "event_action", action, "event_label", null);
        ((BaseFragment) view).firebaseAnalytics.logEvent("paywall_click", bundle);
    }

    /** The registration page has closed: the new account signs in next. */
    public void onRegistrationClosed() {
        Screen1Fragment fragment = (Screen1Fragment) view;
        App.instance.unregisterLocalReceiver(fragment.receiver);
        fragment.showLogin();
    }
}
