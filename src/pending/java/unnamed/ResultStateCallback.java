package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's listener on the result of its error holder (ExtractorHolder's
 * no-argument form, whose state is a counter starting at 0); the SDK is not served and its error
 * reporting is not rebuilt. It counts in the holder's counter each time the result finishes,
 * with a value or a failure; nothing in the app reads the count.
 */
public final class ResultStateCallback implements ResultCallback6 {
    public final ExtractorHolder holder;

    public ResultStateCallback(ExtractorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object value) {
        ((AtomicInteger) holder.state).incrementAndGet();
    }

    @Override
    public void fail(Throwable error) {
        ((AtomicInteger) holder.state).incrementAndGet();
    }
}
