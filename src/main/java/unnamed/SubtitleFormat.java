package unnamed;

import java.io.StringReader;
import java.util.List;

/** A subtitle text format (SubtitleParser reads SubRip): whether it reads the given lines, and the parse itself. */
public interface SubtitleFormat {
    void parse(StringReader reader, SubtitleSink sink);

    boolean canParse(List<String> lines);
}
