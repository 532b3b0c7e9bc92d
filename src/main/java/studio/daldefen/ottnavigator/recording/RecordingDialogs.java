package studio.daldefen.ottnavigator.recording;

import android.app.Activity;
import android.os.Handler;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

import np.NPFog;

import unnamed.Action;
import unnamed.ActionRunner4;
import unnamed.Analytics;
import unnamed.Channel;
import unnamed.ChannelAction;
import unnamed.ChannelListManager;
import unnamed.DispatchLambda;
import unnamed.Invokable;
import unnamed.ListItem;
import unnamed.OptionSheet;
import unnamed.MediaRequestUtil;
import unnamed.RecordingStorageDialogTask;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.UnitObject;

/** The recording dialogs' shared state, and the messages and sheets that recording shows. */
public final class RecordingDialogs {
    /**
     * Set once the notification permission (Android 13 and later) has been asked for in this
     * process, so that recording and casting ask for it only once.
     */
    public static boolean notificationPermissionAsked;

    private RecordingDialogs() {
    }

    /**
     * Plays a recording; recordings are a premium feature, so without premium only the notice
     * shows (as the other gated places do). The playback URL is looked up in the background
     * (DispatchLambda kind 10: the recording server's URL when the files exist).
     */
    public static void startRecordingIfPremium(Activity activity, Recording recording) {
        if (!BaseApplication.instance.isSupported()) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.feature_requires_premium));
            return;
        }
        TaskUtils.schedule2(new DispatchLambda(recording, 10, activity));
    }

    /**
     * Runs action once recording can start: without premium only the notice shows; without a
     * storage the storage choice opens first (RecordingStorageDialogTask, its volumes listed in the
     * background) and runs action once one is chosen.
     */
    public static void ensureAccountThen(final Invokable action, final Activity activity) {
        if (!BaseApplication.instance.isSupported()) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.feature_requires_premium));
            return;
        }
        if (RecordingStorage.isStorageAvailable()) {
            action.invoke();
            return;
        }
        chooseStorage(activity, new Action<UnitObject>() {
            @Override
            public UnitObject invoke() {
                action.invoke();
                return UnitObject.instance;
            }
        });
    }

    /**
     * The storage choice (also the recording storage setting's, ActivityTask kind 1): the volumes
     * are listed in the background, then RecordingStorageDialogTask offers them and runs then once
     * one is chosen.
     */
    public static void chooseStorage(final Activity activity, final Action then) {
        TaskUtils.schedule2(new Action<UnitObject>() {
            @Override
            public UnitObject invoke() {
                List storages = RecordingStorage.listStorages();
                TaskUtils.mainHandler.getValue().post(
                        new RecordingStorageDialogTask(new WeakReference(activity), storages, activity, then));
                return UnitObject.instance;
            }
        });
    }

    /**
     * The channel's recording: a running one opens its sheet; otherwise the current programme is
     * recorded now (ChannelAction's record kind), checked as the player's record key checks: a DRM
     * channel shows its problem, no programme the guide's notice, then the premium gate and the
     * storage choice (ensureAccountThen).
     */
    public static void openRecordingOrRecord(Channel channel, Activity activity) {
        String drmTag = MediaRequestUtil.getDrmTag(channel);
        if (drmTag != null) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, problemMessage(drmTag));
            return;
        }
        Recording current = RecordingRepository.findCurrentRecording(channel.channelKey);
        if (current != null) {
            showRecordingDetails(activity, current, null);
            return;
        }
        ListItem programme = ChannelListManager.createGuideItem(Analytics.channelListManager, channel, false, 0L, 6);
        // The same programme ChannelAction records; without one that lasts another minute there is nothing to record.
        if (programme.isExpired() || programme.program.endTime <= System.currentTimeMillis() + 60000) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(NPFog.d(2138595897)));
        } else {
            final ChannelAction record = new ChannelAction(channel, activity);
            ensureAccountThen(new Invokable() {
                @Override
                public Object invoke() {
                    return record.invoke();
                }
            }, activity);
        }
    }

    /**
     * Records the programme that the player shows: a DRM channel shows its problem, no programme
     * the guide's notice; the live programme goes the record key's way (openRecordingOrRecord);
     * an archive programme is downloaded (RecordingAction 0) and a later one scheduled
     * (RecordingAction 1), once no recording of the channel overlaps it, behind the premium gate
     * and the storage choice.
     */
    public static void showArchiveRecordingOptions(final Activity activity, final Channel channel, boolean archive, final unnamed.ProgramEntry programme) {
        String drmTag = MediaRequestUtil.getDrmTag(channel);
        if (drmTag != null) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, problemMessage(drmTag));
            return;
        }
        if (programme == null) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(NPFog.d(2138595897)));
            return;
        }
        long now = System.currentTimeMillis();
        if (!archive && programme.startTime <= now && now < programme.endTime) {
            openRecordingOrRecord(channel, activity);
            return;
        }
        final int kind = archive || programme.endTime <= now ? 0 : 1;
        checkRecordingConflicts(activity, channel, programme.startTime, programme.endTime, new Action<UnitObject>() {
            @Override
            public UnitObject invoke() {
                ensureAccountThen(new unnamed.RecordingAction(activity, channel, programme, kind), activity);
                return UnitObject.instance;
            }
        });
    }

    /**
     * Runs action when no recording of the channel overlaps start..end; otherwise the overlapping
     * one is reported with its state (as the record key reports an existing recording).
     */
    public static void checkRecordingConflicts(Activity activity, Channel channel, long start, long end, Action action) {
        List list = (List) RecordingRepository.getRecordingsByChannel().get(channel.channelKey);
        if (list != null) {
            for (Object next : list) {
                Recording recording = (Recording) next;
                if (recording.state != Recording.RecordingState.DELETED && recording.startTime < end && recording.endTime > start) {
                    UiUtils.showMessage(UiUtils.INSTANCE, activity, recording.title + ": " + stateLabel(recording));
                    return;
                }
            }
        }
        action.invoke();
    }

    /** The recordings that are listed: every stored one but the deleted. */
    public static List<Recording> getVisibleRecordings() {
        List<Recording> visible = new ArrayList<>();
        for (Object next : RecordingRepository.getRecordings()) {
            Recording recording = (Recording) next;
            if (recording.state != Recording.RecordingState.DELETED) {
                visible.add(recording);
            }
        }
        return visible;
    }

    /**
     * The player's "open recording" (PlayerKeyHandler): the sheet of the recording being written
     * now on the channel; with none, the notice that no recording runs.
     */
    public static void openRecordingForChannel(Activity activity, Channel channel, unnamed.Callback1<Channel, ?> onChannel) {
        Recording current = RecordingRepository.findCurrentRecording(channel.channelKey);
        if (current == null) {
            UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(NPFog.d(2138596637)));
            return;
        }
        showRecordingDetails(activity, current, null);
    }

    /**
     * The recordings being written now, as a sheet: the one on channelKey opens its sheet, one on
     * another channel switches the player there (onChannel).
     */
    public static void showRecordingsForChannel(final Activity activity, final String channelKey, final unnamed.KtFunction1<? super Channel, ?> onChannel) {
        OptionSheet sheet = new OptionSheet(14, null, null, false);
        for (Object next : RecordingRepository.getLiveRecordings()) {
            final Recording recording = (Recording) next;
            final Channel channel = unnamed.ChannelListManager.findChannel(unnamed.Analytics.channelManager, recording.channelKey);
            Action<UnitObject> choose = new Action<UnitObject>() {
                @Override
                public UnitObject invoke() {
                    if (java.util.Objects.equals(recording.channelKey, channelKey) || channel == null) {
                        showRecordingDetails(activity, recording, null);
                    } else {
                        onChannel.invoke(channel);
                    }
                    return UnitObject.instance;
                }
            };
            OptionSheet.addOption(sheet, recording.title, channel != null ? channel.displayName() : null, null, false, false, null,
                    null, null, null, null, null, false, null, null, false, null, null, null, choose, 524284);
        }
        sheet.show(activity);
    }

    /** The recordings being written now on channels other than channelKey. */
    public static List<Recording> recordingsExcludingChannel(String channelKey) {
        List<Recording> others = new ArrayList<>();
        for (Object next : RecordingRepository.getLiveRecordings()) {
            Recording recording = (Recording) next;
            if (!java.util.Objects.equals(recording.channelKey, channelKey)) {
                others.add(recording);
            }
        }
        return others;
    }

    /** The text for a recording's problem tag: a DRM channel's tag has its own message, others show as they are. */
    public static String problemMessage(String problem) {
        if (problem == null) {
            return null;
        }
        return "drm".equals(problem) ? BaseApplication.instance.getString(R.string.drm_unsupported) : problem;
    }

    /** A recording's row text: its state or start, and the programme when it differs (as its Home tile shows). */
    public static String describeRecording(Activity activity, Recording recording) {
        return RecordingsProvider.describeRecording(recording);
    }

    /**
     * The name of a recording's state: one stopped early holds part of the programme, a deleted
     * one was cancelled.
     */
    public static String stateLabel(Recording recording) {
        int label;
        switch (recording.state) {
            case SCHEDULED:
                label = R.string.recording_state_scheduled;
                break;
            case RECORDING:
                label = recording.kind == Recording.RecordingKind.Archive ? R.string.recording_state_downloading : R.string.recording_in_progress;
                break;
            case STOPPED:
            case PARTIAL:
                label = R.string.recording_state_partial;
                break;
            case UPDATED:
            case COMPLETED:
                label = R.string.recording_state_completed;
                break;
            case MISSED:
                label = R.string.recording_state_missed;
                break;
            case DELETED:
                label = R.string.recording_state_cancelled;
                break;
            default:
                label = R.string.recording_state_failed;
                break;
        }
        return BaseApplication.instance.getString(label);
    }

    /** Tells that the recording of a programme has started (an archive one is downloaded). */
    public static void showRecordingStarted(Activity activity, Recording recording) {
        int label = recording.kind == Recording.RecordingKind.Archive ? R.string.recording_state_downloading : R.string.recording_in_progress;
        UiUtils.showMessage(UiUtils.INSTANCE, activity, recording.title + ": " + BaseApplication.instance.getString(label));
    }

    /** Tells that a programme's recording is scheduled. */
    public static void showScheduledConfirmation(Activity activity, Recording recording) {
        UiUtils.showMessage(UiUtils.INSTANCE, activity, recording.title + ": " + BaseApplication.instance.getString(R.string.recording_state_scheduled));
    }

    /**
     * A recording's sheet: its description and problem, play when it has something to play, stop
     * while it is written. onChanged runs after a choice, so the caller shows the new state.
     */
    public static void showRecordingDetails(final Activity activity, final Recording recording, final Action onChanged) {
        OptionSheet sheet = new OptionSheet(12, null, recording.title, false);
        sheet.addSummary(describeRecording(activity, recording));
        String problem = problemMessage(recording.problem);
        if (problem != null) {
            sheet.addSummary(problem);
        }
        if (RecordingsProvider.isCompleted(recording)) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.recording_play), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null,
                    new Action<UnitObject>() {
                        @Override
                        public UnitObject invoke() {
                            startRecordingIfPremium(activity, recording);
                            return UnitObject.instance;
                        }
                    }, 524286);
        }
        if (recording.state == Recording.RecordingState.RECORDING) {
            final ActionRunner4 stop = new ActionRunner4(28, recording);
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.recording_stop), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null,
                    new Action<UnitObject>() {
                        @Override
                        public UnitObject invoke() {
                            stop.invoke();
                            if (onChanged != null) {
                                onChanged.invoke();
                            }
                            return UnitObject.instance;
                        }
                    }, 524286);
        }
        sheet.show(activity);
    }
}
