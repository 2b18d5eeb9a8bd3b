package com.fenrevia.noz_shz.data.app.repository;

import com.fenrevia.noz_shz.component.module.ThreadingModule;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import logging.ErrorLogger;

/** Subscribes on the io scheduler, delivers on the main thread, logs errors; dispose() ends all subscriptions. */
public class SubscribeComponent
{
    private final ThreadingModule threadingModule = new ThreadingModule();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public <T> Disposable subscribeT(Single<T> source, Consumer<? super T> onSuccess)
    {
        Disposable disposable = source.subscribeOn(threadingModule.getIoScheduler())
                .observeOn(threadingModule.getMainScheduler())
                .subscribe(onSuccess, ErrorLogger.LOG_ERROR);
        disposables.add(disposable);
        return disposable;
    }

    public void dispose()
    {
        disposables.clear();
    }
}
