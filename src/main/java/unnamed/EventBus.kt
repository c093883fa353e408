/*
 * An RxJava bus over a PublishSubject. post pushes any object, and toObservable filters the stream
 * by class, so subscribers see only events of their type posted after they subscribed. The
 * companion returns one lazily built instance under several names.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's event bus: posts go to every subscriber of [toObservable] whose type matches.
 */
class EventBus private constructor() {

    /**
     * toSerialized lets posts come from several threads at once.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun postEvent(event: Any) = post(event)

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    fun <T> observe(eventType: Class<T>): Observable<T> = toObservable(eventType)

    companion object {
        @get:JvmName("defaultBus")
        val instance: EventBus by lazy { EventBus() }

        @JvmStatic
        fun getDefault(): EventBus = instance

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
