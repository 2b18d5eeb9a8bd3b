/*
 * Callbacks for a VAST ad's start, completion and click, each given the ad's uuid.
 */
package tv.calbeto.android.play.logic;

public interface VastAdListener {

    void onAdStarted(String uuid);

    void onAdCompleted(String uuid);

    void onAdClicked(String uuid);
}
