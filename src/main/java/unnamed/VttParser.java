package unnamed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The WebVTT format (SubtitleParser's counterpart for SubRip): VttCueParser reads it line by line
 * and uses these helpers for the cue times, the cue settings after the end time and the cue text's
 * markup. A group of cue lines is handed to the sink when a blank line ends it.
 */
public final class VttParser implements SubtitleFormat {
    /** Splits the end time from the cue settings, and the settings from each other. */
    public static final PatternHolder2 SPLIT_PATTERN = new PatternHolder2("\\s+");
    /** Class, voice, language and ruby spans, which the HTML reader does not know: dropped. */
    public static final PatternHolder2 TAG_PATTERN = new PatternHolder2("</?(?:c|v|lang|ruby|rt)(?:[.\\s][^>]*)?>");
    /** The direction marks that WebVTT names (&lrm; &rlm;), given as their characters (MatchTransformer kind 27). */
    public static final PatternHolder2 ENTITY_PATTERN = new PatternHolder2("&(?:lrm|rlm);");
    /** The timestamp tags inside a cue (karaoke): dropped. */
    public static final PatternHolder2 HTML_PATTERN = new PatternHolder2("<[0-9:.]+>");

    /** A cue's settings: alignment (a Gravity value; 0 for none), size, position and line. */
    public static final class CueBuilder {
        public int align;
        public Float size;
        public Float position;
        public Float linePercent;
        public Integer lineNumber;
        public String vertical;

        public CueBuilder(int align) {
            this.align = align;
        }
    }

    /** "HH:MM:SS.mmm" or "MM:SS.mmm" in ms. */
    public static long parseTimestamp(String text) {
        return WebvttParsingUtil.parseTimestampUs(text.trim()) / 1000L;
    }

    /** The group's lines as subtitle items with the cue's settings (none: centred at the bottom). */
    public static List buildCues(ArrayList lines, CueBuilder settings) {
        ArrayList items = new ArrayList(lines.size());
        for (Object line : lines) {
            if (settings == null) {
                items.add(new SubtitleItem((CharSequence) line, null, 0.0f, 17, null, 6));
            } else {
                items.add(new SubtitleItem((CharSequence) line, settings.linePercent,
                        settings.position != null ? settings.position : 0.5f,
                        settings.align != 0 ? settings.align : 17, settings.lineNumber));
            }
        }
        return UriCryptoHelper.mergeSubtitles(items);
    }

    @Override
    public final void parse(StringReader reader, SubtitleSink sink) {
        FlagHolder headerParsed = new FlagHolder();
        ArrayList cues = new ArrayList();
        Holder currentCue = new Holder();
        ListHolder start = new ListHolder();
        ListHolder end = new ListHolder();
        kotlin.io.TextStreamsKt.forEachLine(reader, new VttCueParser(headerParsed, cues, this, currentCue, sink, start, end, new FlagHolder()));
        // The last group, when no blank line follows it.
        if (!cues.isEmpty()) {
            sink.onParsed(start.value, end.value, buildCues(cues, (CueBuilder) currentCue.value));
        }
    }

    /** A cue time line of WebVTT has its milliseconds after a '.' (SubRip's after a ','). */
    @Override
    public final boolean canParse(List<String> lines) {
        for (String line : lines) {
            if (line.contains("-->")) {
                return !line.contains(",");
            }
        }
        return false;
    }
}
