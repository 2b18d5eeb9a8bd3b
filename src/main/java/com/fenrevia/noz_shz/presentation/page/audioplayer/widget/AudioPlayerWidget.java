/*
 * A FrameLayout whose only child at construction is a TextView for the title. setup creates the
 * presenter from the app component and hands it the view to drive, while state holds whether
 * something plays and which playlist item.
 */
package com.fenrevia.noz_shz.presentation.page.audioplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.model.audio.playlist.PlaylistItem;

import audiowidget.AudioPlayerWidgetPresenter;
import audiowidget.AudioPlayerWidgetView;

import java.lang.ref.WeakReference;

/**
 * The mini player bar: shows the title of the playlist item that plays or is paused.
 */
public class AudioPlayerWidget extends FrameLayout
{
    public final State state = new State();
    public boolean dismissed;
    public TextView titleView;
    private AudioPlayerWidgetPresenter presenter;

    public AudioPlayerWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setup(AudioPlayerWidgetView view)
    {
        presenter = new AudioPlayerWidgetPresenter(App.instance.getComponent().getConfigResortUseCase(),
                App.instance.getComponent().getThreadingModule());
        // A weak reference, so the presenter does not keep the view from being garbage collected.
        presenter.viewReference = new WeakReference<>(view);
    }

    public AudioPlayerWidgetPresenter getPresenter()
    {
        // Null until setup has been called.
        return presenter;
    }

    public void setVisible(boolean visible)
    {
        // GONE, not INVISIBLE, so the hidden bar takes no space in the layout.
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** What the bar plays. */
    public static class State
    {
        public boolean playing;
        public PlaylistItem item;

        public boolean isPlaying()
        {
            return playing;
        }

        public PlaylistItem getItem()
        {
            return item;
        }
    }
}
