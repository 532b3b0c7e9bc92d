/*
 * Builds the Home screen's recordings row and answers the Home tile callbacks for its cards.
 * loadRows reads RecordingRepository, deletes pictures of vanished recordings and keeps the
 * playable ones. It sorts them in-progress first, then later start first, then by id, and turns at
 * most 20 into Cards. stateOf, load and prefetch map a card back to its recording through
 * findRecording. Picture-fetch callbacks compare a digest of the shown state with the static
 * lastStateDigest, so Home refreshes only on visible change. Here the RecPicture set of cached
 * picture names is read and changed only under RecPicture.lock.
 */
package studio.daldefen.ottnavigator.recording;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.res.Resources;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

import unnamed.AppUtils;
import unnamed.Failures;
import unnamed.Card;
import unnamed.Channel;
import unnamed.ChannelListManager;
import unnamed.CollectionUtils;
import unnamed.Analytics;
import unnamed.ConfigFunctions;
import unnamed.ContentGroup;
import unnamed.DateFormats;
import unnamed.FragmentHost;
import unnamed.HomeCategoryCache;
import unnamed.HomeEntry;
import unnamed.ProgramEntry;
import unnamed.ResultFilter;
import unnamed.RowLoader;
import unnamed.StartupTask;
import unnamed.StringExt;
import unnamed.UnitObject;
import unnamed.StringJoiner;
import unnamed.TileDisplay;
import unnamed.TileState;
import unnamed.VodItem;

/**
 * Supplies the Recordings row on the Home screen.
 */
public final class RecordingsProvider implements RowLoader {

    /**
     * Holds the digest from the last refreshIfChanged call that differed. It starts null, so the
     * first call always requests a refresh, and volatile makes each write visible to readers on
     * any thread.
     */
    public static volatile String lastStateDigest;
    public static final RecordingsProvider INSTANCE = new RecordingsProvider();

    /**
     * Only cards of type 1 that carry a recordingId are looked up. A recording that fails
     * isCompleted also yields null, so callers handle it like an unknown card.
     */
    public static Recording findRecording(Card card) {
        String rid = (card.recordingId != null && card.type == 1) ? card.recordingId : null;
        if (rid == null) return null;
        Recording r = RecordingRepository.findRecording(rid);
        return r != null && isCompleted(r) ? r : null;
    }

    /** State label or start date/time, followed by the programme title when it differs. */
    public static String describeRecording(Recording r) {
        String programme = r.title;
        // The recording's own title is appended only when it is non-blank and differs from
        // programTitle. Otherwise it becomes null and filterNotNull drops it below.
        if (StringExt.isBlank(programme) || programme.equals(r.programTitle)) programme = null;
        // Only an in-progress recording gets a state label. The resource is picked by the state's
        // ordinal, and ordinal 1 is further split by kind so that Archive recordings get the
        // downloading label.
        if (r.state == Recording.RecordingState.InProgress) {
            int labelRes;
            switch (r.state.ordinal()) {
                case 0:
                    labelRes = R.string.recording_state_scheduled;
                    break;
                case 1:
                    labelRes = r.kind == Recording.RecordingKind.Archive ? R.string.recording_state_downloading : R.string.recording_in_progress;
                    break;
                case 2:
                    labelRes = R.string.recording_state_completed;
                    break;
                case 3:
                    labelRes = R.string.recording_state_partial;
                    break;
                case 4:
                    labelRes = R.string.recording_state_failed;
                    break;
                case 5:
                    labelRes = R.string.recording_state_missed;
                    break;
                case 6:
                    labelRes = R.string.recording_state_cancelled;
                    break;
                default:
                    // An ordinal outside 0 to 6 goes to Failures.noWhenBranchMatched, and null is
                    // returned after that call.
                    Failures.noWhenBranchMatched();
                    return null;
            }
            Context ctx = BaseApplication.instance;
            // For example, label "L" with a null programme joins to just "L". With programme "P"
            // it gives "L · P".
            return CollectionUtils.joinToString(CollectionUtils.filterNotNull(Arrays.asList(new String[]{ctx.getString(labelRes), programme})), " · ", null, null, null, 62);
        }
        // Non-archive recordings show when capture actually began, if actualStart is above zero.
        // Archive recordings, and those with no actual start, use the scheduled startMillis.
        long when = r.kind != Recording.RecordingKind.Archive && r.actualStart > 0
                ? r.actualStart : r.startMillis;
        String datetime = ConfigFunctions.concat3(DateFormats.formatRelativeDay(when), " ", DateFormats.formatTimeFlag(when, DateFormats.useAltFormat));
        // Capitalises only the first character, in the default locale, because the relative-day
        // text may start lowercase. The length check keeps an empty result from failing at
        // charAt(0).
        if (datetime.length() > 0) {
            char first = datetime.charAt(0);
            datetime = (Character.isLowerCase(first) ? String.valueOf(first).toUpperCase(Locale.getDefault())
                    : String.valueOf(first)) + datetime.substring(1);
        }
        return CollectionUtils.joinToString(CollectionUtils.filterNotNull(Arrays.asList(new String[]{datetime, programme})), " · ", null, null, null, 62);
    }

