/*
 * Holds one recording's description and progress, and converts it to and from JSON for storage.
 * The values fixed at scheduling pass through the constructor. The progress fields are set
 * afterward, either by RecordingParser.fromJson from stored JSON or by copy from an existing
 * recording with some values replaced. Both then call alias so that the second-name fields match
 * the values just set. RecordingState gives each state its stored key and flags, and lookup turns
 * a stored key back into a state; Segment has its own compact JSON form, nested under the
 * recording's "holes".
 */
package studio.daldefen.ottnavigator.recording;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One recording: what is recorded (channel, programme, kind, times), where it is stored and how
 * (folder, files, formats, key), and how far it got (state, problem, size, gaps, watched time).
 * A recording does not change: copy gives a new one with some values replaced. Several fields
 * carry the same value under the names that the callers read.
 */
public final class Recording {
    /** Where a recording stands; key is its stored name. */
    public enum RecordingState {
        /**
         * Flags are (active, live): SCHEDULED is active with nothing to play yet; RECORDING,
         * STOPPED and UPDATED are active and playable; COMPLETED and PARTIAL are finished and
         * playable; the last three are finished with nothing to play.
         */
        SCHEDULED("scheduled", true, false),
        RECORDING("recording", true, true),
        STOPPED("stopped", true, true),
        UPDATED("updated", true, true),
        COMPLETED("completed", false, true),
        PARTIAL("partial", false, true),
        FAILED("failed", false, false),
        MISSED("missed", false, false),
        DELETED("deleted", false, false);

        /**
         * Second names for the constants above, not new constants: each is the same object, so
         * IN_PROGRESS == RECORDING holds and values() still lists nine states.
         */
        public static final RecordingState Scheduled = SCHEDULED;
        public static final RecordingState InProgress = RECORDING;
        public static final RecordingState IN_PROGRESS = RECORDING;
        public static final RecordingState ACTIVE = RECORDING;
        public static final RecordingState STARTED = RECORDING;
        public static final RecordingState Completed = COMPLETED;
        public static final RecordingState Partial = PARTIAL;
        public static final RecordingState ERROR = FAILED;

        /**
         * Written to and read from the JSON "state" value; each constant's key is distinct, which
         * lookup relies on.
         */
        public final String key;
        /** Scheduled or still being written. */
        public final boolean active;
        /** Has something to play. */
        public final boolean live;
        /** Listed with the finished recordings: no longer scheduled or being written. */
        public final boolean finished;

        /**
         * finished is always the negation of active, so every state is exactly one of the two; for
         * example STOPPED gives active true and finished false.
         */
        RecordingState(String key, boolean active, boolean live) {
            this.key = key;
            this.active = active;
            this.live = live;
            this.finished = !active;
        }

        /**
         * Scans the constants in declaration order and returns the first whose key matches; a key
         * that matches no constant, null included, falls back to FAILED instead of throwing.
         */
        public static RecordingState lookup(String key) {
            for (RecordingState state : values()) {
                if (state.key.equals(key)) {
                    return state;
                }
            }
            return FAILED;
        }
    }

    /** The state names that the scheduler reads. */
    public static final class State {
        /**
         * The same constant objects as in RecordingState; COMPILED is the COMPLETED constant.
         */
        public static final RecordingState SCHEDULED = RecordingState.SCHEDULED;
        public static final RecordingState RECORDING = RecordingState.RECORDING;
        public static final RecordingState MISSED = RecordingState.MISSED;
        public static final RecordingState COMPILED = RecordingState.COMPLETED;

        private State() {
        }
    }

    /** The end states that a finished recording gets. */
    public static final class Status {
        /**
         * FINISHED is the COMPLETED constant, so a finished recording stores the key "completed".
         */
        public static final RecordingState FINISHED = RecordingState.COMPLETED;
        public static final RecordingState PARTIAL = RecordingState.PARTIAL;
        public static final RecordingState FAILED = RecordingState.FAILED;

        private Status() {
        }
    }

    /** A live channel recording, or one taken from the channel's archive. */
    public enum RecordingKind { Live, Archive }

    /** A stretch of the recording in ms (start to end) and where it lies in the file (offset, position). */
    public static final class Segment {
        public final long start;
        public final long end;
        public final long offset;
        public final long position;

        public Segment(long start, long end, long offset, long position) {
            this.start = start;
            this.end = end;
            this.offset = offset;
            this.position = position;
        }

        /**
         * Short keys keep each hole's JSON small; fromJson reads back the same four keys.
         */
        JSONObject toJson() throws JSONException {
            return new JSONObject().put("s", this.start).put("e", this.end).put("o", this.offset).put("p", this.position);
        }

