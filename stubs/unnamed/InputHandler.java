package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the ad SDK's ad web view client (what WebViewHost.getInputHandler gives): the SDK's
 * ad pages are not rebuilt, so no page loads through it. It keeps what the app's ad code hands it
 * (its listeners, the handlers per GMSG path, the view's last position, whether it is ready) and
 * does nothing with them.
 */
public class InputHandler {
    public final Object lock = new Object();
    public boolean ready;
    public Object callback;
    public Object resultListener;
    public Object client;
    public final HashMap<String, Object> handlers = new HashMap<>();
    public int left;
    public int top;

    public void configure(Object settings1, Object settings2, Object settings3, Object settings4, Object settings5,
            boolean customClose, Object listener1, Object errorReporter, Object listener2, Object listener3,
            Object option1, Object option2, Object option3, Object listener4, Object settings6,
            Object listener5, Object listener6, Object listener7, Object listener8) {
    }

    public void removeHandler(String path) {
        synchronized (this.handlers) {
            this.handlers.remove(path);
        }
    }

    public void addClickHandler(String path, Object handler) {
        synchronized (this.handlers) {
            this.handlers.put(path, handler);
        }
    }

    public void attach(Object first, Object second, Object third) {
    }

    public void bindTargets(Object first, Object second, Object third) {
    }

    public void reset() {
        synchronized (this.handlers) {
            this.handlers.clear();
        }
    }

    public void notifyEnded() {
    }

    public void stopPlayback() {
    }

    public void onRefresh() {
    }

    public void moveTo(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public void setPosition(int left, int top) {
        moveTo(left, top);
    }
}
