/*
 * Receives the wired headset state whenever it changes.
 */
package tv.calbeto.android.play.hardware;

public interface HeadsetListener {

    public void headsetStateChanged(boolean hasWiredHeadset);
}
