package ressort;

/**
 * One tab of the ressort pager: the ressort's id (its screen id), title, url and tracking name.
 */
public class RessortTab {

    public final String screenId;
    public final String title;
    public final String url;
    public final String trackingName;

    public RessortTab(String screenId, String title, String url, String trackingName) {
        this.screenId = screenId;
        this.title = title;
        this.url = url;
        this.trackingName = trackingName;
    }
}
