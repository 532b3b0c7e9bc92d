/*
 * Checks AsyncLoader.postDelayed2 with a 400 ms delay. Nothing has run at 250 ms, and exactly one
 * run has happened by 1400 ms, over three delay periods, so a repeating schedule would fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class AsyncLoaderTest {

    /** A posted task waits its delay and then runs once, not again every delay period. */
    @Test
    public void postedTaskRunsOnceAfterItsDelay() throws Exception {
        AsyncLoader loader = new AsyncLoader() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        };
        AtomicInteger runs = new AtomicInteger();
        AsyncLoader.postDelayed2(loader, 400, runs::incrementAndGet, 1);
        Thread.sleep(250);
        assertEquals(0, runs.get());
        Thread.sleep(1150);
        assertEquals(1, runs.get());
        // Shuts the loader's executor down so its thread does not outlive the test.
        loader.executor.shutdownNow();
    }
}
