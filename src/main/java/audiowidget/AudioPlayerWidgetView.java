package audiowidget;

/**
 * The screen that shows the audio player bar.
 */
public interface AudioPlayerWidgetView
{
    void updateAudioPlayerWidget();
}
