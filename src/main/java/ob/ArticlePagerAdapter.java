/*
 * Supplies the article pager's pages, with one empty exit page ahead of the articles. It also
 * remembers which page is primary, so the swipe-back layout can get that page's view.
 */
package ob;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenrevia.noz_shz.data.app.model.resort.Article;
import com.fenrevia.noz_shz.presentation.lib.ui.SwipeBackLayout;

import java.util.List;

import lb.ArticlePagerData;

import zc.ArticleContentFragment;
import zc.ArticleDetailFragment;

/** The pages of the article pager: page 0 is the empty exit page, page p shows article p - 1. */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter implements SwipeBackLayout.CurrentPageListener {
    public List<Article> articles;
    private Fragment currentPage;

    public ArticlePagerAdapter(FragmentManager fragmentManager, ArticlePagerPresenter presenter, ArticlePagerData data) {
        // Only the current page is resumed; the neighbouring pages are held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.articles = data.articles;
    }

    @Override
    public int getCount() {
        // One more page than articles: with 3 articles, pages 0 to 3, and page 2 shows article 1.
        return articles.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ArticleContentFragment() : ArticleDetailFragment.newInstance(articles.get(position - 1));
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this whenever the primary page changes, and that keeps
        // getCurrentPageView up to date.
        currentPage = (Fragment) object;
    }

    @Override
    public View getCurrentPageView() {
        // Null until the pager has set a primary page, or while that page has no view.
        return currentPage != null ? currentPage.getView() : null;
    }
}
