package zc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrevia.noz_shz.data.app.model.resort.Article;

import de.noz.newsapp.R;

/** An article page of the article pager: the article's title, type and date. */
public class ArticleDetailFragment extends Fragment {

    public static ArticleDetailFragment newInstance(Article article) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", article.title);
        args.putString("arg_info", article.type + " · " + article.lastModifiedDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        ((TextView) view.findViewById(R.id.article_title)).setText(requireArguments().getString("arg_title"));
        ((TextView) view.findViewById(R.id.article_info)).setText(requireArguments().getString("arg_info"));
        return view;
    }
}
