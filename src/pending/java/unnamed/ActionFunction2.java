/*
 * Runs one of three actions against a MainController, chosen by caseId: building a listener,
 * syncing the radio menu row and analytics trackers after a state change, or a full refresh. Each
 * call reads the controller's current fields, so one instance can be invoked repeatedly.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.MainControllerListener;

public final class ActionFunction2 implements Action {
    public final int caseId;
    public final MainController host;

    public ActionFunction2(MainController mainController, int caseId) {
        this.caseId = caseId;
        this.host = mainController;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                return new MainControllerListener(host);
            }
            case 1: {
                MainController m = host;
                // Does nothing until both the root view and the menu list exist, yet still returns
                // KotlinUnit.a.
                if (m.rootView != null) {
                    DpadListController<MainController.Screen> dpadListController = m.menuList;
                    if (dpadListController != null) {
                        int indexOf = dpadListController.getItems().indexOf(MainController.Screen.Radio);
                        int[] radioStates = RadioSettings.STATES;
                        Boolean radioEnabled = RadioSettings.isEnabled();
                        Boolean radioShown = RadioSettings.isShown();
                        KotlinPair radioFlags = new KotlinPair<>(radioEnabled, radioShown);
                        // Rebinds the Radio row only when it is listed and the enabled/shown pair
                        // differs from the one last stored, such as (true, false) after (true,
                        // true).
                        if (indexOf >= 0 && !radioFlags.equals(m.radioState)) {
                            DpadListController<MainController.Screen> dpadListController2 = m.menuList;
                            dpadListController2.notifyItemChangedAt(indexOf);
                        }
                        // Stored even when Radio is not in the menu, so the next comparison uses
                        // the latest flags.
                        m.radioState = radioFlags;
                        // Checking isInitialized first keeps this path from forcing the analytics
                        // object into existence.
                        if (m.analyticsHolder.isInitialized()) {
                            for (KotlinPair entry : ((Analytics) m.analyticsHolder.getValue()).handlers) {
                                Analytics.Screen screen = (Analytics.Screen) entry.first;
                                Class<Analytics.Tracker> trackerClass = Analytics.Tracker.class;
                                Analytics.Event event = (Analytics.Event) entry.second;
                                // Only events that are Tracker instances have their callback run,
                                // with the screen they were paired with.
                                if (trackerClass.isInstance(event)) {
                                    BiAction<Analytics.Screen, Analytics.Event, KotlinUnit> biAction = event.callback;
                                    if (biAction != null) {
                                        biAction.invoke(screen, event);
                                    }
                                }
                            }
                        }
                        Refresher refresher = m.refresher;
                        if (refresher != null) {
                            refresher.refresh();
                        }
                    }
                }
                return KotlinUnit.a;
            }
            // Any caseId other than 0 or 1 lands here.
            default: {
                MainController mainController = host;
                mainController.refresh(true, false);
                return KotlinUnit.a;
            }
        }
    }
}
