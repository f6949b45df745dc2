/*
 * Compile-only stand-in, read by kotlinc alone, for the anonymous ClassValue of kotlinx.coroutines'
 * ClassValueCtorCache, which the Kotlin forwarders name but no compiler can resolve from the jar.
 * javac never compiles it: at run time the real class of kotlinx-coroutines-core-jvm is used.
 */
package kotlinx.coroutines.internal;

import kotlin.jvm.functions.Function1;

public final class ClassValueCtorCache$cache$1 extends ClassValue<Function1<Throwable, Throwable>> {

    @Override
    protected Function1<Throwable, Throwable> computeValue(Class<?> type) {
        throw new UnsupportedOperationException();
    }
}
