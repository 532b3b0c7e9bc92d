/*
 * Lists recordings in a screen section and keeps the list current. getSortedRecordings puts
 * in-progress recordings first, then scheduled, then finished ones. refresh passes a title with
 * storage usage, that list and the item to select to onSelect. load subscribes the listener to the
 * repository's change listeners and schedules a storage task; reset undoes the subscription. The
 * row adapter binds icon, title, details, problem badge and live progress, and taps open the
 * details dialog through bindItem.
 */
package studio.daldefen.ottnavigator.recording;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

import unnamed.ActionLambda;
import unnamed.Analytics;
import unnamed.BaseItemBinder;
import unnamed.Channel;
import unnamed.ChannelListManager;
import unnamed.DisplayTitleMapper;
import unnamed.IntBox;
import unnamed.ItemBinder;
import unnamed.LayoutAdapter;
import unnamed.ListItem;
import unnamed.ListUtils;
import unnamed.Objects2;
import unnamed.OptionSheet;
import unnamed.PlayerLambda;
import unnamed.SortComparator3;
import unnamed.StorageRefreshTask;
import unnamed.Strings2;
import unnamed.SwitchTask3;
import unnamed.SwitchingSupplier;
import unnamed.TaskUtils;
import unnamed.TileAction;
import unnamed.TripleHandler;

/**
 * Screen section that lists recordings. It listens for repository changes between load and
 * reset.
 */
public final class RecordingsAdapter extends BaseItemBinder<RecyclerView.ViewHolder, Object> {

    public final Activity activity;
    /**
     * Set to the current time by each refresh.
     */
    public long lastRefreshTime;
    /**
     * Display titles of the sorted recordings joined together, rebuilt on each refresh.
     */
    public String summaryText;
    public final ActionLambda listener;
    /**
     * -1 means free space is unknown; volatile so a value written on another thread is seen by the
     * next summary.
     */
    public volatile long freeBytes;
    /**
     * The recording last opened in the details dialog; refresh(true) uses its id to keep it
     * selected.
     */
    public Recording selectedRecording;

    public RecordingsAdapter(Activity activity) {
        super(new SwitchingSupplier(22), true);
        this.activity = activity;
        this.listener = new ActionLambda(22, this);
        this.summaryText = "";
        this.freeBytes = -1L;
    }

    /**
     * Each recording joins a group by state: RECORDING, SCHEDULED, or state.finished; a recording
     * passing none of the three tests is not listed.
     */
    public static ArrayList getSortedRecordings() {
        List recordings = RecordingDialogs.getVisibleRecordings();
        List inProgress = new ArrayList<>();
        for (Object next : recordings) {
            if (((Recording) next).state == Recording.RecordingState.RECORDING) {
                inProgress.add(next);
            }
        }
        List items = ListUtils.sortedWith(inProgress, new SortComparator3(2));
        List scheduled = new ArrayList<>();
        for (Object next2 : recordings) {
            if (((Recording) next2).state == Recording.RecordingState.SCHEDULED) {
                scheduled.add(next2);
            }
        }
        List list2 = ListUtils.sortedWith(scheduled, new IntBox(4));
        List finished = new ArrayList<>();
        for (Object next3 : recordings) {
            if (((Recording) next3).state.finished) {
                finished.add(next3);
            }
        }
        // Concatenates in-progress, then scheduled, then finished, each group sorted by its own
        // comparator.
        return new ArrayList(ListUtils.plus(ListUtils.plus((Collection) items, (Iterable) list2), (Iterable) ListUtils.sortedWith(finished, new IdTieBreakComparator(new StartTimeComparator(new ActiveFirstComparator())))));
    }


    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public final void load() {
        // Registers before the first refresh, so any reload from now on also refreshes this
        // section.
        RecordingRepository.changeListeners.add(this.listener);
        refresh(false);
        String storagePath = RecordingStorage.getStoragePath();
        // Without a chosen storage path, no storage task is scheduled and freeBytes keeps its
        // value.
        if (storagePath == null) {
            return;
        }
        TaskUtils.schedule2(new StorageRefreshTask(storagePath, this));
    }

