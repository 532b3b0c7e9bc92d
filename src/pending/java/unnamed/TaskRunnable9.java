/*
 * Runs one of two actions on an untyped target, chosen by type. Type 0 cancels the notification
 * with the stored id on a SystemForegroundService. Any other type treats target as a
 * CustomTabsConnection and, if its client is non-null, builds a request with two entries, the
 * second holding the id as text, and sends it. A target of the wrong class throws
 * ClassCastException.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

public final class TaskRunnable9 implements Runnable {
    public final int id;
    public final int type;
    public final Object target;

    public TaskRunnable9(int id, int type, Object target) {
        this.type = type;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        int type = this.type;
        int id = this.id;
        Object target = this.target;
        switch (type) {
            case 0:
                ((SystemForegroundService) target).cancelNotification(id);
                break;
            default:
                TrackingClient client = ((CustomTabsConnection) target).client;
                if (client != null) {
                    TrackingRequest event = client.createRequest();
                    event.put("action", "");
                    event.put("", String.valueOf(id));
                    event.send();
                }
                break;
        }
    }
}
