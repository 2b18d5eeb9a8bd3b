package q1;

import io.reactivex.functions.Consumer;

import lb.ArticlePagerData;

import ob.ArticlePagerView;

/** Hands loaded pager data to the article pager screen. */
public class ClickListenerCallback implements Consumer<ArticlePagerData> {
    private final ArticlePagerView view;

    public ClickListenerCallback(ArticlePagerView view, int index) {
        this.view = view;
    }

    @Override
    public void accept(ArticlePagerData data) {
        view.setPagerData(data);
    }
}
