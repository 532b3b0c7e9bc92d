/*
 * Runs one of the behaviours below against a single target object. The kind number given at
 * construction picks the branch, and each branch casts the target to the type it expects, so a
 * kind paired with the wrong target fails with ClassCastException when invoked. Branches that only
 * act return UnitObject.instance. The others return a computed value: a size pair, a pixel
 * dimension, a recording storage, a list of search strings, a cache directory or a boolean.
 * Several branches hand their work to the main thread through TaskUtils.mainHandler instead of
 * running it inline, and any kind outside 0 to 23 falls to the default branch, which edits the
 * recent-programmes log.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.SparseArray;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.videolan.libvlc.MediaPlayer;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.search.GlobalSearchProvider;

/**
 * Both fields are final, so repeated invoke calls always run the same branch on the same target
 * object.
 */
public final class ActionTask6 implements Action {
    public final int kind;
    public final Object target;

    public ActionTask6(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
        case 23: {
            ((VodPlayMenu) target).playerState.showSleepTimerMenu();
            return UnitObject.instance;
        }
        case 22: {
            return ((MainActivity2) target).resolve();
        }
        case 21: {
            final VodPlayer vodPlayer = (VodPlayer) target;
            // Both surface sizes are narrowed with an int cast before boxing, with width first and
            // height second in the pair.
            return new KotlinPair<Integer, Integer>((int) vodPlayer.surfaceWidth, (int) vodPlayer.surfaceHeight);
        }
        case 20: {
            // The padding_normal dimension comes back in whole pixels as a boxed Integer.
            return ((VodHomeScreen) target).getResources().getDimensionPixelSize(R.dimen.padding_normal);
        }
        case 19: {
            ChannelPresenter.open((ChannelPresenter) target, null, null, null, null, 31);
            return UnitObject.instance;
        }
        case 18: {
            final StudioActivity studioActivity = (StudioActivity) target;
            studioActivity.openFullscreenPlayer();
            return UnitObject.instance;
        }
        case 17: {
            ((MediaPlayer) target).play();
            return UnitObject.instance;
        }
        case 16: {
            ((PlaylistLoader.LoadTask) target).execute();
            return UnitObject.instance;
        }
        case 15: {
            final PlaylistLoader playlistLoader = (PlaylistLoader) target;
            // The latest SEARCH_HISTORY event is read, and when none is recorded nothing is
            // scheduled.
            final LogEvent event = LogHub.SEARCH_HISTORY.current();
            if (event == null) {
                return UnitObject.instance;
            }
            final String joined = event.values.get("list");
            // A missing "list" value is handled like an empty history, so no update is posted.
            if (joined != null) {
                // the stored value is a "^"-separated list; empty parts are skipped
                ArrayList names = new ArrayList<>();
                // For example "a^^b" splits into "a", "" and "b", and names ends up as ["a", "b"].
                for (Object part : (Iterable) StringUtils.split(joined, new String[] { "^" }, 0, 6)) {
                    if (((String) part).length() > 0) {
                        names.add(part);
                    }
                }
                if (!names.isEmpty()) {
                    final View view = playlistLoader.view;
                    final long delayMs = -1L;
                    // The view is held only weakly, so a queued update does not keep a detached
                    // view alive; with a null view the update gets a null reference.
                    WeakReference<View> reference = null;
                    if (view != null) {
                        reference = new WeakReference<>(view);
                    }
                    final ViewBoundUpdate task = new ViewBoundUpdate(reference, playlistLoader, names);
                    // Because delayMs is -1, the update is posted to the main handler with no
                    // delay.
                    if (delayMs <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delayMs);
                    }
                }
            }
            return UnitObject.instance;
        }
        case 14: {
            final String path = (String) target;
            // A blank or missing recording login becomes null, while the password is passed on
            // exactly as read, even if blank.
            String login = PrefKeys.recordingLogin.getString(true);
            if (login == null || StringUtils.isBlank(login)) {
                login = null;
            }
            final String password = PrefKeys.recordingPassword.getString(true);
            final MultiValueMap<String, Storage> storageCache = studio.daldefen.ottnavigator.recording.RecordingStorage.fileCache;
            if (kotlin.text.StringsKt.startsWith(path, "content://", false)) {
                return new DocumentTreeStorage(path, BaseApplication.instance);
            }
            if (kotlin.text.StringsKt.startsWith(path, "smb://", true)) {
                return new RecordingStorage(BaseApplication.instance, new SmbFileSource(path, login, password));
            }
            if (studio.daldefen.ottnavigator.recording.RecordingStorage.isHttpUrl(path)) {
                final BaseApplication application = BaseApplication.instance;
                final okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) HttpUtils.defaultClient.getValue();
                return new RecordingStorage(application, new WebDavStorage(path, login, password, client));
            }
            return new FileStorage(path);
        }
        case 13:
            ((ItemEditor) target).buildMenu();
            return UnitObject.instance;
        case 12:
            ((ProgrammeDetailDialog) target).requestLoad();
            return UnitObject.instance;
        case 11: {
            final PlaybackController playbackController = (PlaybackController) target;
            PlayerLauncher.postDelayedCheck(playbackController, true);
            return UnitObject.instance;
        }
        case 10:
            ((DelegatedAction) target).invoke();
            return UnitObject.instance;
        case 9: {
            final RecyclerOwner recyclerOwner = (RecyclerOwner) target;
            // The category whose items the grid shows (the library menu's header names it).
            final VodCategory source = recyclerOwner.pendingCategory;
            // The category is opened only when it exists and has at least one item; a missing or
            // empty category is silently ignored.
            if (source != null && !((Collection) source.items).isEmpty()) {
                recyclerOwner.openCategory(source);
            }
            return UnitObject.instance;
        }
        case 8: {
            final MainController mainController = (MainController) target;
            mainController.refresh(true, false);
            return UnitObject.instance;
        }
        case 7: {
            final Context context = (BaseApplication) target;
            final Context applicationContext = context.getApplicationContext();
            // leaving this block early skips the "disk is full" warning
            warning: {
                try {
                    // From API 30 (R) the check uses StorageManager's allocatable bytes for the
                    // volume holding the files directory. Older versions read the available bytes
                    // of that directory through StatFs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        final StorageManager storageManager = context.getSystemService(StorageManager.class);
                        if (storageManager == null) {
                            break warning;
                        }
                        final UUID uuidForPath = storageManager.getUuidForPath(applicationContext.getFilesDir());
                        // Bytes are divided by 1048576 (1 MiB) with integer division, so 500.9 MiB
                        // counts as 500.
                        final long freeMb = storageManager.getAllocatableBytes(uuidForPath) / 1048576L;
                        // Above 500 MiB there is no warning. From 100 to 500 MiB inclusive it
                        // tries to reserve 100 MiB (104857600 bytes) and warns only if that
                        // throws. Below 100 MiB the storage-management launcher is posted to run
                        // after 1000 ms and the warning is shown as well. For example, 300 MiB
                        // leads to a reservation attempt, and 50 MiB to both the launcher and the
                        // warning.
                        if (freeMb > 500L) {
                            break warning;
                        }
                        if (freeMb >= 100L) {
                            try {
                                storageManager.allocateBytes(uuidForPath, 104857600L);
                                break warning;
                            } catch (IOException e) {
                                // allocation failed, warn below
                            }
                        } else {
                            final long delayMs = 1000L;
                            final ManageStorageLauncher launcher = new ManageStorageLauncher(context);
                            if (delayMs <= 0L) {
                                TaskUtils.mainHandler.getValue().post(launcher);
                            } else {
                                TaskUtils.mainHandler.getValue().postDelayed(launcher, delayMs);
                            }
                        }
                    } else {
                        final String absolutePath = context.getFilesDir().getAbsolutePath();
                        // Below API 30 only the amount matters: more than 100 MiB available skips
                        // the warning, and 100 MiB or less shows it, with no reservation and no
                        // launcher.
                        if (new StatFs(absolutePath).getAvailableBytes() / 1048576L > 100L) {
                            break warning;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while checking is reported and also skips the warning, so a
                    // failed check shows no message.
                    Log2.report(e, null);
                    break warning;
                }
                // This is reached only when no break left the block: after a failed reservation,
                // on the under-100 MiB path, or when StatFs reports 100 MiB or less. The message
                // is shown with a null first context argument, then ViewsInitLambda(9, context) is
                // run on the main thread.
                UiUtils.showMessage(UiUtils.INSTANCE, null, BaseApplication.instance.getString(R.string.disk_is_full));
                TaskUtils.runOnMainThread(new ViewsInitLambda(9, context));
            }
            return UnitObject.instance;
        }
        case 6: {
            final SearchTerms.Entry entry = (SearchTerms.Entry) target;
            final String first = entry.first;
            // With no first term the result is an empty list; a missing second term alone only
            // drops the second element.
            if (first == null) {
                return EmptyList.INSTANCE;
            }
            final Holder<SparseArray<String>> stringCache = StringTable.cache;
            final String escapedFirst = TextEscaper.INSTANCE.escape(first);
            final String second = entry.second;
            String escapedSecond = null;
            if (second != null) {
                escapedSecond = TextEscaper.INSTANCE.escape(second);
            }
            if (escapedSecond == null) {
                // Each element is a space, the escaped term and "=", so one term gives a
                // one-element list and two terms give two elements, first term then second.
                return Collections.singletonList(" " + escapedFirst + "=");
            }
            return Arrays.asList(new String[] { PaddingUtils.concat(" ", escapedFirst, "="), PaddingUtils.concat(" ", escapedSecond, "=") });
        }
        case 5: {
            final Context context = (Context) target;
            final Bitmap.Config[] configs = BitmapConfigs.allowedConfigs;
            final File cacheDir = context.getCacheDir();
            // The mkdirs result is ignored, and an existing directory is returned as it is. A null
            // cache directory goes to Checks.fail, and null is returned if that call returns.
            if (cacheDir != null) {
                cacheDir.mkdirs();
                return cacheDir;
            }
            Checks.fail("cacheDir == null");
            return null;
        }
        case 4: {
            final GlobalSearchProvider provider = (GlobalSearchProvider) target;
            try {
                final Context context = provider.getContext();
                if (context != null) {
                    final ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.notifyChange(Uri.parse("content://" + provider.uriBase.getValue() + ".search"
                                + "/search_suggest_query"), null);
                    }
                }
            } catch (Exception e) {
                Log2.report(e, null);
            }
            return UnitObject.instance;
        }
        case 3: {
            final SubtitleSearch subtitleSearch = (SubtitleSearch) target;
            final String title = BaseApplication.instance.getString(R.string.subs_other_language);
            // The sheet lists first one combined row for the codes
            // SubtitleSearch.getLanguageCodes() yields, marked when no query language is set, then
            // one row for each remaining language.
            final OptionSheet sheet = new OptionSheet(14, null, title, false);
            // The combined row's label joins these codes with ", " through SwitchFunction5, and
            // picking it runs LambdaTask(5, subtitleSearch).
            final ArrayList languageCodes = IterableUtils.flatten((Iterable) SubtitleSearch.getLanguageCodes());
            OptionSheet.addOption(sheet, CollectionUtils.joinToString(languageCodes, ", ", null, null, new SwitchFunction5(subtitleSearch), 30),
                    null, null, false, false, null, null, null, null, null, subtitleSearch.query == null,
                    subtitleSearch.query == null, null, null, false, null, null, null,
                    new LambdaTask(5, subtitleSearch), 521214);
            String preferred = null;
            // The subtitle-language setting is normalised and kept as preferred only if
            // OpenSubtitlesClient supports it. Otherwise preferred stays null and filterNotNull
            // drops it below.
            final String code = SubtitleBuilder.normalizeLanguage(SettingsDefaults2.subtitleLanguage.get());
            if (code != null && OpenSubtitlesClient.supportedLanguages.contains(code)) {
                preferred = code;
            }
            // the preferred language comes first, then the other supported ones in sorted order
            final ArrayList firstChoices = new ArrayList<>();
            for (Object item : (Iterable) kotlin.collections.CollectionsKt.filterNotNull(ArrayUtils.toList(new String[] { preferred, "" }))) {
                // Codes already covered by the combined row are not listed again.
                if (!languageCodes.contains((String) item)) {
                    firstChoices.add(item);
                }
            }
            final ArrayList others = new ArrayList<>();
            for (Object item : (Iterable) OpenSubtitlesClient.supportedLanguages) {
                final String language = (String) item;
                // Codes shown in the combined row or already in firstChoices are skipped, so no
                // language appears twice.
                if (!languageCodes.contains(language) && !firstChoices.contains(language)) {
                    others.add(item);
                }
            }
            // firstChoices keeps its order; only the remaining languages are sorted, with
            // SortKeyComparator.
            final ArrayList ordered = (ArrayList) ListUtils.plus(firstChoices,
                    (Iterable) CollectionUtils.sortedWith(others, new SortKeyComparator(subtitleSearch)));
            final int size = ordered.size();
            for (int i = 0; i < size; i++) {
                final String language = (String) ordered.get(i);
                // Each row is marked when its code equals the current query, and picking it runs
                // SelectLanguageAction with that code.
                OptionSheet.addOption(sheet, SubtitleSearch.formatLanguageName(language), null, null, false, false, null, null,
                        null, null, null, Objects2.equal(language, subtitleSearch.query),
                        Objects2.equal(language, subtitleSearch.query), null, null, false, null, null, null,
                        new SelectLanguageAction(subtitleSearch, language), 521214);
            }
            sheet.show(subtitleSearch.activity);
            return UnitObject.instance;
        }
        case 2: {
            final BaseScreen screen = (ItemsScreen) target;
            final List<ItemsScreen.Entry> entries = ItemsScreen.ENTRIES;
            // The result is true only when the screen is active and already holds content.
            return screen.isActive() && screen.content != null;
        }
        case 1: {
            final ProviderMenu2 menu = (ProviderMenu2) target;
            final String name = StringTable.decryptString(82);
            // The provider type name comes from StringTable.decryptString(82), and an unknown type
            // ends the action without opening anything.
            final ProviderConfig info = ProviderRegistry.lookupType(name);
            if (info == null) {
                return UnitObject.instance;
            }
            final ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry(name, info.getLabel(), info);
            // The dialog key is the type name followed by NameSuffixes.get(0). The ProviderDialog
            // is only constructed here, and no reference to it is kept.
            final String key = entry.name + NameSuffixes.get(0);
            new ProviderDialog(menu.activity, menu.host, key, entry);
            return UnitObject.instance;
        }
        case 0: {
            final SettingsScreen2 screen = (SettingsScreen2) target;
            // The generic error message is shown against the settings screen's activity.
            UiUtils.showMessage(UiUtils.INSTANCE, screen.activity, BaseApplication.instance.getString(R.string.error_occurred));
            return UnitObject.instance;
        }
        // This handles every kind other than 0 to 23, and the target is the programme to drop from
        // RECENT_PROGRAMS.
        default:
            final ProgramEntry removed = (ProgramEntry) target;
            final LogHub hub = LogHub.RECENT_PROGRAMS;
            final LogEvent event = hub.current();
            // With no current event, or no packet in it, there is nothing to remove and no event
            // is posted.
            if (event == null) {
                return UnitObject.instance;
            }
            final EpgsPacket epgsPacket = (EpgsPacket) event.packet;
            if (epgsPacket == null) {
                return UnitObject.instance;
            }
            // keep every entry except the one matching the removed programme
            final ArrayList items = new ArrayList<>();
            for (Object item : (Iterable) epgsPacket.items) {
                final ProgramEntry programEntry = (ProgramEntry) item;
                // An entry matches when its title, season number, episode number and episode title
                // all agree, with titles compared through Objects2.equal and numbers with ==.
                // Every match is dropped, so duplicates go together.
                if (Objects2.equal(programEntry.title, removed.title) && programEntry.seasonNumber == removed.seasonNumber
                        && programEntry.episodeNumber == removed.episodeNumber
                        && Objects2.equal(programEntry.episodeTitle, removed.episodeTitle)) {
                    continue;
                }
                items.add(item);
            }
            // A new packet with the kept entries is posted in a new LogEvent even when nothing
            // matched. The old packet's list is left as it was.
            final EpgsPacket epgsPacket2 = new EpgsPacket(items);
            hub.post(new LogEvent(null, null, epgsPacket2, 7));
            return UnitObject.instance;
        }
    }
}
