package lb;

import com.fenrevia.noz_shz.data.app.model.resort.Article;

import java.util.List;

/** What the article pager shows: its articles, the start page (article index + 1) and the tooltip text. */
public class ArticlePagerData {
    public CharSequence infoText;
    public int position;
    public List<Article> articles;

    public ArticlePagerData(CharSequence infoText, int position, List<Article> articles) {
        this.infoText = infoText;
        this.position = position;
        this.articles = articles;
    }
}