    @Override
    public final void reset() {
        // Undoes the registration from load, so a dismissed screen is no longer refreshed.
        RecordingRepository.changeListeners.remove(this.listener);
        onDismiss.invoke();
        onStart.invoke();
    }

    @Override
    public final void onPrepare(OptionSheet optionSheet) {
        String summary = getStorageSummary();
        // The summary line is added only when getStorageSummary has something to show.
        if (summary != null) {
            OptionSheet.addSummary(optionSheet, Strings2.concat3(
                    BaseApplication.instance.getString(R.string.recordings),
                    ": ",
                    summary
            ), null, 2);
        }
        String string = BaseApplication.instance.getString(R.string.recording_setup_title);
        String storagePath = RecordingStorage.getStoragePath();
        // With no storage path set, the option shows the "not set" text instead of a storage name.
        String displayName = storagePath == null
                ? BaseApplication.instance.getString(R.string.recording_storage_not_set)
                : RecordingStorage.getDisplayName(
                storagePath,
                BaseApplication.instance.getString(R.string.recording_storage_internal),
                BaseApplication.instance.getString(R.string.recording_storage_external)
        );
        OptionSheet.addOption(optionSheet, string, displayName, null, false, false, null, 1902, null, null, null, null, false, null, null, false, null, null, null, new TileAction(11, this), 524220);
    }


    @Override
    public void bindItem(Object item) {
        Recording recording = (Recording) item;
        // Remembered so a later refresh(true) can select this recording again.
        selectedRecording = recording;
        RecordingDialogs.showRecordingDetails(activity, recording, new SwitchTask3(17, this));
    }

    @Override
    public final ItemBinder<RecyclerView.ViewHolder, Object> createAdapter() {
        PlayerLambda rh = new PlayerLambda(16);
        return (ItemBinder<RecyclerView.ViewHolder, Object>) (ItemBinder) new LayoutAdapter(R.layout.d_list_item_recording, rh) {
            @Override
            public final void bind(RecyclerView.ViewHolder e, Object obj) {
                RecordingViewHolder holder = (RecordingViewHolder) e;
                Recording recording = (Recording) obj;
                Channel channel = ChannelListManager.findChannel(Analytics.channelManager, recording.channelId);
                Recording.RecordingState state = recording.state;
                String channelName = recording.channelName;
                String title = recording.title;
                // When the channel is no longer in the channel list, the logo URL stored with the
                // recording is used.
                if (channel != null) {
                    holder.channelIcon.loadChannelLogo(channel);
                } else {
                    holder.channelIcon.loadPictureUrl(recording.logoUrl);
                }
                TextView titleView = holder.titleView;
                titleView.setText(title);
                TextView infoView = holder.infoView;
                Activity activity = RecordingsAdapter.this.activity;
                // The channel name is not repeated when it equals the title: title "News" on
                // channel "News" shows only the details, otherwise "News · details".
                CharSequence recordingDetails = Objects2.equals(title, channelName)
                        ? RecordingDialogs.describeRecording(activity, recording)
                        : Strings2.concat3(channelName, " · ", RecordingDialogs.describeRecording(activity, recording));
                infoView.setText(recordingDetails);
                LiveProgressView progressView = holder.progressView;
                CharSequence charSequence;
                // Only ordinals 3 to 5 get a problem message; the badge is hidden whenever the
                // message is null.
                switch (state.ordinal()) {
                    case 3:
                    case 4:
                    case 5:
                        charSequence = RecordingDialogs.problemMessage(recording.problem);
                        break;
                    default:
                        charSequence = null;
                        break;
                }
                holder.badgeView.setVisibility(charSequence != null ? View.VISIBLE : View.GONE);
                holder.badgeView.setText(charSequence);
                // Progress appears only for a live recording in progress; times go in seconds as
                // int, so an actualStart of 90,000 ms becomes 90.
                if (state == Recording.RecordingState.RECORDING && recording.kind == Recording.RecordingKind.Live) {
                    progressView.setVisibility(View.VISIBLE);
                    LiveProgressView.refreshProgress(
                            progressView,
                            new ListItem(
                                    (int) (recording.actualStart / 1000L),
                                    title,
                                    (int) (recording.actualEnd / 1000L),
                                    recording.channelId
                            )
                    );
                } else {
                    progressView.setVisibility(View.GONE);
                }
                // Click and long click both open the details; returning true marks the long click
                // as handled.
                holder.itemView.setOnClickListener(v -> RecordingsAdapter.this.bindItem(obj));
                holder.itemView.setOnLongClickListener(v -> {
                    RecordingsAdapter.this.bindItem(obj);
                    return true;
                });
            }
        };
    }

