package unnamed;

import java.util.List;

/** Receives the timed groups that a subtitle format parses: start and end in ms and the lines to show. */
public interface SubtitleSink {
    void onParsed(long startMs, long endMs, List cues);
}
