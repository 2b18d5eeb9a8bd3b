/*
 * Shows one article list, configured by the arguments RessortFragmentFactory stores. onCreateView
 * inflates the list and makes a presenter. onViewCreated connects the presenter and starts the
 * load chosen by the type, id and url arguments, and showArticles displays the result.
 * onDestroyView disposes the subscription made in onViewCreated.
 */
package ressortlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.model.resort.Article;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;

import java.util.Collections;
import java.util.List;

import base.BaseFragment;
import de.noz.newsapp.R;
import ressort.RessortPresenter;
import ressort.RessortView;
import viewmodel.MenuViewModel;
import viewmodel.RessortViewModel;

/**
 * The article list of a ressort, the ticker or the search results (made by RessortFragmentFactory): it
 * shows the article titles, and a tap opens the article pager on that article.
 */
public class RessortListFragment extends BaseFragment implements RessortView {

    public RessortPresenter presenter;
    public RecyclerView list;
    public TextView emptyText;
    /**
     * Empty until showArticles runs, so the adapter reports zero rows meanwhile.
     */
    public List<Article> articles = Collections.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ressort_list, container, false);
        list = v.findViewById(R.id.ressort_list);
        emptyText = v.findViewById(R.id.ressort_empty);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ArticleAdapter());
        // A new presenter comes with each view; its view models are scoped to the activity and
        // shared with the activity's other fragments.
        presenter = new RessortPresenter(
                App.instance.component.getDataModule().getConfigResortUseCase(),
                App.instance.component.getSharedPreferencesModule(),
                new ViewModelProvider(requireActivity()).get(MenuViewModel.class),
                new ViewModelProvider(requireActivity()).get(RessortViewModel.class),
                getViewLifecycleOwner());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view and a fresh subscription holder must be set before the load starts, since
        // onDestroyView disposes this holder.
        presenter.view = this;
        presenter.subscribeComponent = new SubscribeComponent();
        Bundle args = requireArguments();
        // A missing id or url defaults to an empty string, and an empty url makes the presenter
        // find the ressort by id in the config; the type argument must be a RessortType name for
        // valueOf.
        presenter.subscribeComponent.subscribeT(
                presenter.loadArticles(RessortType.valueOf(args.getString("arg_type")), args.getString("arg_id", ""), args.getString("arg_url", "")),
                this::showArticles);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page of the ressort pager is resumed only while it is the selected page.
        if (requireArguments().getBoolean("arg_in_pager")) {
            // The tracking name comes from the factory's arguments; lists outside the pager track
            // nothing here.
            trackPageView(null, requireArguments().getString("arg_tracking_screen_name"), "ressort");
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the load started in onViewCreated; the next view gets its own holder.
        presenter.subscribeComponent.dispose();
        super.onDestroyView();
    }

    public void showArticles(List<Article> loaded) {
        articles = loaded;
        // The whole list is replaced, so every row is rebound; an empty result shows the empty
        // text instead of rows.
        list.getAdapter().notifyDataSetChanged();
        emptyText.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the article pager on the article; the search list's pager pages through the search. */
    public void openArticle(Article article) {
        Bundle args = new Bundle();
        args.putInt("arg_article_id", article.articleId);
        // Example: a SEARCH list passes "suche" as the ressort identifier, while a ticker or
        // ressort list passes its own id.
        args.putString("arg_ressort_identifier", RessortType.valueOf(requireArguments().getString("arg_type")) == RessortType.SEARCH
                ? "suche" : requireArguments().getString("arg_id"));
        navigate(R.id.ArticlePagerFragment, args);
    }

    private class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is the inflated item layout itself; onBindViewHolder casts it to TextView,
            // so that layout's root must be a TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ressort_article, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Article article = articles.get(position);
            ((TextView) holder.itemView).setText(article.title);
            // The listener captures the article bound here, so a recycled row opens its current
            // article.
            holder.itemView.setOnClickListener(v -> openArticle(article));
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
