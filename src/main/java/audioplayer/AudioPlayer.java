package audioplayer;

import com.fenrevia.noz_shz.data.app.model.audio.playlist.PlaylistItem;

import viewmodel.RessortViewModel;

/**
 * The app's one audio player. It is stopped while it holds no playlist item.
 */
public class AudioPlayer
{
    public static AudioPlayer instance = new AudioPlayer();

    public PlaylistItem currentItem;
    public RessortViewModel ressortViewModel;

    public boolean isStopped()
    {
        return currentItem == null;
    }
}
