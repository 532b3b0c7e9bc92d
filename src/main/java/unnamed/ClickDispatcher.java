/*
 * Routes clicks from many views through one listener: the constructor stores a type code and a
 * target object, and onClick casts the target to the class that code expects and runs one action
 * on it. Most actions are a single call, such as dismissing a dialog, toggling a flag or
 * forwarding an action to a listener. Type 1 builds a day-picker menu for a guide, and type 7
 * hands list work to the main-thread handler. The caller alone pairs type with target, so a
 * mismatch shows up as a ClassCastException at click time.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import appnovatica.stbp.R;

import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 8 have their own cases and any other value goes to the
     * default case.
     */
    public final int type;

    /**
     * Cast in onClick to whatever class the type's branch expects.
     */
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((ErrorDialog) target).dismissDialog();
                return;
            case 1: {
                GuideDialog picker = (GuideDialog) target;
                OptionSheet menu = new OptionSheet(14, null, null, false);
                // Reference instant for the menu: the current clock shifted by
                // TaskUtils.retryDelay; every option is this instant plus a whole number of days.
                long now = System.currentTimeMillis() + TaskUtils.retryDelay;
                // Negative count of whole days from rangeStart to now, truncated toward zero, so
                // the first option falls within a day after rangeStart; for example, now 2.5 days
                // after rangeStart gives day = -2, landing half a day after rangeStart.
                int day = -(int) ((now - picker.guideState.rangeStart) / AppUtils.daysToMillis(1));
                // One option per day, from the start of the guide range up to its end
                while (true) {
                    // The menu is shown once the next day would pass rangeEnd; if even the first
                    // day passes it, an empty menu is shown.
                    if (AppUtils.daysToMillis(day) + now > picker.guideState.rangeEnd) {
                        menu.show(picker.dialog.activity);
                        return;
                    }
                    long dayMillis = AppUtils.daysToMillis(day) + now;
                    String label;
                    StringBuilder builder;
                    char first;
                    String head;
                    // Day 0 is labelled with the localized today string and other days with the
                    // formatted date; both get their first character titlecased when it is lower
                    // case.
                    if (day == 0) {
                        Context context = BaseApplication.context;
                        label = context.getString(R.string.today);
                        if (label.length() > 0) {
                            builder = new StringBuilder();
                            first = label.charAt(0);
                            if (!Character.isLowerCase(first)) {
                                head = String.valueOf(first);
                            } else {
                                head = kotlin.text.CharsKt.titlecase(first, Locale.getDefault());
                            }
                            label = StringConcat.appendTail(builder, head, label, 1);
                        }
                    } else {
                        label = DateFormats.formatRelativeDay(dayMillis);
                        if (label.length() > 0) {
                            builder = new StringBuilder();
                            first = label.charAt(0);
                            if (!Character.isLowerCase(first)) {
                                head = String.valueOf(first);
                            } else {
                                head = kotlin.text.CharsKt.titlecase(first, Locale.getDefault());
                            }
                            label = StringConcat.appendTail(builder, head, label, 1);
                        }
                    }
                    // The option is flagged TRUE when its instant lies within 12 hours of
                    // windowOrigin, marking the day that holds that origin, and day 0 passes true
                    // in the following flag; picking it runs GuideDayClick with that day's
                    // instant.
                    OptionSheet.addOption(menu, label, null, null, false, false, null, null, null, null, null,
                            Math.abs(dayMillis - picker.guideState.windowOrigin) < AppUtils.hoursToMillis(Integer.valueOf(12)) ? Boolean.TRUE : null, day == 0, null,
                            null, false, null, null, null, new GuideDayClick(picker, dayMillis), 521214);
                    day++;
                }
            }
            case 2: {
                SpeedOverlay overlay = (SpeedOverlay) target;
                // Each click adds rxRate to latencyMs and then redraws the text.
                overlay.latencyMs += overlay.rxRate;
                overlay.updateLatencyText();
                return;
            }
            case 3: {
                PinInputDialog dialog = (PinInputDialog) target;
                // Flipping the flag and redrawing makes each click toggle between the two display
                // modes.
                dialog.masked ^= true;
                dialog.updateDisplay();
                return;
            }
            case 4: {
                CommandDispatcher commands = ((PlayerActionsView) target).player.screen.commands;
                commands.dispatch(PlayerCommand.SHOW_OPTIONS, null);
                return;
            }
            case 5: {
                OverlayController controller = ((PlayerLayerOverlayView) target).controller;
                // Sets the player to the opposite of the controller's current active flag.
                controller.player.setActive(!controller.active);
                return;
            }
            case 6:
                ((RecordingPanel) target).listener.onAction(RecordingPanel.Action.RECORD);
                return;
            case 7: {
                PlayerPanelDialog listDialog = (PlayerPanelDialog) target;
                List items = listDialog.items;
                listDialog.dialog.dismiss();
                // The delay is -1, so the task is always posted without delay and runs after the
                // current click handling returns.
                long delay = Integer.valueOf(-1).longValue();
                PanelTaskRunner task = new PanelTaskRunner(listDialog, items);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }
                return;
            }
            case 8: {
                BaseFragment fragment = (RecyclerOwner) target;
                FragmentActivity activity = fragment.getHostActivity();
                // The fragment may have no host activity, and the activity may have no main
                // component; in either case the click does nothing.
                if (activity != null) {
                    MainController controller = UiUtils.getMainComponent(activity);
                    if (controller != null) {
                        controller.refresh();
                    }
                }
                return;
            }
            // Any type outside 0 to 8 is treated as the bottom bar's more button.
            default:
                ((BottomActionsBar) target).listener.onAction(BottomActionsBar.Action.MORE);
                return;
        }
    }
}
