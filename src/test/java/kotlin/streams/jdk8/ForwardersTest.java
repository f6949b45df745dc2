/*
 * Checks two static forwarders on StreamsKt$$ExternalSyntheticApiModelOutline0: isDone on RxJava's
 * last-stage and single-stage observers, and get on the coroutines constructor cache, which
 * returns a function that copies an exception.
 */
package kotlin.streams.jdk8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

import java.lang.reflect.Field;

public class ForwardersTest {

    @Test
    @SuppressWarnings("unchecked")
    public void isDoneIsForwardedToTheStageObservers() {
        // just(1) completes at once, so its stage is done; never() never signals, so its stage
        // stays pending, for both observer kinds.
        assertTrue(StreamsKt$$ExternalSyntheticApiModelOutline0.isDone((ObservableLastStageObserver<Integer>) Observable.just(1).lastStage(0)));
        assertFalse(StreamsKt$$ExternalSyntheticApiModelOutline0.isDone((ObservableLastStageObserver<Integer>) Observable.<Integer>never().lastStage(0)));
        assertTrue(StreamsKt$$ExternalSyntheticApiModelOutline0.isDone((ObservableSingleStageObserver<Integer>) Observable.just(1).singleStage(0)));
        assertFalse(StreamsKt$$ExternalSyntheticApiModelOutline0.isDone((ObservableSingleStageObserver<Integer>) Observable.<Integer>never().singleStage(0)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void getIsForwardedToTheCoroutinesConstructorCache() throws Exception {
        // The cache is a private static field, read by reflection because get takes it as its
        // first argument.
        Field field = Class.forName("kotlinx.coroutines.internal.ClassValueCtorCache").getDeclaredField("cache");
        field.setAccessible(true);
        Object cache = field.get(null);
        // get is looked up by the cache's runtime class and invoked reflectively; it returns a
        // function that builds an exception of the given class from an existing one.
        Function1<Throwable, Throwable> constructor = (Function1<Throwable, Throwable>) StreamsKt$$ExternalSyntheticApiModelOutline0.class
                .getMethod("get", cache.getClass(), Class.class).invoke(null, cache, IllegalStateException.class);

        IllegalStateException original = new IllegalStateException("broken");
        // The copy must be a new IllegalStateException with the original's message.
        Throwable copy = constructor.invoke(original);
        assertSame(IllegalStateException.class, copy.getClass());
        assertEquals("broken", copy.getMessage());
    }
}
