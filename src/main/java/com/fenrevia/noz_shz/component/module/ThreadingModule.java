/*
 * Supplies the RxJava schedulers: the io pool for blocking work and Android's main thread for
 * delivering results.
 */
package com.fenrevia.noz_shz.component.module;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadingModule
{
    public Scheduler getIoScheduler()
    {
        return Schedulers.io();
    }

    public Scheduler getMainScheduler()
    {
        return AndroidSchedulers.mainThread();
    }
}