    /**
     * With refresh true, the previously selected recording is found again by id; otherwise, or
     * when it is gone, the first item is selected, or none if the list is empty.
     */
    public final void refresh(boolean refresh) {
        ArrayList recordings = getSortedRecordings();
        summaryText = ListUtils.joinToString(recordings, null, null, null, new DisplayTitleMapper(), 31);
        lastRefreshTime = System.currentTimeMillis();
        Recording selectedRecording = null;
        Recording previous;
        if (refresh && (previous = this.selectedRecording) != null) {
            // keep the same recording selected after the list is rebuilt
            for (Object next2 : recordings) {
                if (((Recording) next2).id.equals(previous.id)) {
                    selectedRecording = (Recording) next2;
                    break;
                }
            }
        }
        String s = getStorageSummary();
        // The title reads "Recordings · summary" when there is a summary and plain "Recordings"
        // otherwise.
        String summary = s != null ? Strings2.concat3(
                BaseApplication.instance.getString(R.string.recordings),
                " · ",
                s
        ) : BaseApplication.instance.getString(R.string.recordings);
        onSelect.invoke(
                summary,
                recordings,
                selectedRecording == null ? (Recording) ListUtils.firstOrNull(recordings) : selectedRecording
        );
    }

    /**
     * Sums sizeBytes over every recording not DELETED; with freeBytes known, used and free go into
     * the recording_space format, otherwise only the used size is shown.
     */
    public final String getStorageSummary() {
        long usedTotal = 0L;
        for (Object next : RecordingRepository.getRecordings()) {
            Recording recording = (Recording) next;
            if (recording.state != Recording.RecordingState.DELETED) {
                usedTotal += recording.sizeBytes;
            }
        }
        // Null only when nothing is used and free space is unknown; a used total of 0 with known
        // free space still gives a summary.
        if (usedTotal <= 0L && freeBytes < 0L) return null;
        String used = Formatter.formatShortFileSize(activity, usedTotal);
        return freeBytes >= 0L
                ? String.format(
                BaseApplication.instance.getString(R.string.recording_space),
                used,
                Formatter.formatShortFileSize(activity, freeBytes)
        )
                : used;
    }

    public static final class RecordingViewHolder extends RecyclerView.ViewHolder {

        public final ChannelIconView channelIcon;
        public final TextView titleView;
        public final TextView infoView;
        public final TextView badgeView;
        public final LiveProgressView progressView;

        /**
         * Looks up the row's five views once, when the holder is created.
         */
        public RecordingViewHolder(View v) {
            super(v);
            channelIcon = (ChannelIconView) v.findViewById(NPFog.d(2137090175));
            titleView = (TextView) v.findViewById(NPFog.d(2137090166));
            infoView = (TextView) v.findViewById(NPFog.d(2137090161));
            badgeView = (TextView) v.findViewById(NPFog.d(2137090173));
            progressView = (LiveProgressView) v.findViewById(NPFog.d(2137091589));
        }
    }
}
