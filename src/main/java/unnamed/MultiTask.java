/*
 * Bundles one deferred unit of work as a kind number plus two objects, and runs it when invoke is
 * called: the kind picks a branch that casts target and argument to the types that branch expects.
 * Branches cover JSON account parsing, archive programme lookup, channel visibility and recording,
 * selection toggles, a storage scan for media files, dialog setup, pattern matching and a VOD
 * reload. Most branches return UnitObject.instance; kinds 0 and 9 return a computed value. A
 * target or argument of the wrong type for its kind throws ClassCastException.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;

public final class MultiTask implements Action {
    /**
     * Selects the branch in invoke; values with no case of their own, such as 10 to 13, run the
     * StudioActivity branch.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;

    public MultiTask(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /** With the activity the work runs for last (kind 14: the VOD screen's progress holder and activity). */
    public MultiTask(Object target, Object argument, Object activity, int taskId) {
        this(target, taskId, argument);
    }

    @Override
    public final Object invoke() {
        int kind = this.taskId;
        // Result slot for the branches that return a value; in kind 9 it stays null when nothing
        // matches.
        Object arg2 = null;
        Object tgt = this.target;
        Object arg1 = this.argument;
        switch (kind) {
            case 0: {
                JsonReader reader = (JsonReader) tgt;
                Holder nameHolder = new Holder();
                // The name starts from a table string and is replaced only if the field collector
                // sets it; the collector also receives the argument as a string.
                nameHolder.value = PackedStringTableAlt.decodeString(3);
                ListHolder teams = new ListHolder();
                SynchronizedLazyImpl lv = JsonUtils.TRUTHY_VALUES;
                JsonUtils.forEachField(reader, new JsonFieldCollector(nameHolder, reader, teams, (String) arg1));
                arg2 = new AccountState.Success((String) nameHolder.value, teams.value);
                return arg2;
            }
            case 1: {
                Card.ArchiveRef ref = (Card.ArchiveRef) tgt;
                PreviewCallback callback = (PreviewCallback) arg1;
                try {
                    File cacheDir = ProgrammeCache.cacheDir;
                    ArchiveIndex index = ProgrammeCache.buildSnapshot();
                    // Without a snapshot there is no archive to search, so the callback is not
                    // called.
                    if (index == null) return UnitObject.instance;
                    ArchiveData archive = index.data;
                    // The reference stores its start in seconds while the index is searched in
                    // milliseconds, so startSec 1,800 becomes 1,800,000.
                    int pos = ProgrammeCache.findIndexAt(archive, ref.channelKey, ref.startSec * 1000L);
                    // A negative position means no programme was found at that time.
                    Channel prog = pos >= 0 ? ProgrammeCache.programmeAt(archive, pos) : null;
                    if (prog == null) return UnitObject.instance;
                    ProgramEntry entry = ArchiveUi.findMatchingEntry(archive, pos, prog);
                    if (entry != null) callback.invoke(entry);
                } catch (Exception e) {
                    // Any failure during the lookup is logged and the task still returns the unit
                    // value.
                    SynchronizedLazyImpl lv = TaskUtils.mainHandler;
                    TaskUtils.logError(e, null);
                }
                return UnitObject.instance;
            }
            case 2: {
                Category cat = (Category) tgt;
                Action next = (Action) arg1;
                Analytics.instance.getClass();
                ChannelListManager.applyVisibilityOverride(Analytics.listManager, cat, null, false, 2);
                // The follow-up action is optional and runs only after the override has been
                // applied.
                if (next != null) next.invoke();
                return UnitObject.instance;
            }
            case 3: {
                Activity activity = (Activity) tgt;
                RecordingDialogs.openRecordingOrRecord((Channel) arg1, activity);
                return UnitObject.instance;
            }
            case 4: {
                SelectionMenu menu = (SelectionMenu) tgt;
                Object channelId = arg1;
                // The menu receives a single-item list and the inverse of the item's current
                // checked state, so each call flips that item.
                menu.onSelectionChanged.invoke(Collections.singletonList(channelId), !((Boolean) menu.isChecked.invoke(channelId)).booleanValue());
                menu.updateTitle();
                return UnitObject.instance;
            }
            case 5: {
                ResultHolder callback = (ResultHolder) tgt;
                MediaScanResult scanResult = (MediaScanResult) arg1;
                ArrayList archives = new ArrayList();
                List roots = StoragePaths.getStorageDirectories();
                // Breadth-first walk starting from every storage root; the queue grows as
                // subdirectories are found.
                LinkedList queue = new LinkedList(roots);
                ArrayList files = new ArrayList();
                // Paths already scanned are remembered, so a root listed twice or a directory
                // reached by two routes is read once.
                Set visited = new LinkedHashSet();
                while (true) {
                    File dir = (File) queue.poll();
                    // An empty queue ends the walk: every collected file becomes an archive entry
                    // named after the file.
                    if (dir == null) {
                        for (Object fobj : files) {
                            File f = (File) fobj;
                            archives.add(new ArchiveTriple(f.getName(), null, f));
                        }
                        SynchronizedLazyImpl lv = TaskUtils.mainHandler;
                        // The delay is -1, so the result task is posted to the main handler
                        // without delay.
                        long delayMs = ((Integer) (-1)).longValue();
                        MediaScanResult.PostResultTask task = new MediaScanResult.PostResultTask(callback, scanResult, archives);
                        if (delayMs <= 0) {
                            TaskUtils.mainHandler.getValue().post(task);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(task, delayMs);
                        }
                        return UnitObject.instance;
                    }
                    if (visited.contains(dir.getPath())) continue;
                    visited.add(dir.getPath());
                    try {
                        File[] listing = dir.listFiles();
                        // listFiles returns null for unreadable or non-directory paths; treating
                        // that as empty keeps the walk going.
                        if (listing == null) listing = new File[]{};
                        // Subdirectories are queued and files whose names end with the table's
                        // extension, compared ignoring case, are collected; other entries are
                        // ignored.
                        for (File f : listing) {
                            if (f.isDirectory()) {
                                // Directories whose names start with a dot are not descended into.
                                if (!kotlin.text.StringsKt.startsWith(f.getName(), ".", false)) {
                                    queue.addLast(f);
                                }
                            } else if (f.isFile() && kotlin.text.StringsKt.endsWith(f.getName(), ExtensionTable.get(1), true)) {
                                files.add(f);
                            }
                        }
                    } catch (Exception e) {
                        // A failure in one directory is logged and the scan moves on to the next
                        // queued one.
                        SynchronizedLazyImpl lv = TaskUtils.mainHandler;
                        TaskUtils.logError(e, null);
                    }
                }
            }
            case 6: {
                ResultConsumer consumer = (ResultConsumer) tgt;
                String val = AppUtils.trimToNull((String) arg1);
                consumer.onResult(val);
                return UnitObject.instance;
            }
            case 7: {
                ItemEditor editor = (ItemEditor) tgt;
                Map params = (Map) arg1;
                TextInputDialog dialog = new TextInputDialog(ExecutorFactory.create(3), false, null, null, 30);
                // The dialog is built over the editor's activity; the second callback carries the
                // params map into a DeferredTask of kind 4.
                dialog.buildDialog(editor.activity, new ActionInvoker3(editor, 1), new DeferredTask(editor, 4, params));
                return UnitObject.instance;
            }
            case 8: {
                HashSet selected = (HashSet) tgt;
                ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) arg1;
                // Toggles the entry's id: a present id is removed, an absent one added.
                if (selected.contains(entry.id)) {
                    selected.remove(entry.id);
                } else {
                    selected.add(entry.id);
                }
                return UnitObject.instance;
            }
            case 9: {
                PatternHolder2 patternHolder = (PatternHolder2) tgt;
                CharSequence input = (CharSequence) arg1;
                Matcher m = patternHolder.pattern.matcher(input);
                // Only a match found by scanning from the start of the input yields a result;
                // otherwise null is returned.
                if (m.find(0)) {
                    arg2 = PatternHolder2.find(patternHolder, input); // Kotlin's MatcherMatchResult for this find, which Java cannot build
                }
                return arg2;
            }
            case 14: {
                // A VOD screen's button (MultiClickListener's VodScreen kind), run off the main thread
                // with the progress holder: the screen's group is fetched from its source again, then
                // shown again on the main thread with the selected item focused (VodScreen.SearchTask).
                VodScreen screen = (VodScreen) tgt;
                ResultHolder holder = (ResultHolder) arg1;
                VodItem group = screen.currentGroup;
                VodItem selected = screen.selectedItem();
                // With no current group the reload is skipped, but the SearchTask is still posted
                // with the current selection.
                if (group != null) {
                    ActivityNavigator.reloadGroup(Analytics.navigator, group, null, null, 6);
                }
                TaskUtils.mainHandler.getValue().post(new VodScreen.SearchTask(holder, selected, screen));
                return UnitObject.instance;
            }
            default: {
                // Reached by every kind without its own case.
                StudioActivity act = (StudioActivity) tgt;
                StudioVideoView args = (StudioVideoView) arg1;
                act.showChannelPicker(args);
                return UnitObject.instance;
            }
        }
    }
}