    /**
     * A recording is playable when it is not flagged invalid, has a positive expectedMillis, and
     * its state is InProgress, Completed or Partial. Any other state, Scheduled included, fails.
     */
    public static boolean isCompleted(Recording r) {
        return !r.invalid && r.expectedMillis > 0 &&
                (r.state == Recording.RecordingState.InProgress
                        || r.state == Recording.RecordingState.Completed
                        || r.state == Recording.RecordingState.Partial);
    }

    public final List<Recording> getFinishedRecordings() {
        // Returns an empty list when recordings are unavailable. Otherwise it returns the
        // repository list filtered by isCompleted, in repository order.
        if (!isAvailable()) return Collections.emptyList();
        List<Recording> all = RecordingRepository.getRecordings();
        Collection finished = new ArrayList();
        for (Object element : all) {
            Recording it = (Recording) element;
            if (isCompleted(it)) finished.add(element);
        }
        return (List<Recording>) finished;
    }

    public final boolean isAvailable() {
        // All three conditions must hold: the global disabled flag is off, recording storage is
        // available, and the application reports support.
        return !AppGlobals.disabledFlag
                && RecordingStorage.isStorageAvailable()
                && BaseApplication.instance.isSupported();
    }

    /** True if any recording is playable or scheduled. */
    public final boolean hasActiveRecordings() {
        // Reads RecordingDialogs.getVisibleRecordings rather than the repository, and stops at the
        // first recording that is playable or Scheduled.
        if (!isAvailable()) return false;
        for (Recording r : RecordingDialogs.getVisibleRecordings()) {
            if (isCompleted(r) || r.state == Recording.RecordingState.Scheduled) return true;
        }
        return false;
    }

    public final String computeStateDigest() {
        // Rolling 17/31 hash over the playable recordings in repository order, so reordering
        // changes it. Each term hashes the id, state key, programme title, watched seconds (only
        // for live states), the resumable flag and picture presence. Unavailable gives "-" and an
        // empty list gives "17", so these two cases never collide.
        if (!isAvailable()) return "-";
        int result = 17;
        for (Recording r : getFinishedRecordings()) {
            int hash = 31 * result;
            boolean hasPicture;
            // The picture id set is shared with loadRows, which removes entries, so it is
            // read under RecPicture.lock.
            synchronized (RecPicture.lock) {
                hasPicture = RecPicture.loadCachedNames().contains(r.id);
            }
            Object[] elements = {r.id, r.state.key, r.programTitle,
                    r.state.live ? r.watchedSeconds : 0, r.resumable,
                    hasPicture};
            result = hash + Arrays.asList(elements).hashCode();
        }
        return String.valueOf(result);
    }

    /** Requests a Home refresh only when the recordings shown have changed. */
    public final void refreshIfChanged() {
        String digest = computeStateDigest();
        // Objects.equals copes with the initial null, which never equals a computed digest.
        if (Objects.equals(digest, lastStateDigest)) return;
        lastStateDigest = digest;
        HomeCategoryCache.requestRefreshMasked(3, false);
    }

