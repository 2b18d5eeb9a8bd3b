package rating;

/**
 * The app rating dialog (its time is the pref "show_rating_dialog_in"); only its tag is used.
 */
public class RatingDialog {
    public static final String TAG = "RatingDialog";
}
