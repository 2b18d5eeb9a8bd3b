package ob;

import lb.ArticlePagerData;

/** The article pager screen. */
public interface ArticlePagerView {
    void setPagerData(ArticlePagerData data);
}
