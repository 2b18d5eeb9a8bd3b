/*
 * Read-only caption record with ID, caption text, fromms and toms. Nothing here assigns its
 * private fields, so a plainly constructed instance returns 0 and null.
 */
package tv.calbeto.android.play.logic;

public class CaptionData {

    private int ID;
    private String caption;
    private int fromms;
    private int toms;

    public String getCaption() {
        return caption;
    }

    public int getFromms() {
        return fromms;
    }

    public int getID() {
        return ID;
    }

    public int getToms() {
        return toms;
    }

}
