/*
 * Hands each posted event to the observers subscribed at that moment. An observer that subscribes
 * later receives none of the earlier events.
 */
package app.base.lib.common.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus for Rx observers: what is posted reaches every current observer.
 */
public class RxBus {
    /**
     * Serialized, so posts from several threads reach the observers one at a time.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * Raw, so that each observer takes the events as the type that it expects.
     */
    @SuppressWarnings("rawtypes")
    public Observable observe() {
        return subject;
    }
}
