/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 tells a JavaScript bridge that window
 * visibility changed, passing the flag as the isVisible argument. Other kinds build and execute a
 * collector task and report a NullPointerException with code 2027 and the milliseconds spent.
 */
package unnamed;

public final class WebViewEventTask implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public WebViewEventTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    String[] args = {"isVisible", String.valueOf(flag)};
                    ((JsBridge) target).dispatchEvent("windowVisibilityChanged", args);
                    return;
                }
            default:
                {
                    SignalCollector collector = (SignalCollector) target;
                    long start = System.currentTimeMillis();
                    try {
                        SignalCollector.createTask(collector.context, collector.settings, flag, collector.sessionId).execute();
                    } catch (NullPointerException e) {
                        // Only NullPointerException is caught here; other exceptions reach
                        // whatever runs this task.
                        collector.errorReporter.report(2027, System.currentTimeMillis() - start, e);
                    }
                    return;
                }
        }
    }
}
