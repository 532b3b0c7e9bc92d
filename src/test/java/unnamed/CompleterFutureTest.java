package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;

public class CompleterFutureTest {

    @Test
    public void completerSetsItsFutureOnce() throws Exception {
        Completer<String> completer = new Completer<>();
        CompleterFuture<String> future = new CompleterFuture<>(completer);
        completer.payload = future;
        completer.tag = "load";
        assertTrue(future.toString().contains("tag=[load]"));
        assertTrue(completer.set("done"));
        assertEquals("done", future.get());
        assertFalse(completer.set("again"));
    }

    @Test
    public void cancellingTheFutureRunsTheCancellationListeners() {
        Completer<String> completer = new Completer<>();
        CompleterFuture<String> future = new CompleterFuture<>(completer);
        completer.payload = future;
        AtomicBoolean heard = new AtomicBoolean();
        completer.addCancellationListener(() -> heard.set(true), MoreExecutors.directExecutor());
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled());
        assertTrue(heard.get());
    }
}
