/*
 * Runs one of two deferred actions against a MainController, chosen by kind. Kind 0 rebuilds the
 * fragment when the chooser state it would show differs from the one last applied. To do so it
 * records which chooser panel type, player view and channel list held focus, publishes that
 * snapshot on the controller, then detaches and re-attaches the fragment. Any other kind triggers
 * the controller's biometric helper when one is set.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class ChooserRefreshTask implements java.lang.Runnable {
    public final int kind;
    public final MainController owner;

    public ChooserRefreshTask(MainController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MainController owner = this.owner;
        switch (kind) {
            case 0:
                // Cleared before any checks, so the flag resets even when no rebuild follows.
                owner.refreshPending = false;
                MainController.ChooserState p = owner.buildChooserState();
                // No rebuild happens when the fragment is detached, has no root view, or when the
                // fresh state equals the applied one.
                if (owner.isAttached() && owner.rootView != null && !Objects2.areEqual(p, owner.appliedChooserState)) {
                    FragmentHostManager t = owner.parentManager;
                    // Skipped while the parent manager reports saved state or stopped, because
                    // commitNow is not allowed then.
                    if ((t == null || (!t.stateSaved && !t.stopped))) {
                        SynchronizedLazyImpl handler = Log2.mainHandler;
                        Class fromItem2;
                        // Panels are inspected only if the chooser lazy was already created, so
                        // this never forces it into existence; otherwise no panel type is
                        // recorded.
                        if (owner.chooserLazy.isInitialized()) {
                            Iterator iterator = ((Iterable) ((ChooserController) owner.chooserLazy.getValue()).panels).iterator();
                            PairValue fromItem = null;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                Object element = iterator.next();
                                PairValue pair = (PairValue) element;
                                // The first panel whose view holder has focus wins; the class of
                                // its Panel config is recorded, or null when it has none.
                                if (((ChooserController.PanelView) pair.first).getHolder().hasFocus()) {
                                    fromItem = pair;
                                    break;
                                }
                            }
                            if (fromItem != null) {
                                ChooserController.Panel config = (ChooserController.Panel) fromItem.second;
                                if (config != null) {
                                    fromItem2 = config.getClass();
                                } else {
                                    fromItem2 = null;
                                }
                            } else {
                                fromItem2 = null;
                            }
                        } else {
                            fromItem2 = null;
                        }
                        MainController.PlayerViews views = owner.playerViews;
                        if (views == null) {
                            views = null;
                        }
                        // Visibility 0 is View.VISIBLE, so this records whether the player host is
                        // shown.
                        boolean b2 = views.host.getVisibility() == 0;
                        DpadListController<MainController.ListItem> channelsList = owner.channelsList;
                        if (channelsList == null) {
                            channelsList = null;
                        }
                        MainController.FocusSnapshot s = new MainController.FocusSnapshot(b2, fromItem2, channelsList.recyclerView.hasFocus());
                        owner.focusSnapshot = s;
                        // The snapshot and flag stay set only for the synchronous detach and
                        // attach. finally clears both even if a transaction throws, and errors are
                        // logged rather than rethrown.
                        owner.restoringFocus = true;
                        try {
                            // Detach and re-attach this fragment, executing each transaction immediately.
                            owner.getParentFragmentManager().beginTransaction().detach(owner).commitNow();
                            owner.getParentFragmentManager().beginTransaction().attach(owner).commitNow();
                        } catch (Exception e) {
                            SynchronizedLazyImpl handler2 = Log2.mainHandler;
                            Log2.logError(e, null);
                        } finally {
                            owner.restoringFocus = false;
                            owner.focusSnapshot = null;
                        }
                    }
                }
                return;
            default:
                int[] indexTable = ScreenFragment.INDEX_TABLE;
                BiometricHelper biometricUtil3 = owner.biometricHelper;
                if (biometricUtil3 != null) {
                    biometricUtil3.trigger();
                    return;
                }
                return;
        }
    }
}
