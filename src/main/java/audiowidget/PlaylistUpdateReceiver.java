package audiowidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Updates the audio player bar when the playlist changes ("playlist_updated").
 */
public class PlaylistUpdateReceiver extends BroadcastReceiver
{
    private final AudioPlayerWidgetView view;

    public PlaylistUpdateReceiver(AudioPlayerWidgetView view)
    {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        view.updateAudioPlayerWidget();
    }
}
