package ressortlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Makes the article list fragment of a ressort, the ticker or the search results.
 */
public class RessortFragmentFactory {

    /**
     * @param inPager true for a page of the ressort pager, false for a list inside another page
     */
    public static Fragment newInstance(RessortType type, String id, String title, boolean inPager, String trackingName, String url) {
        RessortListFragment fragment = new RessortListFragment();
        Bundle args = new Bundle();
        args.putString("arg_type", type.name());
        args.putString("arg_id", id);
        args.putString("arg_title", title);
        args.putBoolean("arg_in_pager", inPager);
        args.putString("arg_tracking_screen_name", trackingName);
        args.putString("arg_url", url);
        fragment.setArguments(args);
        return fragment;
    }
}
