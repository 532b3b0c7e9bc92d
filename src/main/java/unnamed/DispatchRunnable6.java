/*
 * Defers one of two calls that carry a boolean. Kind 0 reports a skip-silence change to an audio
 * listener, and any other kind passes the target and the flag to a static method of another class.
 */
package unnamed;

public final class DispatchRunnable6 implements Runnable {
  public final Object target;
  public final int kind;
  public final boolean flag;

  public DispatchRunnable6(int type, Object target, boolean flag) {
    this.kind = type;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    int kindId = this.kind;
    boolean flag = this.flag;
    Object target = this.target;
    switch (kindId) {
      case 0: {
        AudioEventListener listener = ((AudioEventListener.ListenerDispatcher) target).listener;
        int listenerId = ListenerIds.sdkInt;
        listener.onSkipSilenceChanged(flag);
        return;
      }
      default:
        com.applovin.impl.adview.a.b((com.applovin.impl.adview.a) target, flag);
    }
  }
}
