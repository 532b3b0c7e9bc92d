package unnamed;

import java.util.List;

/** Where SubtitleLineParser writes each dialogue line: start and end in ms and its cues. */
public interface CueSink {
    void write(long startMs, long endMs, List cues);
}
