package login;

import android.view.View;

import com.fenrevia.noz_shz.presentation.page.paywall.login.LoginFragment;

/**
 * Hides the login error while the user edits the email address.
 */
public class EmailFocusListener implements View.OnFocusChangeListener {
    private final LoginFragment fragment;

    public EmailFocusListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.errorText.setVisibility(View.GONE);
        }
    }
}
