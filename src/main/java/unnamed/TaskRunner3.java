/*
 * Runnable that performs one of eleven unrelated jobs on a single target object, picked by kind:
 * cache eviction, heap-dump recovery, restoring focus in screens, writing tracer tags, and handing
 * targets to ad library methods or to an executor. The target's type must match the kind, since
 * run casts it without checking. The heap-dump job reads files left by an earlier run, checks them
 * against the current build, builds a WorkManager request for ShrinkDumpWorker and posts it to the
 * main thread, deleting the files on any failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import ru.ok.tracer.heap.dumps.exceptions.ShrinkDumpWorker;

import studio.daldefen.ottnavigator.MainController;

public final class TaskRunner3 implements Runnable {

    /**
     * Cast in run to the type the kind expects; a mismatched pair fails with ClassCastException.
     */
    public final Object target;
    // Selects which task run() performs on the target.
    public final int kind;


    public TaskRunner3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        FocusState focusState = null;
        switch (this.kind) {
            case 0:
                ((EpgRepository) this.target).epgCache.evictAll();
                return;

            case 1: {
                final Context context = (Context) this.target;

                FileCleaner cleaner = FileCleaner.INSTANCE;
                // The context stored here is read back below as ctx, so this assignment must come
                // before that read.
                FileCleaner.appContext = context;

                File tracerDir = Utils.getTracerDir(context);
                GlobalContext globalContext = GlobalContext.INSTANCE;
                GlobalContext.getConfigs().get(Compression.KEY);

                // The temporary dump and metadata files are removed on every run, whether or not a
                // finished dump exists.
                FileCleaner.deleteFileIfExists(FileUtils.child(tracerDir, "dump-tmp.hprof"));
                FileCleaner.deleteFileIfExists(FileUtils.child(tracerDir, "dump-tmp-meta.json"));

                // A new DumpListener is registered on each run; Dumps skips it only if an equal
                // one is already listed.
                Dumps.addListener(new DumpListener());

                Context ctx = FileCleaner.appContext;
                if (ctx != null) {
                    File dumpDir = Utils.getTracerDir(ctx);
                    File dumpFile = FileUtils.child(dumpDir, "dump.hprof");
                    File dumpMetaFile = FileUtils.child(dumpDir, "dump-meta.json");

                    // A dump is processed when either file exists; any exception inside, such as a
                    // bad JSON body, a build mismatch or a failed rename, deletes both files so
                    // the same dump is not processed again.
                    if (dumpFile.exists() || dumpMetaFile.exists()) {
                        try {
                            String dumpMeta = FileUtils.readText(dumpMetaFile);
                            String dumpBuildUuid;
                            String dumpTag;
                            try {
                                JSONObject metaJson = new JSONObject(dumpMeta);
                                dumpBuildUuid = metaJson.optString("buildUuid");
                                // optString returns an empty string for a missing key, so blank
                                // and missing values both become null.
                                if (StringUtils.isBlank(dumpBuildUuid)) {
                                    dumpBuildUuid = null;
                                }

                                dumpTag = metaJson.optString("tag");
                                if (StringUtils.isBlank(dumpTag)) {
                                    dumpTag = null;
                                }
                            } catch (Exception e) {
                                throw new IllegalArgumentException(e);
                            }

                            Utils.deleteOrThrow(dumpMetaFile);

                            BuildInfo buildInfo = GlobalContext.buildInfo;
                            String currentBuildUuid = buildInfo.buildUuid;
                            // A dump written by a different build is rejected, which sends control
                            // to the catch that deletes both files.
                            if (!Objects2.areEqual(dumpBuildUuid, currentBuildUuid)) {
                                throw new IllegalStateException(
                                        ("Dump from different buildUuid. Current " + currentBuildUuid + " != " + dumpBuildUuid).toString());
                            }

                            File heapDir = Utils.getTracerDir(ctx);
                            Utils.ensureDirectory(heapDir);

                            // The millisecond timestamp keeps successive renamed dumps from
                            // overwriting each other.
                            File heapFile = FileUtils.child(heapDir, "HEAP_DUMP_" + System.currentTimeMillis() + ".bin");
                            Utils.renameOrThrow(dumpFile, heapFile);

                            // The worker receives the renamed file's path and the tag, which may
                            // be null.
                            HashMap hashMap = new HashMap();
                            hashMap.put("param_dump_path", heapFile.getPath());
                            hashMap.put("param_tag", dumpTag);
                            androidx.work.Data workData = new androidx.work.Data(hashMap);

                            androidx.work.Data.toByteArrayInternal(workData);
                            androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(ShrinkDumpWorker.class).setInputData(workData).build();
                            DispatchRunnable13 enqueueTask = new DispatchRunnable13(ctx, 2, request);
                            // The built request is handed on through a main-looper Handler, so
                            // that step runs on the main thread rather than on this one.
                            new Handler(Looper.getMainLooper()).post(new DispatchTask7(6, enqueueTask));

                        } catch (Exception e) {
                            FileCleaner.deleteFileIfExists(dumpFile);
                            FileCleaner.deleteFileIfExists(dumpMetaFile);
                        }
                    }
                }

                return;
            }
            case 2: {
                MainController ootMain = (MainController) target;

                // Kind 2 selects the current category again only when the controller is attached
                // with a root view and its category list lacks focus.
                if (ootMain.isAttached() && ootMain.rootView != null) {
                    DpadListController<Category> categoryList = ootMain.categoryList;
                    if (!(categoryList == null ? null : categoryList).recyclerView.hasFocus()) {
                        Category categorySelected = ootMain.getSelectedCategory();
                        if (categorySelected != null) {
                            DpadListController<Category> currentList = ootMain.categoryList;
                            DpadListController<Category> selectable = currentList == null ? null : currentList;
                            selectable.selectItem(categorySelected, null);
                        }
                    }
                }
                return;
            }
            case 3:
                MaxFullscreenAdImpl fullscreenAd = (MaxFullscreenAdImpl) this.target;
                MaxFullscreenAdImpl.l(fullscreenAd);
                return;
            case 4: {
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.target;
                if (vodLibraryFragment.isAttached()) {
                    View view = vodLibraryFragment.rootView;
                    // Kind 4 asks for default focus only outside touch mode, after tabs have
                    // loaded and while nothing in the fragment holds focus.
                    if (view != null && !view.isInTouchMode() && vodLibraryFragment.tabsLoaded && view.findFocus() == null) {
                        Activity activity = vodLibraryFragment.getHostActivity();
                        View currentFocus = activity != null ? activity.getCurrentFocus() : null;
                        androidx.fragment.app.Fragment parentOwner = vodLibraryFragment.getParentFragment();
                        MainController mainController = parentOwner instanceof MainController ? (MainController) parentOwner : null;
                        if (mainController != null) {
                            focusState = mainController.focusState;
                        }
                        // Without a MainController parent focusState stays null, so only an
                        // activity with no focused view lets focus be requested; an open browser
                        // history always blocks it.
                        if ((currentFocus == null || focusState != null && !focusState.shown) && !vodLibraryFragment.hasOpenBrowserHistory()) {
                            vodLibraryFragment.requestDefaultFocus();
                        }
                    }
                }
                return;
            }
            case 5:
                NowPlayingCard nowPlayingFragment = (NowPlayingCard) this.target;
                nowPlayingFragment.updateWaveCenter();
                return;
            case 6: {
                Resource resource = (Resource) this.target;
                // Kind 6 marks the resource loaded before the tag write, so a failed write below
                // still leaves it loaded; every exception from the write is swallowed.
                resource.setState(Resource.State.LOADED);
                try {
                    final Context context = resource.context;
                    final String processName = ProcessNameHolder.getProcessName();

                    final String tracerDirName;
                    // The main process uses the folder tracer; any other process gets tracer- plus
                    // its name with colons turned into dashes and URI-encoded, so process app:sync
                    // becomes tracer-app-sync.
                    if (processName.equals(context.getPackageName())) {
                        tracerDirName = "tracer";
                    } else {
                        tracerDirName = "tracer-" + Uri.encode(processName.replace(':', '-'));
                    }

                    File tracerDir = new File(context.getCacheDir(), tracerDirName);
                    Utils.ensureDirectory(tracerDir);

                    File tagsFile = FileUtils.child(tracerDir, "tags");
                    List tags;
                    // The tags are copied under their own lock and written outside it, so the file
                    // write does not hold the lock.
                    synchronized (resource.tags) {
                        tags = ListUtils.toList(resource.tags);
                    }
                    TagStore.write(tagsFile, tags);
                } catch (Exception e) {

                }
                return;
            }
            case 7: {
                VodHomeScreen vodFragment = (VodHomeScreen) this.target;
                if (vodFragment.isAttached() && vodFragment.rootView != null) {
                    LinearLayout linearLayout = vodFragment.rowContainer;
                    LinearLayout container = linearLayout == null ? null : linearLayout;
                    // Kind 7 restores focus only when the row container holds none.
                    if (!container.hasFocus()) {
                        vodFragment.restoreFocus();
                    }
                }
                return;
            }

            case 8:
                ActionHolder holder = (ActionHolder) this.target;
                // Kind 8 does not run the work itself but queues a MultiTaskAdapter of kind 7 on
                // the holder's executor.
                holder.executor.execute(new MultiTaskAdapter(7, holder));
                return;

            case 9:
                com.applovin.impl.d2 d2Var = (com.applovin.impl.d2) this.target;
                com.applovin.impl.d2.H(d2Var);
                return;

            // Negative kinds and kinds above 9 all land here.
            default:
                com.applovin.impl.q4 q4Var = (com.applovin.impl.q4) this.target;
                com.applovin.impl.q4.o(q4Var);
                return;
        }
    }


    /** Who hears about the heap dumps written (kind 1 adds its DumpListener). */
    public static final class Dumps {
        public static final java.util.concurrent.CopyOnWriteArrayList<DumpListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

        /**
         * An equal listener already in the list is not added again.
         */
        public static void addListener(DumpListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /** The tracer's tags file: one tag a line (the default kind writes it). */
    public static final class TagStore {
        /**
         * Writes each tag's string form followed by a newline, as UTF-8, replacing any previous
         * file contents; an empty list yields an empty file.
         */
        public static void write(File file, List tags) throws java.io.IOException {
            StringBuilder text = new StringBuilder();
            for (Object tag : tags) {
                text.append(tag).append('\n');
            }
            java.nio.file.Files.write(file.toPath(), text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }
}
