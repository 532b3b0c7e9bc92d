package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

public class FutureUtilsTest {

    @Test
    public void transformAndCatchingRunTheCallersFunctions() throws Exception {
        ListenableFuture2 doubled = FutureUtils.transform(FutureUtils.immediate(21),
                (Mapper) input -> (Integer) input * 2, MoreExecutors.directExecutor());
        assertEquals(42, doubled.get());

        ListenableFuture2 failed = FutureUtils.failed(new IllegalStateException("no"));
        Converter3 fallback = error -> FutureUtils.immediate(((Throwable) error).getMessage());
        ListenableFuture2 recovered = FutureUtils.catching(failed, IllegalStateException.class, fallback,
                MoreExecutors.directExecutor());
        assertEquals("no", recovered.get());
        Transformer valueFallback = error -> "plain";
        assertEquals("plain", FutureUtils.catching(failed, Exception.class, valueFallback,
                MoreExecutors.directExecutor()).get());

        ListenableFuture2 chained = FutureUtils.transformAsync(FutureUtils.completed("a"),
                input -> FutureUtils.immediate(input + "b"), MoreExecutors.directExecutor());
        assertEquals("ab", chained.get());
        assertEquals(Arrays.asList(1, 2),
                FutureUtils.allAsList(Arrays.asList(FutureUtils.immediate(1), FutureUtils.immediate(2))).get());
    }

    @Test
    public void withTimeoutFailsAPendingFuture() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            ListenableFuture2 pending = FutureUtils.transformAsync(FutureUtils.immediate(null),
                    input -> new FutureUtils.Bridge<>(com.google.common.util.concurrent.SettableFuture.create()),
                    MoreExecutors.directExecutor());
            ListenableFuture2 timed = FutureUtils.withTimeout(pending, 10, TimeUnit.MILLISECONDS, scheduler);
            timed.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        } finally {
            scheduler.shutdownNow();
        }
    }
}
