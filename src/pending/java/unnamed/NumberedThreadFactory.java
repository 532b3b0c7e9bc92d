package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {
   public final AtomicInteger counter = new AtomicInteger();

   @Override
   public final Thread newThread(Runnable runnable) {
      // The counter starts at 1 and is unique per factory instance.
      return new Thread(runnable, Fallback.concatIntString(this.counter.incrementAndGet(), "exec-"));
   }
}
