/*
 * Fills the system info screen with a single text block built from build constants, stored
 * preferences, the usage tracker and the given config. Before showInfo runs, view must be a
 * SysteminfoFragment and usageTimeTracker must be assigned, because the method uses both directly.
 */
package systeminfosettings;

import android.os.Build;

import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.component.module.sharedpreferences.SharedPreferencesModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;
import com.fenrevia.noz_shz.presentation.page.settings.systeminfo.SysteminfoFragment;

import io.reactivex.disposables.CompositeDisposable;

import usage.UsageTimeTracker;

/**
 * Presenter of SysteminfoFragment: fills its info text and holds the usage time tracker its buttons
 * change.
 */
public class SysteminfoPresenter {
    public SysteminfoView view;
    public CompositeDisposable disposables;
    /**
     * Assigned from outside; showInfo reads its in-memory time, which includes seconds not yet
     * written by saveUsageTime.
     */
    public UsageTimeTracker usageTimeTracker;
    public final ConfigResortUseCase configResortUseCase;
    public final ThreadingModule threadingModule;
    public final SharedPreferencesModule sharedPreferencesModule;

    public SysteminfoPresenter(ConfigResortUseCase configResortUseCase, ThreadingModule threadingModule,
                               SharedPreferencesModule sharedPreferencesModule) {
        this.configResortUseCase = configResortUseCase;
        this.threadingModule = threadingModule;
        this.sharedPreferencesModule = sharedPreferencesModule;
    }

    /** Handler 4: shows the system, config and usage information. */
    public void showInfo(Config config) {
        SysteminfoFragment fragment = (SysteminfoFragment) view;
        // The first-login and rating-dialog lines show 0 while their keys are unset. Usage time is
        // in seconds, the refresh interval is in minutes, and config must be non-null because its
        // refreshToHome is read.
        String info = "App: " + fragment.requireContext().getPackageName()
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nGerät: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nNutzungszeit: " + usageTimeTracker.getUsageTime() + " s"
                + "\nErster Login: " + sharedPreferencesModule.getLongSynchronously("first_login_timestamp_key", 0L)
                + "\nRating-Dialog in: " + sharedPreferencesModule.getLongSynchronously("show_rating_dialog_in", 0L)
                + "\nTracking erlaubt: " + sharedPreferencesModule.getBooleanSynchronously("tracking_opt_in_key")
                + "\nEingeloggt: " + sharedPreferencesModule.getBooleanSynchronously("is_user_logged_in_key")
                + "\nRefresh nach: " + config.refreshToHome + " min";
        fragment.infoAllText.setText(info);
    }
}
