package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future helpers the app's callers use on its own ListenableFuture2, done by Guava's Futures:
 * each input is seen as a Guava future and each result is handed back as a ListenableFuture2.
 * A function that answers with a value is one of the app's one-argument function types (Mapper,
 * Transformer, MapFunction, ObjectTransform); one that answers with a future is a Converter3.
 * transform takes the first kind, transformAsync the second, catching either.
 */
public final class FutureUtils {

    private FutureUtils() {
    }

    /** One future seen under both interfaces; their members are the same. */
    static final class Bridge<V> implements ListenableFuture2<V>, ListenableFuture<V> {
        final Future<V> delegate;

        Bridge(Future<V> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            if (delegate instanceof ListenableFuture) {
                ((ListenableFuture<V>) delegate).addListener(listener, executor);
            } else {
                ((ListenableFuture2<V>) delegate).addListener(listener, executor);
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return delegate.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return delegate.isCancelled();
        }

        @Override
        public boolean isDone() {
            return delegate.isDone();
        }

        @Override
        public V get() throws InterruptedException, ExecutionException {
            return delegate.get();
        }

        @Override
        public V get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            return delegate.get(timeout, unit);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }

    static <V> ListenableFuture<V> guava(ListenableFuture2<V> future) {
        if (future instanceof ListenableFuture) {
            return (ListenableFuture<V>) future;
        }
        return new Bridge<>(future);
    }

    static <V> ListenableFuture2<V> own(ListenableFuture<V> future) {
        if (future instanceof ListenableFuture2) {
            return (ListenableFuture2<V>) future;
        }
        return new Bridge<>(future);
    }

    /** What function, of one of the app's value-answering function types, gives for input. */
    static Object apply(Object function, Object input) {
        if (function instanceof Mapper) {
            return ((Mapper) function).apply(input);
        }
        if (function instanceof Transformer) {
            return ((Transformer) function).apply(input);
        }
        if (function instanceof MapFunction) {
            return ((MapFunction) function).apply(input);
        }
        return ((ObjectTransform) function).apply(input);
    }

    static AsyncFunction<Object, Object> async(Object function) {
        if (function instanceof Converter3) {
            Converter3 converter = (Converter3) function;
            return input -> {
                ListenableFuture2 result = converter.convert(input);
                return result == null ? null : guava(result);
            };
        }
        return input -> Futures.immediateFuture(apply(function, input));
    }

    /** A future done from the start with value. */
    public static <V> LoadResults<V> immediate(V value) {
        return new LoadResults<>(value);
    }

    public static <V> LoadResults<V> immediateFuture(V value) {
        return new LoadResults<>(value);
    }

    public static <V> LoadResults<V> completed(V value) {
        return new LoadResults<>(value);
    }

    public static <V> LoadResults<V> completedFuture(V value) {
        return new LoadResults<>(value);
    }

    /** A future done from the start with error: get throws it wrapped in an ExecutionException. */
    public static <V> ListenableFuture2<V> immediateFailedFuture(Throwable error) {
        return own(Futures.immediateFailedFuture(error));
    }

    public static <V> ListenableFuture2<V> failed(Throwable error) {
        return immediateFailedFuture(error);
    }

    public static <V> ListenableFuture2<V> failedFuture(Throwable error) {
        return immediateFailedFuture(error);
    }

    /** The result of function applied to future's value, run on executor. */
    public static ListenableFuture2 transform(ListenableFuture2 future, Object function, Executor executor) {
        return own(Futures.transform(guava(future), input -> apply(function, input), executor));
    }

    /** The future that function (a Converter3) gives for future's value, run on executor. */
    public static ListenableFuture2 transformAsync(ListenableFuture2 future, Converter3 function, Executor executor) {
        return own(Futures.transformAsync(guava(future), async(function), executor));
    }

    /**
     * future's own result, unless it fails with an exceptionType: then what fallback (a Converter3
     * or a value-answering function) gives for that error.
     */
    public static ListenableFuture2 catching(ListenableFuture2 future, Class exceptionType, Object fallback,
            Executor executor) {
        return own(Futures.catchingAsync(guava(future), (Class<Throwable>) exceptionType,
                (AsyncFunction) async(fallback), executor));
    }

    /** future's result, or a TimeoutException (and future cancelled) once timeout has passed. */
    public static <V> ListenableFuture2<V> withTimeout(ListenableFuture2<V> future, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        if (future.isDone()) {
            return future;
        }
        return own(Futures.withTimeout(guava(future), timeout, unit, scheduler));
    }

    /** The values of all futures in their order; it fails as soon as any of them fails. */
    public static ListenableFuture2<List<Object>> allAsList(Iterable<? extends ListenableFuture2> futures) {
        List<ListenableFuture<Object>> list = new ArrayList<>();
        for (ListenableFuture2 future : futures) {
            list.add(guava(future));
        }
        return own(Futures.allAsList(list));
    }

    /** The value of a future that is already done; it throws if not done, as Futures.getDone. */
    public static <V> V getResult(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
