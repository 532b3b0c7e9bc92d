package unnamed;

/**
 * Mode 0 sleeps a random 2000–20000 ms and then throws. Mode 1 starts a thread running mode 0. Mode 2
 * and any other value do nothing.
 */
public final class BackgroundTask implements Runnable {

  public final int mode;

  public BackgroundTask(int mode) {
    this.mode = mode;
  }

  /**
   * The entry is ignored, and this always gives mode 2.
   */
  public BackgroundTask(TaskQueue.Item entry) {
    this.mode = 2;
  }

  private void onIdle() {}

  @Override
  public void run() {
    try {
      switch (this.mode) {
        case 0:
          Thread.sleep(kotlin.random.RandomKt.nextLong(kotlin.random.Random.Default, new kotlin.ranges.LongRange(2000L, 20000L)));
          throw new SilentNullPointerException();
        case 1:
          new Thread(new BackgroundTask(0)).start();
          return;
        default:
          return;
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
