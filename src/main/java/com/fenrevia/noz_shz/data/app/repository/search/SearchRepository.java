package com.fenrevia.noz_shz.data.app.repository.search;

import com.fenrevia.noz_shz.data.app.model.resort.Article;
import com.fenrevia.noz_shz.data.app.repository.BackendClient;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import io.reactivex.Single;

/** Loads article lists from the news backend: the search results for a term and a ressort's articles. */
public class SearchRepository
{
    private final BackendClient backendClient;

    public SearchRepository(BackendClient backendClient)
    {
        this.backendClient = backendClient;
    }

    /** Searches the articles for {@code term}; a '+' in the term stands for a space and is sent as it is. */
    public Single<List<Article>> search(String term)
    {
        return Single.defer(() -> loadArticles("search?q=" + URLEncoder.encode(term, "UTF-8").replace("%2B", "+")));
    }

    /** Loads the article list at {@code url} (relative to the backend's base URL, e.g. a config ressort's url). */
    public Single<List<Article>> loadArticles(String url)
    {
        return Single.fromCallable(() -> backendClient.<List<Article>>get(url, new TypeToken<List<Article>>() {}.getType()));
    }
}
