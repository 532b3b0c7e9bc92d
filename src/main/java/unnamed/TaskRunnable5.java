/*
 * Runs one of several deferred actions, chosen by kind, against a single target that each branch
 * casts to the type it expects. Most branches are short UI steps such as refreshing a menu,
 * restoring focus or refreshing a screen. The screen-refresh branches first check that the screen
 * is attached and has a root view, so a run after teardown does nothing. Kind 7 is the body of a
 * recording thread: it waits until a live recording's start and then runs it. That branch always
 * clears its entry in the active-recording cache and reschedules the alarm.
 */
package unnamed;

import kotlin.Lazy;

import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingService;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable5(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BaseActivity2) this.target).invalidateOptionsMenu();
                return;
            case 1:
                ((DeferredAction) this.target).invoke();
                return;
            case 2:
                ((DpadListController) this.target).selectClosestChild();
                return;
            case 3:
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.target;
                if (vodLibraryFragment.isAttached() && vodLibraryFragment.rootView != null) {
                    vodLibraryFragment.prepare();
                    return;
                }
                return;
            case 4:
                PlayerLayoutController playerLayoutController = (PlayerLayoutController) this.target;
                // The pending flag is cleared whether or not the orientation is restored.
                playerLayoutController.orientationPending = false;
                if (playerLayoutController.isOrientationMatching()) {
                    playerLayoutController.restoreOrientation();
                    return;
                }
                return;
            case 5:
                ViewGroup viewGroup = ((PlayerPanelDialog) this.target).panelLayout;
                if (viewGroup == null) {
                    viewGroup = null;
                }
                // Only the panel's first child is asked to take focus, if such a child exists.
                View childAt = viewGroup.getChildAt(0);
                if (childAt != null) {
                    childAt.requestFocus();
                    return;
                }
                return;
            case 6:
                ArchiveBrowser archiveBrowser = (ArchiveBrowser) this.target;
                if (archiveBrowser.isAttached() && archiveBrowser.rootView != null) {
                    archiveBrowser.refreshContent();
                    return;
                }
                return;
            case 7:
                Recording recording = (Recording) this.target;
                ThreadSafeCache<String, RecordingManager.ActiveRecording> threadSafeCache = RecordingManager.activeRecordings;
                String str = recording.id;
                try {
                    try {
                        Object obj = RecordingRepository.lock;
                        Recording findRecording = RecordingRepository.findRecording(str);
                        // An unknown id returns early, but the finally block still clears the
                        // cache entry and reschedules the alarm.
                        if (findRecording == null) {
                            return;
                        }
                        // Waits in chunks of at most 30 s until a live recording's start time
                        // (the service starts its thread up to 10 minutes early), rechecking the
                        // stop flag each time. Example: with 95 s left it waits 30, 30, 30, then 5 s.
                        while (findRecording.kind == Recording.RecordingKind.Live && System.currentTimeMillis() < findRecording.startTime) {
                            ThreadSafeCache<String, RecordingManager.ActiveRecording> threadSafeCache2 = RecordingManager.activeRecordings;
                            RecordingManager.ActiveRecording activeRecording = threadSafeCache2.get(str);
                            // A stop requested during the wait stores a Stopped state stamped with
                            // the current time and skips the recording.
                            if (activeRecording != null && activeRecording.stopRequested) {
                                Object obj2 = RecordingRepository.lock;
                                RecordingRepository.createRecording(str, new RecordingManager.Stopped(System.currentTimeMillis()));
                                return;
                            }
                            // The recording is looked up once, so the loop compares against the
                            // start time read at that lookup.
                            long min = Math.min(findRecording.startTime - System.currentTimeMillis(), 30000L);
                            // A non-positive remainder skips the wait; the loop condition then
                            // fails and the recording starts.
                            if (min > 0) {
                                Object waitLock = RecordingManager.waitLock;
                                // The stop flag is read again while holding waitLock, just before
                                // waiting, and a stopped entry skips the wait.
                                synchronized (waitLock) {
                                    RecordingManager.ActiveRecording activeRecording2 = threadSafeCache2.get(str);
                                    if (activeRecording2 == null || !activeRecording2.stopRequested) {
                                        // wait releases waitLock while sleeping and returns after
                                        // min milliseconds, or earlier if notified.
                                        waitLock.wait(min);
                                    }
                                    UnitObject unit = UnitObject.instance;
                                }
                            }
                        }
                        // Reached once the recording is not live or its start time has come.
                        RecordingManager.runRecording(str);
                    } catch (InterruptedException e) {
                        Object obj3 = RecordingRepository.lock;
                        RecordingRepository.createRecording(str, new ConfigInvoker(24));
                    } catch (Throwable th) {
                        Object obj4 = RecordingRepository.lock;
                        RecordingRepository.createRecording(str, new SwitchLambda3(8, th));
                    }
                } finally {
                    // Runs on every exit path, including the early returns above.
                    RecordingManager.activeRecordings.put(str, null);
                    RecScheduler.scheduleAlarm();
                }
                return;
            case 8:
                RecordingService recordingService = (RecordingService) this.target;
                RecordingService current = RecordingService.instance;
                recordingService.checkRecordings();
                return;
            case 9:
                ((FocusHost.FocusGroup) this.target).refocus();
                return;
            case 10:
                Navigation navigation = (Navigation) this.target;
                Navigation.CatalogViews catalogViews = navigation.catalogViews;
                if (catalogViews != null && navigation.isAttached() && navigation.rootView != null) {
                    // If either catalog input has focus nothing happens. Otherwise the navigation
                    // collapses, but only while it is attached and has a root view.
                    if (catalogViews.primaryInput.hasFocus() || catalogViews.secondaryInput.hasFocus()) {
                        return;
                    }
                    navigation.collapse();
                    return;
                }
                return;
            default:
                com.applovin.impl.t3.d((com.applovin.impl.t3) this.target);
                return;
        }
    }
}
