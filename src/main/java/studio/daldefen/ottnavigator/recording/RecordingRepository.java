/*
 * Keeps the recordings in memory, loaded lazily from recordings.json in the app's files directory,
 * together with an index of active recordings per channel. Every change goes through reload: under
 * the lock it applies a function to the current list, caches and saves the result, and rebuilds
 * the index. After releasing the lock it notifies the reload listeners, but only when the set of
 * active recordings changed, and then notifies the change listeners every time. The lookups read
 * the cached list through getRecordings, which loads the file on first use.
 */
package studio.daldefen.ottnavigator.recording;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

import studio.daldefen.ottnavigator.BaseApplication;

import unnamed.Action;
import unnamed.CreateRecordingTask;
import unnamed.EmptyList;
import unnamed.FileUtils;
import kotlin.jvm.functions.Function1;
import unnamed.Holder;
import unnamed.ListUtils;
import unnamed.Objects2;
import unnamed.SynchronizedList;
import unnamed.UnitObject;

public final class RecordingRepository {
    /** The repository as one object (its members are static). */
    public static final RecordingRepository INSTANCE = new RecordingRepository();

    /**
     * Maps channel id to the list of its active recordings, or is null until first built; volatile
     * so a thread reading without the lock sees the newest map that reload stored.
     */
    public static volatile LinkedHashMap recordingsByChannel;
    /**
     * Null until the first getRecordings call; afterwards replaced only by reload.
     */
    public static volatile List<Recording> cachedRecordings;
    /**
     * Guards lazy loading and reload, so cache, file and index are updated by one thread at a
     * time.
     */
    public static final Object lock = new Object();
    /**
     * Called after every reload, whether or not the active recordings changed.
     */
    public static final SynchronizedList<Action<UnitObject>> changeListeners = new SynchronizedList<>();
    /**
     * Called only when a reload changes the signature of the active recordings.
     */
    public static final SynchronizedList<Action<UnitObject>> reloadListeners = new SynchronizedList<>();

    public static final File getRecordingsFile() {
        return new File(BaseApplication.instance.getFilesDir(), "recordings.json");
    }

    /**
     * Returns EmptyList when the file is missing or cannot be read as a JSON array; a bad entry
     * only drops itself, so three entries with one unparseable give a list of two.
     */
    public static List loadRecordings() {
        List recordList = EmptyList.INSTANCE;
        try {
            if (getRecordingsFile().exists()) {
                JSONArray jSONArray = new JSONArray(FileUtils.readText(getRecordingsFile()));
                ArrayList arrayList = new ArrayList();
                for (int nextInt = 0; nextInt < jSONArray.length(); nextInt++) {
                    Recording recording;
                    try {
                        recording = Recording.RecordingParser.fromJson(jSONArray.getJSONObject(nextInt));
                    } catch (Exception unused) {
                        // an unreadable entry is skipped
                        recording = null;
                    }
                    if (recording != null) {
                        arrayList.add(recording);
                    }
                }
                recordList = arrayList;
            }
        } catch (Exception unused2) {
            // an unreadable file yields an empty list
        }
        return recordList;
    }