    public final String getChannelName(Card card) {
        Recording r = findRecording(card);
        if (r != null) {
            // The live channel list's display name wins. The name stored on the recording is used
            // when the channel is missing or has no display name, and a null or blank result
            // returns null.
            Channel channel = ChannelListManager.findChannel(Analytics.channelManager, r.channelKey);
            String name;
            if (channel == null || (name = channel.displayName()) == null) {
                name = r.channelName;
            }
            if (name != null && !StringExt.isBlank(name)) return name;
        }
        return null;
    }

    /** Always rows or empty, and never padded; with at least one recording the row is real. */
    @Override
    public final List<HomeEntry> loadRows(ResultFilter filter) {
        if (!isAvailable()) return Collections.emptyList();
        List<Recording> all = RecordingRepository.getRecordings();
        // Delete stored pictures whose recording no longer exists.
        HashSet<String> knownIds = new HashSet<>();
        for (Recording r : all) {
            knownIds.add(r.id);
        }
        // Orphan ids are gathered under the lock. Their files are deleted outside it, so readers
        // of the set are not blocked during file I/O, and then the ids are removed under the lock
        // again.
        ArrayList<String> orphanIds = new ArrayList<>();
        synchronized (RecPicture.lock) {
            for (String id : RecPicture.loadCachedNames()) {
                if (!knownIds.contains(id)) orphanIds.add(id);
            }
        }
        if (!orphanIds.isEmpty()) {
            for (String id : orphanIds) {
                RecPicture.pictureFile(id).delete();
            }
            synchronized (RecPicture.lock) {
                // Only the gathered orphan ids are removed, so any name added to the set in the
                // meantime is kept.
                RecPicture.loadCachedNames().removeAll((Collection) CollectionUtils.toSet(orphanIds));
            }
        }
        List<Recording> completed = new ArrayList<>();
        for (Recording r : all) {
            if (isCompleted(r)) completed.add(r);
        }
        // With no playable recording there is no row at all, and no picture fetch is started.
        if (completed.isEmpty()) return Collections.emptyList();
        for (Recording r : completed) {
            // Starts a picture fetch for every playable recording.
            // A saved picture changes the digest, so Home is refreshed to show it.
            RecPicture.enqueueFetch(r, () -> {
                // refreshIfChanged compares digests, so several fetch callbacks cause a Home
                // refresh only when the visible state actually changed.
                refreshIfChanged();
                return UnitObject.INSTANCE;
            });
        }
        // In-progress recordings first, then by createdMillis descending, then by id.
        List<Recording> sorted = CollectionUtils.sortedWith(completed,
                new IdTieBreakComparator(new StartTimeComparator(new ActiveFirstComparator())));
        String label = BaseApplication.instance.getString(R.string.recordings);
        // Taking 20 after sorting keeps the first 20 in sort order, so in-progress recordings
        // always make the cut before older ones.
        List<Recording> limited = CollectionUtils.take(sorted, 20);
        Collection cards = new ArrayList(CollectionUtils.collectionSizeOrDefault(limited, 10));
        for (Object item : limited) {
            Recording it = (Recording) item;
            cards.add(toMediaItem(it));
        }
        List items = (List) cards;
        return Collections.singletonList(new HomeEntry("recordings", HomeEntry.EntryKind.Recordings, label, items, "rec", 220, false, 3, 64));
    }

    @Override
    public final TileState stateOf(Card card) {
        Recording r = findRecording(card);
        if (r == null) {
            // For a card without a playable recording, the remaining seconds come from the card
            // itself. For example, progress 600 and duration 3600 give 3000, while no progress, or
            // progress at or past the duration, gives 0.
            int durSec = card.progress > 0 && card.duration > card.progress ? card.duration - card.progress : 0;
            return new TileState(card.title, durSec, card.getProgressFraction(), false, false, null, 248);
        }
        Recording.RecordingState state = r.state;
        long total = r.durationMillis;
        // The resume position counts only for live states.
        int resumeAt = state.live ? r.watchedSeconds : 0;
        // Resume is offered only before anything has been watched, and only for a live state whose
        // recording has the resumable flag set.
        boolean resumable = r.resumable && state.live && r.watchedSeconds <= 0;
        // Gives the remaining seconds: durationMillis 3,600,000 with resumeAt 600 gives 3600 - 600
        // = 3000. Without a resume point it is 0.
        int durSec = resumeAt > 0 ? (int) (total / 1000) - resumeAt : 0;
        float fraction = -1f;
        // The fraction stays -1 without a resume point or with zero duration, which also avoids
        // dividing by zero. Otherwise 600 s of 3,600,000 ms gives about 0.167, clamped to the
        // range 0 to 1.
        if (resumeAt > 0 && total > 0) {
            fraction = Math.max(0.0f, Math.min(resumeAt * 1000.0f / total, 1.0f));
        }
        return new TileState(describeRecording(r), durSec, fraction, resumable, state == Recording.RecordingState.InProgress, null, 192);
    }

