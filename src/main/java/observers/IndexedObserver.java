package observers;

import androidx.lifecycle.Observer;

import login.LoginPresenter;

/**
 * Hands login state changes to the login presenter (handler index 3, the only one).
 */
public class IndexedObserver implements Observer<String> {
    private final LoginPresenter presenter;

    public IndexedObserver(LoginPresenter presenter, int index) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(String state) {
        presenter.onLoginStateChanged(state);
    }
}
