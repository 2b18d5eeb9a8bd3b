package com.fenrevia.noz_shz.component.module.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide bus: events posted here reach every subscriber of their type, on the posting thread.
 */
public class AppEventBus {
    private final Subject<AppEvent> events = PublishSubject.<AppEvent>create().toSerialized();

    public void postEvent(AppEvent event) {
        events.onNext(event);
    }

    public <T extends AppEvent> Observable<T> events(Class<T> type) {
        return events.ofType(type);
    }
}
