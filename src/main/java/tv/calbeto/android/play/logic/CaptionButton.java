/*
 * Immutable description of one caption or audio-description choice: its index, its title, whether
 * it is active, and the listener to call with the clicked LinearLayout. The constructor fixes
 * every value, and the getters only read them.
 */
package tv.calbeto.android.play.logic;

import android.widget.LinearLayout;

public class CaptionButton {

    private final int index;
    private final boolean isAudioDescription;
    private final String title;
    private final boolean active;
    private final CaptionButtonClickListener onClickListener;

    /**
     * The argument order differs from the field order: active comes before title and
     * isAudioDescription.
     */
    public CaptionButton(int index, boolean active, String title, boolean isAudioDescription, CaptionButtonClickListener onClickListener) {
        this.index = index;
        this.active = active;
        this.title = title;
        this.isAudioDescription = isAudioDescription;
        this.onClickListener = onClickListener;
    }

    public int getIndex() {
        return index;
    }

    public CaptionButtonClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAudioDescription() {
        return isAudioDescription;
    }

    public interface CaptionButtonClickListener {
        void onClick(LinearLayout view);
    }

}
