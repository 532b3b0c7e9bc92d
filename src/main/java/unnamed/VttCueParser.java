/*
 * Handles one line of a WebVTT file per invoke call, keeping its state in the holders passed to
 * the constructor so that it lasts between calls and is shared with whoever built them. A timing
 * line sets the start and end times and may build a CueBuilder from its settings, the text lines
 * that follow are stripped of markup and collected in cues, and a blank line hands everything to
 * output and resets the state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

public final class VttCueParser implements Function1 {
    public final ListHolder startTime;
    public final ListHolder endTime;
    public final FlagHolder headerParsed_;
    public final FlagHolder skipping;
    public final ArrayList cues;
    public final SubtitleSink output;
    public final Holder currentCue;

    @Override
    public final Object invoke(Object obj) {
        String line = (String) obj;
        // Until the header flag is set, a line passing this prefix check only sets the flag.
        if (!headerParsed_.value && kotlin.text.StringsKt.startsWith(line, "", false)) {
            headerParsed_.value = true;
        } else if (!kotlin.text.StringsKt.startsWith(line, "NOTE", false)) {
            // A blank line ends the cue: the collected text goes to output with its times and
            // settings, and the settings may be null when the timing line had none.
            if (StringUtils.isBlank(line)) {
                ArrayList cues = this.cues;
                if (!cues.isEmpty()) {
                    List spans = VttParser.buildCues(cues, (VttParser.CueBuilder) currentCue.value);
                    Long start = startTime.value;
                    Long end = endTime.value;
                    output.onParsed(start, end, spans);
                }
                // The reset runs even when nothing was sent, so each cue starts with no text,
                // settings or skip flag, and zero times mark that no cue is open.
                cues.clear();
                currentCue.value = null;
                skipping.value = false;
                startTime.value = 0L;
                endTime.value = 0L;
            } else if (StringUtils.contains(line, "-->", false)) {
                skipping.value = false;
                // With fewer than two parts, the times keep their previous values.
                List times = StringUtils.split(line, new String[]{"-->"}, 0, 6);
                if (times.size() >= 2) {
                    startTime.value = VttParser.parseTimestamp(StringUtils.trim((String) times.get(0)).toString());
                    String rest = StringUtils.trim((String) times.get(1)).toString();
                    PatternHolder2 splitPattern = VttParser.SPLIT_PATTERN;
                    // The first piece is parsed as the end time; a second piece, if present, is
                    // read as key:value cue settings.
                    List endWithPositionList = (List) splitPattern.split(2, rest);
                    endTime.value = VttParser.parseTimestamp((String) endWithPositionList.get(0));
                    if (endWithPositionList.size() > 1) {
                        String settingsPart = (String) endWithPositionList.get(1);
                        VttParser.CueBuilder cueBuilder = new VttParser.CueBuilder(0);
                        Iterable parts = (Iterable) splitPattern.split(0, settingsPart);
                        for (Object part : parts) {
                            List kv = StringUtils.split((String) part, new String[]{":"}, 0, 6);
                            // Only entries that split into exactly two parts count, and unknown
                            // keys are ignored.
                            if (kv.size() == 2) {
                                String key = (String) kv.get(0);
                                String valueStr = (String) kv.get(1);
                                switch (key) {
                                    case "align": {
                                        // A value of left or start gives 8388611, right or end
                                        // gives 8388613, and any other value gives 17.
                                        cueBuilder.align = !"left".equals(valueStr) && !"start".equals(valueStr) ? (!"right".equals(valueStr) && !"end".equals(valueStr) ? 17 : 8388613) : 8388611;
                                        break;
                                    }
                                    case "size": {
                                        // E.g. size:50% gives 0.5; an unparsable value sets null.
                                        Float sizeValue = NumberParser.toFloatOrNull(StringUtils.removeSuffix(valueStr, "%"));
                                        cueBuilder.size = sizeValue != null ? sizeValue.floatValue() / 100.0f : null;
                                        break;
                                    }
                                    case "position": {
                                        // Only the text before a comma is used:
                                        // position:30%,line-left gives 0.3.
                                        Float posValue = NumberParser.toFloatOrNull(StringUtils.removeSuffix(StringUtils.substringBefore(valueStr, ","), "%"));
                                        cueBuilder.position = posValue != null ? posValue.floatValue() / 100.0f : null;
                                        break;
                                    }
                                    case "line": {
                                        // A trailing % gives a fraction (line:80% gives 0.8);
                                        // otherwise the value is read as a base-10 line number,
                                        // which is null if it is not an integer.
                                        if (kotlin.text.StringsKt.endsWith(valueStr, "%", false)) {
                                            Float linePercent = NumberParser.toFloatOrNull(StringUtils.removeSuffix(valueStr, "%"));
                                            cueBuilder.linePercent = linePercent != null ? linePercent.floatValue() / 100.0f : null;
                                        } else {
                                            cueBuilder.lineNumber = NumberParser.toIntOrNull(10, valueStr);
                                        }
                                        break;
                                    }
                                    case "vertical": {
                                        cueBuilder.vertical = valueStr;
                                        break;
                                    }
                                }
                            }
                        }
                        currentCue.value = cueBuilder;
                    }
                }
            } else if (!StringUtils.contains(line, "-->", false) && skipping.value) {
                skipping.value = false;
            } else {
                if (!headerParsed_.value) {
                    headerParsed_.value = true;
                }
                // Text is kept only after a timing line has set a nonzero start or end time.
                if (startTime.value > 0 || endTime.value > 0) {
                    // The three patterns strip markup and Html.fromHtml renders what remains, so a
                    // line made only of tags ends up empty and is not added.
                    String withoutVoiceTag = StringUtils.trim(line).toString();
                    String cleanLine = kotlin.text.StringsKt.replace(VttParser.TAG_PATTERN.replace(withoutVoiceTag, ""), "", "", false);
                    String plainText = kotlin.text.StringsKt.replace(VttParser.ENTITY_PATTERN.replaceWith(cleanLine, new MatchTransformer(27)), "", "", false);
                    CharSequence rawHtml = Html.fromHtml(VttParser.HTML_PATTERN.replace(plainText, ""));
                    if (rawHtml.length() > 0) {
                        cues.add(rawHtml);
                    }
                } else if (!kotlin.text.StringsKt.startsWith(line, "STYLE", false) && !kotlin.text.StringsKt.startsWith(line, "", false)) {
                    skipping.value = true;
                }
            }
        }
        return UnitObject.instance;
    }

    public VttCueParser(final FlagHolder headerParsed, final ArrayList cues, final VttParser vttParser, final Holder currentCue, final SubtitleSink output, final ListHolder startTime, final ListHolder endTime, final FlagHolder skipping) {
        this.headerParsed_ = headerParsed;
        this.cues = cues;
        this.currentCue = currentCue;
        this.output = output;
        this.startTime = startTime;
        this.endTime = endTime;
        this.skipping = skipping;
    }
}
