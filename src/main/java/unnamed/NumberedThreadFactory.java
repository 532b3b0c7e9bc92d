package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {
   // The name prefix of the ad worker threads, the other factory of this name.
   public static final String AD_WORKER_PREFIX = "AdWorker(NG) #";
   public final AtomicInteger counter = new AtomicInteger();
   public final String prefix;

   public NumberedThreadFactory() {
      this("exec-");
   }

   public NumberedThreadFactory(String prefix) {
      this.prefix = prefix;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      // The counter starts at 1 and is unique per factory instance.
      return new Thread(runnable, Fallback.concatIntString(this.counter.incrementAndGet(), this.prefix));
   }
}