    /** Title, summary and poster for a tile. */
    @Override
    public final TileDisplay buildDisplay(HomeEntry row, Card match, Object rendererTag, Resources resources) {
        String title = match.getDisplayTitle();
        VodItem item = match.item;
        String description = AppUtils.trimToNull(item.info.getSummary());
        // A missing or blank summary becomes an empty description rather than null.
        if (description == null) description = "";
        // The poster prefers item.sortKey and falls back to info.posterUrl, and an empty string
        // ends up as null.
        String poster = item.sortKey;
        if (poster == null) poster = item.info.posterUrl;
        if (poster == null || poster.length() <= 0) poster = null;
        return new TileDisplay(title, "", description, poster);
    }

    @Override
    public final void load(FragmentHost hostFragment, HomeEntry homeRow, Card match) {
        final FragmentActivity fragment = hostFragment.getActivity();
        // Without an attached activity nothing happens, because the recording calls below take the
        // activity.
        if (fragment == null) return;
        Recording r = findRecording(match);
        // A card that maps to a playable recording starts it through startRecordingIfPremium. Any
        // other card only triggers a Home refresh, so the row can be rebuilt.
        if (r != null) {
            RecordingDialogs.startRecordingIfPremium(fragment, r);
            return;
        }
        HomeCategoryCache.requestRefreshMasked(3, false);
    }

    @Override
    public final void prefetch(FragmentHost hostFragment, HomeEntry homeRow, Card match) {
        final FragmentActivity fragment = hostFragment.getActivity();
        if (fragment == null) return;
        Recording r = findRecording(match);
        // Resolves the card the same way as load, but a resolved recording opens its details
        // dialog instead of starting.
        if (r != null) {
            RecordingDialogs.showRecordingDetails(fragment, r, new StartupTask(21));
            return;
        }
        HomeCategoryCache.requestRefreshMasked(3, false);
    }

    /** Home card for a recording. */
    public static Card toMediaItem(Recording r) {
        VodItem item = new VodItem(null, ContentGroup.Show);
        item.index = r.sortIndex;
        ProgramEntry info = item.info;
        info.title = r.programTitle;
        info.summary = r.subtitle;
        // Poster: the stored recording picture if there is one, else the recording's file path.
        boolean hasPicture;
        synchronized (RecPicture.lock) {
            hasPicture = RecPicture.loadCachedNames().contains(r.id);
        }
        String poster = hasPicture ? RecPicture.pictureFile(r.id).getAbsolutePath()
                : (r.filePath != null && !StringExt.isBlank(r.filePath) ? r.filePath : null);
        info.posterUrl = poster;
        // The external id is the recording id with a "rec:" prefix.
        String externalId = "rec:".concat(r.id);
        String description = describeRecording(r);
        // Watched seconds are carried only for live states, matching stateOf. The duration is
        // converted from milliseconds to whole seconds, dropping any remainder.
        int progress = r.state.live ? r.watchedSeconds : 0;
        int duration = (int) (r.durationMillis / 1000);
        String recordingId = r.id;
        // A blank channel key is stored as null.
        String channelId = !StringExt.isBlank(r.channelKey) ? r.channelKey : null;
        long lastPlayed = r.lastPlayed;
        return new Card(item, externalId, false, description, progress, duration, null, 0L, 1, recordingId, channelId, 0, lastPlayed, 4544);
    }

}