    /**
     * Keeps only recordings whose state is active and groups them by channelId; channels keep
     * first-seen order and recordings keep list order, so A(ch1), B(ch2, inactive), C(ch1) gives
     * {ch1: [A, C]}.
     */
    public static LinkedHashMap groupByChannel(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object next : (Iterable) list) {
            if (((Recording) next).state.active) {
                arrayList.add(next);
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next2 : (List) arrayList) {
            String str = ((Recording) next2).channelId;
            Object obj = linkedHashMap.get(str);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(str, obj);
            }
            ((List) obj).add(next2);
        }
        return linkedHashMap;
    }

    /**
     * Returns the state of the first active recording on the channel that overlaps the query span,
     * or null; only active recordings are in the index.
     */
    public static Recording.RecordingState getRecordingState(long startTime, long endTime, String channelId) {
        Map byChannel = getRecordingsByChannel();
        List list = (List) byChannel.get(channelId);

        if (list != null) {
            for (Object next : (Iterable) list) {
                Recording recording = (Recording) next;
                // Spans touching only at an end don't overlap: a recording from 10 to 20 and a
                // query from 20 to 30 fail because 20 > 20 is false.
                if (recording.startTime < endTime && recording.endTime > startTime) {
                    Recording recording2 = (Recording) next;
                    if (recording2 != null) {
                        return recording2.state;
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * function1 receives the current list and returns the new one; listener calls happen after the
     * synchronized block, so no listener runs while the lock is held.
     */
    public static final void reload(Function1 function1) {
        boolean zNeedRefresh;
        synchronized (lock) {
            List recordList = (List) function1.invoke(getRecordings());
            cachedRecordings = recordList;
            saveRecordings(recordList);
            LinkedHashMap linkedHashMap = groupByChannel(recordList);
            LinkedHashMap linkedHashMap2 = recordingsByChannel;
            recordingsByChannel = linkedHashMap;
            // The first grouping, when there was no previous index, always counts as a change.
            zNeedRefresh = linkedHashMap2 == null || !buildSignature(linkedHashMap2).equals(buildSignature(linkedHashMap));
        }
        if (zNeedRefresh) {
            Iterator it = ListUtils.toList(reloadListeners).iterator();
            while (it.hasNext()) {
                try {
                    ((Action) it.next()).invoke();
                } catch (Exception unused) {
                    // a failing listener does not stop the others
                }
            }
        }
        // Each listener's exception is swallowed so the rest still run.
        Iterator it2 = ListUtils.toList(changeListeners).iterator();
        while (it2.hasNext()) {
            try {
                ((Action) it2.next()).invoke();
            } catch (Exception unused2) {
                // a failing listener does not stop the others
            }
        }
    }

    // Id, time range and state of every active recording; a change notifies the reload listeners.
    public static Set buildSignature(Map map) {
        // Each active recording becomes the list (id, startTime, endTime, state), and the set
        // compares by content, so reordering channels or recordings does not count as a change.
        List flattened = kotlin.collections.CollectionsKt.flatten((Iterable) map.values());
        ArrayList arrayList = new ArrayList(flattened.size());
        for (Object next : flattened) {
            Recording recording = (Recording) next;
            arrayList.add(Arrays.asList(recording.id, Long.valueOf(recording.startTime), Long.valueOf(recording.endTime), recording.state));
        }
        return ListUtils.toSet(arrayList);
    }


    /**
     * Searches every recording, active or not, and returns the first with this id, or null.
     */
    public static final Recording findRecording(String id) {
        for (Object next : getRecordings()) {
            if (((Recording) next).id.equals(id)) {
                return (Recording) next;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in repository order.
     */
    public static final ArrayList getLiveRecordings() {
        ArrayList<Recording> liveRecordings = new ArrayList<>();
        for (Object next : getRecordings()) {
            if (((Recording) next).state == Recording.RecordingState.RECORDING) {
                liveRecordings.add((Recording) next);
            }
        }
        return liveRecordings;
    }


    /**
     * Needs an active recording on the channel whose scheduled start equals startTime exactly.
     */
    public static final Recording findRecordingByStart(long startTime, String channelId) {
        for (Object next : getRecordings()) {
            Recording recording = (Recording) next;
            if (recording.state.active && Objects2.equals(recording.channelId, channelId) && recording.startTime == startTime) {
                return (Recording) next;

            }
        }
        return null;
    }


    /**
     * Uses actualStart and actualEnd, not the scheduled times; with actualStart 1000 and actualEnd
     * 2000, a time of 2000 no longer matches.
     */
    public static final Recording findCurrentRecording(String channelId) {
        long actualTime = System.currentTimeMillis();
        for (Object next : getRecordings()) {
            Recording recording = (Recording) next;
            if (recording.state.active && Objects2.equals(recording.channelId, channelId)) {
                long actualStart = recording.actualStart;
                if (actualTime < recording.actualEnd && actualStart <= actualTime) {
                    return (Recording) next;

                }
            }
        }
        return null;
    }


    public static final Recording createRecording(String channelId, Function1 function1) {
        Holder holder = new Holder();
        // The task runs as the reload transform and leaves its result in holder, which is read
        // once reload has returned.
        reload(new CreateRecordingTask(channelId, function1, holder));
        return (Recording) holder.value;
    }

    /**
     * Stores where playback of a recording stopped: update maps the stored recording to one with
     * the new position (and watched mark). An unknown id changes nothing; the file and the
     * listeners see the change like any other reload.
     */
    public static final Recording savePosition(String id, Function1 update) {
        Holder holder = new Holder();
        reload(new CreateRecordingTask(id, update, holder));
        return (Recording) holder.value;
    }

    /**
     * Double-checked lazy load: the fast path reads the volatile field without locking, and the
     * second check under the lock keeps two threads from both loading the file.
     */
    public static List getRecordings() {
        List<Recording> recordings = cachedRecordings;
        if (recordings == null) {
            synchronized (lock) {
                if (cachedRecordings == null) {
                    List<Recording> loaded = loadRecordings();
                    cachedRecordings = loaded;
                    return loaded;
                }
                recordings = cachedRecordings;
            }
            return recordings;
        }
        return recordings;
    }

    public static void saveRecordings(List<Recording> recordings) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (Recording recording : recordings) {
                jSONArray.put(recording.toJson());

            }
            // written to a temporary file first, then moved over the real one
            File file = new File(getRecordingsFile().getParentFile(), getRecordingsFile().getName() + ".tmp." + System.nanoTime());
            FileUtils.writeText(file, jSONArray.toString());
            // When the direct rename fails, the old file is deleted and the rename is tried once
            // more.
            if (!file.renameTo(getRecordingsFile())) {
                getRecordingsFile().delete();
                file.renameTo(getRecordingsFile());
            }

        } catch (Exception e) {
            // a failed save keeps the previous file
        }
    }

    /**
     * Same double-checked pattern; getRecordings may load the file while this lock is held, which
     * works because synchronized is reentrant.
     */
    public static Map getRecordingsByChannel() {
        LinkedHashMap linkedHashMap = recordingsByChannel;
        if (linkedHashMap == null) {
            synchronized (lock) {
                if (recordingsByChannel == null) {
                    List<Recording> recordings = getRecordings();
                    LinkedHashMap<String, List<Recording>> grouped = groupByChannel(recordings);
                    recordingsByChannel = grouped;
                    return grouped;
                }
                linkedHashMap = recordingsByChannel;
            }
            return linkedHashMap;
        }
        return linkedHashMap;
    }

}
