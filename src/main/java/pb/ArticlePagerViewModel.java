package pb;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrevia.noz_shz.data.app.model.resort.Article;

import java.util.List;

/** The article pager's state, scoped to the activity so that other fragments share it. */
public class ArticlePagerViewModel extends ViewModel {
    /** The articles of the open pager, once loaded (null while a pager loads). */
    public final MutableLiveData<List<Article>> articleData = new MutableLiveData<>();
    /** The article the pager shows; setting another of its articles turns the pager to it. */
    public final MutableLiveData<Article> articleState = new MutableLiveData<>();
}