        static Segment fromJson(JSONObject o) {
            // An absent "o" reads as -1 while the other three absent values read as 0, so a hole
            // stored without an offset is told apart from one at offset 0.
            return new Segment(o.optLong("s"), o.optLong("e"), o.optLong("o", -1L), o.optLong("p"));
        }
    }

    /** A recording's place in a sorted listing. */
    public static final class Entry {
        public final Recording recording;
        public final int sortOrder;

        public Entry(Recording recording, int sortOrder) {
            this.recording = recording;
            this.sortOrder = sortOrder;
        }
    }

    /** Reads a recording back from its stored JSON. */
    public static final class RecordingParser {
        private RecordingParser() {
        }

        /**
         * Absent optional texts read as null and absent numbers and flags as 0 or false; an absent
         * kind reads as Live, but a kind name matching no RecordingKind makes valueOf throw
         * IllegalArgumentException.
         */
        public static Recording fromJson(JSONObject o) {
            Recording r = new Recording(o.optString("id"), o.optString("channel"), o.optString("title"),
                    o.optString("subtitle", null), RecordingKind.valueOf(o.optString("kind", RecordingKind.Live.name())),
                    o.optLong("start"), o.optLong("end"), o.optLong("programStart"), o.optString("streamId", null),
                    o.optString("path", null), o.optString("file", null), o.optString("vext", null),
                    o.optString("aext", null), o.optString("vfmt", null), o.optString("afmt", null),
                    o.optBoolean("playlist"), o.optBoolean("segmented"), o.optString("key", null),
                    o.optInt("provider"), o.optString("thumb", null));
            // An absent state reads as SCHEDULED; a stored key that no constant has becomes FAILED
            // through lookup.
            r.state = RecordingState.lookup(o.optString("state", RecordingState.SCHEDULED.key));
            r.problem = o.optString("problem", null);
            r.details = o.optString("details", null);
            r.channelName = o.optString("channelName", null);
            r.dirName = o.optString("dir", null);
            r.logoUrl = o.optString("logo", null);
            r.fileIndex = o.optInt("fileIndex");
            r.size = o.optLong("size");
            r.durationMillis = o.optLong("duration");
            r.recordedMs = o.optLong("recordedMs");
            r.gapCount = o.optInt("gaps");
            r.actualStart = o.optLong("actualStart");
            r.actualEnd = o.optLong("actualEnd");
            r.watchedSeconds = o.optInt("watched");
            r.lastPlayed = o.optLong("lastPlayed");
            r.resumable = o.optBoolean("resumable");
            r.deleted = o.optBoolean("deleted");
            JSONArray history = o.optJSONArray("history");
            ArrayList<String> names = new ArrayList<>();
            // The null check sits in the loop condition, so a missing array leaves an empty but
            // modifiable list rather than the shared empty default.
            for (int i = 0; history != null && i < history.length(); i++) {
                names.add(history.optString(i));
            }
            r.history = names;
            JSONArray holes = o.optJSONArray("holes");
            ArrayList<Segment> segments = new ArrayList<>();
            for (int i = 0; holes != null && i < holes.length(); i++) {
                segments.add(Segment.fromJson(holes.optJSONObject(i)));
            }
            r.holes = segments;
            // The constructor already ran alias while these fields were still unset, so it runs
            // again here to copy the parsed problem, dir, size, duration, deleted flag and state
            // into their second names.
            r.alias();
            return r;
        }
    }

    /** The icon the player's stop-recording row shows for it (SettingsFunction 19); unset in the tree, so the row has none. */
    public Object data;
    public final String id;
    public final String channelId;
    /**
     * channelKey is set from channelId, and programTitle from title; being final, each pair stays
     * equal for the recording's life.
     */
    public final String channelKey;
    public final String title;
    public final String programTitle;
    public final String subtitle;
    public final RecordingKind kind;
    /** The programme's times in ms. */
    public final long startTime;
    /**
     * startTime, startTimeMillis and startMillis always hold the same value.
     */
    public final long startTimeMillis;
    public final long startMillis;
    /** The planned length in ms. */
    public final long expectedMillis;
    public final long endTime;
    public final long programStart;
    public final String streamId;
    public final String storagePath;
    public final String filePath;
    public final String videoExtension;
    public final String audioExtension;
    public final String videoFormat;
    public final String audioFormat;
    /**
     * The video format when there is one, else the audio format; null only when both are null.
     */
    public final String format;
    public final boolean usePlaylist;
    public final boolean segmented;
    public final String encryptionKey;
    public final int providerId;
    /** The provider's id again: a recording's Home card carries it as its item's index. */
    public final int sortIndex;
    public final String thumbnailUrl;
    /** A live recording that has not started by then is missed. */
    public final long checkAt;

