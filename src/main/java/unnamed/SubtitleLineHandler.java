package unnamed;

import java.util.ArrayList;

/**
 * SubtitleParser's per-line step for SubRip: a line with "-->" starts a cue and sets its start and
 * end (first, second, in ms); the text lines after it are kept, without markup tags, until a blank
 * line or the next cue hands the finished cue to the sink. The cue index line before a time line
 * is skipped, since no cue is open then. SubtitleParser.parse hands on the last open cue.
 */
public final class SubtitleLineHandler implements KtFunction1 {
    public final FlagHolder found;
    public final ArrayList lines;
    public final SubtitleParser parser;
    public final SubtitleSink sink;
    public final ListHolder first;
    public final ListHolder second;

    public SubtitleLineHandler(FlagHolder found, ArrayList lines, SubtitleParser parser, SubtitleSink sink, ListHolder first, ListHolder second) {
        this.found = found;
        this.lines = lines;
        this.parser = parser;
        this.sink = sink;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        String line = ((String) obj).trim();
        int arrow = line.indexOf("-->");
        if (arrow >= 0) {
            flush();
            first.value = SubtitleParser.parseTimeMillis(line.substring(0, arrow).trim());
            String endPart = line.substring(arrow + 3).trim();
            int space = endPart.indexOf(' ');
            second.value = SubtitleParser.parseTimeMillis(space > 0 ? endPart.substring(0, space) : endPart);
            found.value = true;
        } else if (line.isEmpty()) {
            flush();
            found.value = false;
        } else if (found.value) {
            lines.add(new KotlinPair(line.replaceAll("<[^>]*>", ""), null));
        }
        return UnitObject.INSTANCE;
    }

    /** Hands the open cue, if it has lines, to the sink and empties the line list. */
    private void flush() {
        if (found.value && !lines.isEmpty()) {
            sink.onParsed(first.value, second.value, SubtitleParser.convertToCues(new ArrayList(lines)));
        }
        lines.clear();
    }
}
