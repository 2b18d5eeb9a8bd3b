/*
 * Shows one article's AMP page. newInstance stores the link in the fragment arguments, which are
 * kept when the system recreates the fragment, and onCreateView reads the link back and loads it.
 */
package zc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.fenrevia.noz_shz.data.app.model.resort.Article;

import de.noz.newsapp.R;

/** An article page of the article pager: the article's AMP page in a WebView below the pager's header. */
public class ArticleDetailFragment extends Fragment {

    public static ArticleDetailFragment newInstance(Article article) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView.
        args.putString("arg_amp_link", article.ampLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        WebView webView = view.findViewById(R.id.article_web_view);
        // With a WebViewClient set, links tapped on the page load in this WebView instead of going
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString("arg_amp_link"));
        return view;
    }
}
