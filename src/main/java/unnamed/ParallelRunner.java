package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Maps a sequence on a few threads at once (StreamCatalogProvider loads its channel pages and
 * subcategories this way): at most {@code parallelism} elements run together, and the non-null
 * results come back in the sequence's order once all have run (a subcategory check answers null for
 * an empty subcategory, which is left out). The first failure is thrown again.
 */
public final class ParallelRunner {
    private ParallelRunner() {
    }

    public static <T, R> List<R> map(Sequence<? extends T> source, Function1<? super T, ? extends R> transform, int parallelism) {
        ArrayList<T> items = new ArrayList<>();
        for (java.util.Iterator<? extends T> it = source.iterator(); it.hasNext(); ) {
            items.add(it.next());
        }
        ArrayList<R> results = new ArrayList<>(items.size());
        if (items.isEmpty()) {
            return results;
        }
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, Math.min(parallelism, items.size())));
        try {
            ArrayList<Future<R>> futures = new ArrayList<>(items.size());
            for (T item : items) {
                futures.add(pool.submit(() -> transform.invoke(item)));
            }
            for (Future<R> future : futures) {
                R result = future.get();
                if (result != null) {
                    results.add(result);
                }
            }
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } finally {
            pool.shutdownNow();
        }
        return results;
    }
}