    /**
     * Starts as SCHEDULED until fromJson or copy sets it. The fields that alias fills reflect the
     * values at its last run, so assigning one of these fields directly leaves its second names
     * unchanged.
     */
    public RecordingState state = RecordingState.SCHEDULED;
    public String problem;
    public String error;
    public String details;
    public String channelName;
    public String dirName;
    public String group;
    /** The recording's folder on its storage. */
    public String key;
    public String logoUrl;
    public int fileIndex;
    public long size;
    /**
     * sizeBytes, bytesWritten, recordedSize and length all mirror size, filled by alias.
     */
    public long sizeBytes;
    public long bytesWritten;
    public long recordedSize;
    public long length;
    public long durationMillis;
    public int durationSeconds;
    public long recordedMs;
    public long timeMs;
    public int gapCount;
    public long actualStart;
    public long actualEnd;
    public List<String> history = Collections.emptyList();
    public int watchedSeconds;
    public long lastPlayed;
    public boolean resumable;
    public List<Segment> holes = Collections.emptyList();
    public boolean deleted;
    public boolean isDeleted;
    /** Its files are gone: it cannot be played. */
    public boolean invalid;
    public boolean isRecording;

    public Recording(String id, String channelId, String title, String subtitle, RecordingKind kind, long startTime,
                     long endTime, long programStart, String streamId, String storagePath, String filePath,
                     String videoExtension, String audioExtension, String videoFormat, String audioFormat,
                     boolean usePlaylist, boolean segmented, String encryptionKey, int providerId, String thumbnailUrl) {
        // Takes only the values fixed at scheduling time; progress fields keep their defaults
        // here.
        this.id = id;
        this.channelId = channelId;
        this.channelKey = channelId;
        this.title = title;
        this.programTitle = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.startTime = startTime;
        this.startTimeMillis = startTime;
        this.startMillis = startTime;
        // For a programme from 1,000,000 to 4,600,000 ms this gives 3,600,000 ms, one hour; an end
        // before the start gives a negative length.
        this.expectedMillis = endTime - startTime;
        this.endTime = endTime;
        this.programStart = programStart;
        this.streamId = streamId;
        this.storagePath = storagePath;
        this.filePath = filePath;
        this.videoExtension = videoExtension;
        this.audioExtension = audioExtension;
        this.videoFormat = videoFormat;
        this.audioFormat = audioFormat;
        this.format = videoFormat != null ? videoFormat : audioFormat;
        this.usePlaylist = usePlaylist;
        this.segmented = segmented;
        this.encryptionKey = encryptionKey;
        this.providerId = providerId;
        this.sortIndex = providerId;
        this.thumbnailUrl = thumbnailUrl;
        this.checkAt = endTime;
        // Runs with the progress fields at their defaults, so the second names start as null, zero
        // or false, and isRecording is false because state is SCHEDULED.
        alias();
    }

    /** Sets the fields that carry another field's value under a second name. */
    private void alias() {
        // error follows problem, group and key follow dirName, and isDeleted and invalid follow
        // deleted.
        this.error = this.problem;
        this.group = this.dirName;
        this.key = this.dirName;
        this.sizeBytes = this.size;
        this.bytesWritten = this.size;
        this.recordedSize = this.size;
        this.length = this.size;
        // Whole seconds, truncated: 90,500 ms gives 90.
        this.durationSeconds = (int) (this.durationMillis / 1000L);
        // The point reached so far: actualStart 1,000,000 with recordedMs 30,000 gives 1,030,000.
        this.timeMs = this.actualStart + this.recordedMs;
        this.isDeleted = this.deleted;
        this.invalid = this.deleted;
        // True only for RECORDING; STOPPED and UPDATED give false though they are active.
        this.isRecording = this.state == RecordingState.RECORDING;
    }

    /**
     * True when the bit is clear, meaning the passed value is used; a set bit keeps the old one.
     */
    private static boolean given(int mask, int bit) {
        return (mask & (1 << bit)) == 0;
    }

