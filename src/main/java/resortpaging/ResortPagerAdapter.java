/*
 * Makes one article-list fragment per tab of the ressort pager, in the order of the tabs list.
 */
package resortpaging;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Collections;
import java.util.List;

import ressort.RessortTab;
import ressortlist.RessortFragmentFactory;
import ressortlist.RessortType;

/**
 * The pages of the ressort pager: the article list of each tab, titled by the tab's title.
 */
public class ResortPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager has no pages until tabs are assigned; after replacing the list,
     * the pager needs notifyDataSetChanged to pick up the new count.
     */
    public List<RessortTab> tabs = Collections.emptyList();

    public ResortPagerAdapter(FragmentManager fragmentManager, ResortPagerPresenter presenter) {
        // Only the selected page reaches onResume, which is where RessortListFragment tracks its
        // page view.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        RessortTab tab = tabs.get(position);
        // Example: a tab with screen id "ticker" gets TICKER and every other id gets
        // COMMON_RESSORT, so pager pages are never SEARCH lists.
        RessortType type = tab.screenId.contentEquals("ticker") ? RessortType.TICKER : RessortType.COMMON_RESSORT;
        return RessortFragmentFactory.newInstance(type, tab.screenId, tab.title, true, tab.trackingName, tab.url);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
