package tv.calbeto.android.play.rx;

import md.d_2;

import od.b_2;

public class EmptyObserver implements d_2 {

    @Override
    public void onSubscribe(b_2 d) {
        // do nothing
    }

    @Override
    public void onError(Throwable e) {
        // do nothing
    }

    @Override
    public void onComplete() {
        // do nothing
    }
}
