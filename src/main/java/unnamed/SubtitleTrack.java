package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.text.Cue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * An external subtitle: where it is (url, headers), its language and name, and once loaded its
 * timed entries. The players ask it for the lines to show at a playback position, moved by the
 * user's offset, which is kept per subtitle in a small state file.
 */
public class SubtitleTrack {
    /** One timed group of lines. */
    public static final class Entry {
        public final long startMs;
        public final long endMs;
        public final List<SubtitleItem> items;

        public Entry(long startMs, long endMs, List<SubtitleItem> items) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.items = items;
        }
    }

    public final String url;
    /** What tells this subtitle apart in the menus: the file's id where known, else its url. */
    public final String id;
    public final Map<String, String> headers;
    public final String language;
    public final String name;
    public final String label;
    public String secondLanguage;
    public String thirdLanguage;

    public final List<Entry> entries = Collections.synchronizedList(new ArrayList<>());
    /** Set once the user chose an offset for this subtitle. */
    public boolean ready;
    /** The user's offset in ms; positive shows the lines later. */
    public long offset;
    /** The offset shown to the user: the stored one until the user picks another. */
    public long shift;
    /** The offset read from the state file, if there was one. */
    public long storedValue;
    public boolean cancelled;
    /** The text the entries were parsed from. */
    public String source;

    /** A subtitle offered by a playlist or a media file, not loaded. */
    public SubtitleTrack(String url, String language, String name) {
        this.url = url;
        this.id = url;
        this.headers = null;
        this.language = language;
        this.name = name;
        this.label = name != null ? name : language;
    }

    /** A subtitle file found beside a media file, with its id; {@code defaults} marks the values left out. */
    public SubtitleTrack(String url, String id, int defaults) {
        this.url = url;
        this.id = id != null ? id : url;
        this.headers = null;
        this.language = null;
        this.name = null;
        this.label = null;
    }

    /**
     * A subtitle to show: it starts loading at once, from the cache when a fresh copy is there.
     * {@code encoding} names the text's charset when it is known.
     */
    public SubtitleTrack(String url, Map<String, String> headers, String language, String encoding, int defaults) {
        this.url = url;
        this.id = url;
        this.headers = headers;
        this.language = language;
        this.name = null;
        this.label = language;
        TaskUtils.schedule2(new SubtitleTask(this, url, headers, language, encoding, 2));
    }

    /** Where the user's offset for this subtitle is kept; null without a url or cache. */
    public File stateFile() {
        Context context = BaseApplication.context;
        if (this.url == null || context == null) {
            return null;
        }
        return new File(context.getCacheDir(), "subtitle-" + Integer.toHexString(this.url.hashCode()) + ".offset");
    }

    /**
     * Takes the loaded text (SubRip or WebVTT) and replaces the entries with its timed lines. The
     * offset read from the state file applies unless the user already chose one.
     */
    public void deliver(String text) {
        if (this.cancelled) {
            return;
        }
        List<Entry> parsed = new ArrayList<>();
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n");
        int i = 0;
        while (i < lines.length) {
            String line = lines[i].trim();
            int arrow = line.indexOf("-->");
            if (arrow < 0) {
                i++;
                continue;
            }
            long start = SubtitleParser.parseTimeMillis(line.substring(0, arrow).trim());
            String endPart = line.substring(arrow + 3).trim();
            int space = endPart.indexOf(' ');
            long end = SubtitleParser.parseTimeMillis(space > 0 ? endPart.substring(0, space) : endPart);
            i++;
            StringBuilder body = new StringBuilder();
            while (i < lines.length && lines[i].trim().length() > 0) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(lines[i].trim().replaceAll("<[^>]*>", ""));
                i++;
            }
            if (body.length() > 0) {
                parsed.add(new Entry(start, end, Collections.singletonList(new SubtitleItem(body.toString(), null, 0.0F, 17, null, 6))));
            }
        }
        synchronized (this.entries) {
            this.entries.clear();
            this.entries.addAll(parsed);
        }
        this.source = text;
        if (!this.ready) {
            this.offset = this.storedValue;
            this.shift = this.storedValue;
        }
    }

    /** The lines to show at {@code positionMs}, moved by the offset; empty between lines. */
    public List<SubtitleItem> getCues(long positionMs) {
        long at = positionMs - this.offset;
        List<SubtitleItem> shown = new ArrayList<>();
        synchronized (this.entries) {
            for (Entry entry : this.entries) {
                if (entry.startMs <= at && at < entry.endMs) {
                    shown.addAll(entry.items);
                }
            }
        }
        return shown;
    }

    /** The same lines as cues for a subtitle view. */
    public List<Cue> cuesAt(long positionMs) {
        List<Cue> cues = new ArrayList<>();
        for (SubtitleItem item : getCues(positionMs)) {
            cues.add(new Cue.Builder().setText(item.text).build());
        }
        return cues;
    }
}
