/*
 * Static helpers that forward to members: one reads a cache entry keyed by class, and two report
 * whether a stage observer has finished.
 */
package kotlin.streams.jdk8

import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver

import kotlinx.coroutines.internal.`ClassValueCtorCache$cache$1`

public object `StreamsKt$$ExternalSyntheticApiModelOutline0` {
    /**
     * Returns what the cache's indexing operator yields for the key, so the result can be null.
     */
    @JvmStatic
    public fun get(
        c: `ClassValueCtorCache$cache$1`,
        key: Class<*>,
    ): Any? = c[key]
    /**
     * The compiler picks between these overloads from the observer's declared type.
     */
    @JvmStatic
    public fun isDone(observer: ObservableLastStageObserver<*>): Boolean = observer.isDone
    @JvmStatic
    public fun isDone(observer: ObservableSingleStageObserver<*>): Boolean = observer.isDone
}
