/*
 * Callbacks for mid-roll and post-roll points; onPostRoll answers with a boolean.
 */
package tv.calbeto.android.play.logic;

public interface SequencerListener {

    void onMidRoll();

    boolean onPostRoll();
}
