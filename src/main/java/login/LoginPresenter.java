package login;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigPaywall;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.data.app.repository.login.LoginRepository;
import com.fenrevia.noz_shz.presentation.page.paywall.login.LoginFragment;

import de.noz.newsapp.R;

import viewmodel.MenuViewModel;

import common.ConfigHelper;

/**
 * Presenter of the paywall login form: signs in through the login repository and reacts to the
 * shared login state.
 */
public class LoginPresenter {
    public LoginView view;
    public SubscribeComponent subscribeComponent;
    public Observer<String> loginObserver;
    public ConfigResortUseCase configResortUseCase;
    public MenuViewModel menuViewModel;
    public SharedPreferencesModule sharedPreferencesModule;
    /** The config's first paywall entry (password and register URLs). */
    public ConfigPaywall config;

    public LoginPresenter(ConfigResortUseCase configResortUseCase, SharedPreferencesModule sharedPreferencesModule,
                          MenuViewModel menuViewModel, LifecycleOwner lifecycleOwner) {
        this.configResortUseCase = configResortUseCase;
        this.sharedPreferencesModule = sharedPreferencesModule;
        this.menuViewModel = menuViewModel;
    }

    /** Signs in with the two inputs; the result goes to the pref and to the login state. */
    public void login() {
        LoginFragment fragment = (LoginFragment) view;
        String email = fragment.emailInput.getText().toString().trim();
        String password = fragment.passwordInput.getText().toString();
        LoginRepository loginRepository = App.appComponent.component.getDataModule().getLoginRepository();
        subscribeComponent.subscribeT(loginRepository.login(email, password), state -> {
            sharedPreferencesModule.putBooleanSynchronously("is_user_logged_in_key", LoginRepository.LOGGED_IN.equals(state));
            menuViewModel.loginState.setValue(state);
        });
    }

    /** Handler #3: closes on success, opens the device limit page, or shows the error. */
    public void onLoginStateChanged(String state) {
        LoginFragment fragment = (LoginFragment) view;
        if (TextUtils.isEmpty(state)) {
            return;
        }
        if (LoginRepository.LOGGED_IN.equals(state)) {
            fragment.close();
        } else if (state.startsWith(LoginRepository.DEVICE_LIMIT)) {
            String userId = state.substring(LoginRepository.DEVICE_LIMIT.length());
            fragment.navigate(R.id.DevicelimitFragment, ConfigHelper.bundleOf("arg_user_id_key", userId));
        } else {
            fragment.errorText.setVisibility(View.VISIBLE);
        }
    }

    /** Handler #24: keeps the first paywall entry of the config. */
    public void onConfigLoaded(Config config) {
        this.config = config.paywall.get(0);
    }
}
