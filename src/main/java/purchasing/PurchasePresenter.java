package purchasing;

import androidx.lifecycle.LifecycleOwner;

import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import base.BaseFragment;

import common.SubscriptionBilling;

import viewmodel.MenuViewModel;

/**
 * Presenter of the subscription purchase page: holds the config for the privacy link and closes
 * the page once the user has signed in meanwhile.
 */
public class PurchasePresenter {
    public PurchaseView view;
    public SubscribeComponent subscribeComponent;
    public MenuViewModel menuViewModel;
    public PropertyChangeListener propertyChangeListener;
    public ConfigResortUseCase configResortUseCase;
    public SubscriptionBilling subscriptionBilling;
    public Config config;

    public PurchasePresenter(ConfigResortUseCase configResortUseCase, MenuViewModel menuViewModel, LifecycleOwner lifecycleOwner,
                             SubscriptionBilling subscriptionBilling) {
        this.configResortUseCase = configResortUseCase;
        this.menuViewModel = menuViewModel;
        this.subscriptionBilling = subscriptionBilling;
    }

    public void onConfigLoaded(Config config) {
        this.config = config;
    }

    /** A login page closed with the user signed in: the paywall is no longer needed. */
    public void onPropertyChange(PropertyChangeEvent event) {
        if ("pcsLoginPageClosedAction".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue())) {
            ((BaseFragment) view).close();
        }
    }
}
