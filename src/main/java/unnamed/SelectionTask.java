/*
 * Wraps one toggleGroup call on a SelectionMenu, with two stored strings, as a Runnable. When the
 * menu asks for a compact layout, the global LayoutFlags.compact is forced on for the duration of
 * the call.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.LayoutFlags;

public final class SelectionTask implements Runnable {
    public final SelectionMenu channel;
    public final String firstArg;
    public final String secondArg;

    public SelectionTask(SelectionMenu channel, String firstArg, String secondArg) {
        this.channel = channel;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        try {
            SelectionMenu menu = channel;
            if (menu.useCompactLayout) {
                boolean previousFlag = LayoutFlags.compact;
                LayoutFlags.compact = true;
                // The finally block restores the prior flag even when toggleGroup throws, so the
                // forced value does not outlast the call.
                try {
                    menu.toggleGroup(firstArg, secondArg);
                    UnitObject unit = UnitObject.instance;
                } finally {
                    LayoutFlags.compact = previousFlag;
                }
            } else {
                menu.toggleGroup(firstArg, secondArg);
                UnitObject unit = UnitObject.instance;
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
