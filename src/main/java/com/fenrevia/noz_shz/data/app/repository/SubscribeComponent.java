/*
 * Runs Singles in the background for its callers and collects their subscriptions, so a screen can
 * drop them all at once.
 */
package com.fenrevia.noz_shz.data.app.repository;

import com.fenrevia.noz_shz.component.module.ThreadingModule;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import logging.ErrorLogger;

/** Subscribes on the io scheduler, delivers on the main thread, logs errors; dispose() ends all subscriptions. */
public class SubscribeComponent
{
    private final ThreadingModule threadingModule = new ThreadingModule();
    /**
     * clear() disposes the collected subscriptions but keeps the composite usable, so subscribeT
     * still works after dispose().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public <T> void subscribeT(Single<T> source, Consumer<? super T> onSuccess)
    {
        // Failures go to ErrorLogger.LOG_ERROR, so onSuccess only ever receives results.
        disposables.add(source.subscribeOn(threadingModule.getIoScheduler())
                .observeOn(threadingModule.getMainScheduler())
                .subscribe(onSuccess, ErrorLogger.LOG_ERROR));
    }

    public void dispose()
    {
        disposables.clear();
    }
}
