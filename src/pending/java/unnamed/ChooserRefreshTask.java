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
                owner.refreshPending = false;
                MainController.ChooserState p = owner.buildChooserState();
                if (owner.isAttached() && owner.rootView != null && !Objects2.areEqual(p, owner.appliedChooserState)) {
                    FragmentHostManager t = owner.parentManager;
                    if ((t == null || (!t.stateSaved && !t.stopped))) {
                        LazyHolder handler = Log2.mainHandler;
                        Class fromItem2;
                        if (owner.chooserLazy.isInitialized()) {
                            Iterator iterator = ((Iterable) ((ChooserController) owner.chooserLazy.getValue()).panels).iterator();
                            PairValue fromItem = null;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                Object element = iterator.next();
                                PairValue pair = (PairValue) element;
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
                        boolean b2 = views.host.getVisibility() == 0;
                        DpadListController<MainController.ListItem> channelsList = owner.channelsList;
                        if (channelsList == null) {
                            channelsList = null;
                        }
                        MainController.FocusSnapshot s = new MainController.FocusSnapshot(b2, fromItem2, channelsList.recyclerView.hasFocus());
                        owner.focusSnapshot = s;
                        owner.restoringFocus = true;
                        try {
                            // Detach and re-attach this fragment, executing each transaction immediately.
                            FragmentHostManager manager = owner.requireManager();
                            FragmentTransactionRecord detachRecord = new FragmentTransactionRecord(manager);
                            detachRecord.detach(owner);
                            if (detachRecord.addToBackStack) {
                                throw new IllegalStateException("This transaction is already being added to the back stack");
                            }
                            FragmentHostManager q = detachRecord.manager;
                            if (q.host != null && !q.destroyed) {
                                q.ensureExecReady(true);
                                detachRecord.generateOps(q.tmpRecords, q.tmpIsPop);
                                q.executingActions = true;
                                try {
                                    q.executeRecords(q.tmpRecords, q.tmpIsPop);
                                } finally {
                                    q.cleanupExec();
                                }
                                q.updateBackCallback();
                                if (q.havePendingDeferredStart) {
                                    q.havePendingDeferredStart = false;
                                    q.startPendingDeferred();
                                }
                                ((HashMap) q.fragmentStore.activeMap).values().removeAll(Collections.singleton(null));
                            }
                            FragmentHostManager manager2 = owner.requireManager();
                            FragmentTransactionRecord attachRecord = new FragmentTransactionRecord(manager2);
                            attachRecord.addOp(new FragmentTransactionBase.Op(7, owner));
                            if (attachRecord.addToBackStack) {
                                throw new IllegalStateException("This transaction is already being added to the back stack");
                            }
                            FragmentHostManager q1 = attachRecord.manager;
                            if (q1.host != null && !q1.destroyed) {
                                q1.ensureExecReady(true);
                                attachRecord.generateOps(q1.tmpRecords, q1.tmpIsPop);
                                q1.executingActions = true;
                                try {
                                    q1.executeRecords(q1.tmpRecords, q1.tmpIsPop);
                                } finally {
                                    q1.cleanupExec();
                                }
                                q1.updateBackCallback();
                                if (q1.havePendingDeferredStart) {
                                    q1.havePendingDeferredStart = false;
                                    q1.startPendingDeferred();
                                }
                                ((HashMap) q1.fragmentStore.activeMap).values().removeAll(Collections.singleton(null));
                            }
                        } catch (Exception e) {
                            LazyHolder handler2 = Log2.mainHandler;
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
