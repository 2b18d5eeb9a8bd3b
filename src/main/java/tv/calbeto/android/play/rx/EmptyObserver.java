/*
 * CompletableObserver that ignores subscription, completion and errors, for subscribing when the
 * outcome is not needed; any error passed to it is dropped.
 */
package tv.calbeto.android.play.rx;

import io.reactivex.CompletableObserver;

import io.reactivex.disposables.Disposable;

public class EmptyObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {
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
