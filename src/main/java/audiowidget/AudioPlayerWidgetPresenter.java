/*
 * Refreshes the audio player bar once the app config is loaded. It reaches the bar only through a
 * weak reference, so the presenter does not keep a closed screen alive.
 */
package audiowidget;

import com.fenrevia.noz_shz.component.module.ThreadingModule;
import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

/**
 * Presenter of the audio player bar.
 */
public class AudioPlayerWidgetPresenter
{
    /**
     * Null until set, and cleared once the screen is collected; onConfigLoaded then skips the
     * update.
     */
    public WeakReference<AudioPlayerWidgetView> viewReference;
    public CompositeDisposable disposables;
    public PlaylistUpdateReceiver playlistReceiver;
    public ConfigResortUseCase configResortUseCase;
    public ThreadingModule threadingModule;

    public AudioPlayerWidgetPresenter(ConfigResortUseCase configResortUseCase, ThreadingModule threadingModule)
    {
        this.configResortUseCase = configResortUseCase;
        this.threadingModule = threadingModule;
    }

    /** With the config loaded the bar shows the player's current state. */
    public void onConfigLoaded(Config config)
    {
        AudioPlayerWidgetView view = viewReference == null ? null : viewReference.get();
        if (view != null)
        {
            view.updateAudioPlayerWidget();
        }
    }
}