    /**
     * A copy with the values replaced whose bits the masks clear (mask bit 13 + i for slot i up to
     * 13, then 27, 28, 29, 30, 32, 33, 34, 35 in mask2 from bit 32 on); the other values stay.
     */
    public static Recording copy(Recording r, RecordingState state, String problem, String details, String channelName,
                                 String dirName, String logoUrl, int fileIndex, long size, long durationMillis,
                                 long recordedMs, int gapCount, long actualStart, long actualEnd, List history,
                                 int watchedSeconds, long lastPlayed, boolean resumable, List holes, boolean deleted,
                                 Object unused1, Object unused2, int mask, int mask2) {
        // The scheduling values always come from r; only the progress fields below can differ from
        // it.
        Recording c = new Recording(r.id, r.channelId, r.title, r.subtitle, r.kind, r.startTime, r.endTime,
                r.programStart, r.streamId, r.storagePath, r.filePath, r.videoExtension, r.audioExtension,
                r.videoFormat, r.audioFormat, r.usePlaylist, r.segmented, r.encryptionKey, r.providerId, r.thumbnailUrl);
        // Example: mask 1 << 14 with mask2 0 keeps r's problem and takes every other passed value,
        // state included; both masks 0 replace them all.
        c.state = given(mask, 13) ? state : r.state;
        c.problem = given(mask, 14) ? problem : r.problem;
        c.details = given(mask, 15) ? details : r.details;
        c.channelName = given(mask, 16) ? channelName : r.channelName;
        c.dirName = given(mask, 17) ? dirName : r.dirName;
        c.logoUrl = given(mask, 18) ? logoUrl : r.logoUrl;
        c.fileIndex = given(mask, 19) ? fileIndex : r.fileIndex;
        c.size = given(mask, 20) ? size : r.size;
        c.durationMillis = given(mask, 21) ? durationMillis : r.durationMillis;
        c.recordedMs = given(mask, 22) ? recordedMs : r.recordedMs;
        c.gapCount = given(mask, 23) ? gapCount : r.gapCount;
        c.actualStart = given(mask, 24) ? actualStart : r.actualStart;
        c.actualEnd = given(mask, 25) ? actualEnd : r.actualEnd;
        c.history = given(mask, 27) ? (List<String>) history : r.history;
        c.watchedSeconds = given(mask, 28) ? watchedSeconds : r.watchedSeconds;
        c.lastPlayed = given(mask, 29) ? lastPlayed : r.lastPlayed;
        c.resumable = given(mask, 30) ? resumable : r.resumable;
        // holes and deleted are chosen by bits 0 and 1 of mask2, not by mask.
        c.holes = given(mask2, 0) ? (List<Segment>) holes : r.holes;
        c.deleted = given(mask2, 1) ? deleted : r.deleted;
        // Refreshes the second names from the merged values, so they follow the copy rather than
        // r.
        c.alias();
        return c;
    }

    /**
     * Stores only the primary fields; second names such as error, key or sizeBytes are left out
     * because alias rebuilds them on reading. org.json's put drops a key whose value is null, so
     * null texts are absent and RecordingParser reads them back as null. The kind goes in by its
     * enum name and the state by its key, matching what the parser expects.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", this.id).put("channel", this.channelId).put("title", this.title).put("subtitle", this.subtitle)
                .put("kind", this.kind.name()).put("start", this.startTime).put("end", this.endTime)
                .put("programStart", this.programStart).put("streamId", this.streamId).put("path", this.storagePath)
                .put("file", this.filePath).put("vext", this.videoExtension).put("aext", this.audioExtension)
                .put("vfmt", this.videoFormat).put("afmt", this.audioFormat).put("playlist", this.usePlaylist)
                .put("segmented", this.segmented).put("key", this.encryptionKey).put("provider", this.providerId)
                .put("thumb", this.thumbnailUrl).put("state", this.state.key).put("problem", this.problem)
                .put("details", this.details).put("channelName", this.channelName).put("dir", this.dirName)
                .put("logo", this.logoUrl).put("fileIndex", this.fileIndex).put("size", this.size)
                .put("duration", this.durationMillis).put("recordedMs", this.recordedMs).put("gaps", this.gapCount)
                .put("actualStart", this.actualStart).put("actualEnd", this.actualEnd)
                .put("watched", this.watchedSeconds).put("lastPlayed", this.lastPlayed)
                .put("resumable", this.resumable).put("deleted", this.deleted);
        // An empty list still writes an empty array, which fromJson reads back as an empty list.
        JSONArray history = new JSONArray();
        for (String name : this.history) {
            history.put(name);
        }
        o.put("history", history);
        JSONArray holes = new JSONArray();
        for (Segment segment : this.holes) {
            holes.put(segment.toJson());
        }
        o.put("holes", holes);
        return o;
    }
}
