package login;

import android.view.View;

import com.fenrevia.noz_shz.presentation.page.paywall.login.LoginFragment;

/**
 * Hides the login error while the user edits the password (handler index 0, the only one).
 */
public class PasswordFocusListener implements View.OnFocusChangeListener {
    private final LoginFragment fragment;

    public PasswordFocusListener(LoginFragment fragment, int index) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.errorText.setVisibility(View.GONE);
        }
    }
}
