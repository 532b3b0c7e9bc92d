/*
 * Runs one of two static calls on a stored target when executed: type 0 picks the first call, and
 * any other value picks the second. The constructor accepts any int, so type decides the branch
 * only at run time.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
   public final int type;
   public final com.applovin.impl.sdk.l target;

   public TaskRunnable3(int type, com.applovin.impl.sdk.l target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      int type = this.type;
      com.applovin.impl.sdk.l target = this.target;
      switch (type) {
         case 0:
            com.applovin.impl.sdk.l.j(target);
            break;
         default:
            com.applovin.impl.t8.g(target);
      }
   }
}
