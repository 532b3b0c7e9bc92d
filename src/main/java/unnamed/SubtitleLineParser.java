/*
 * Turns one line of a bracket-sectioned subtitle script into parser state or a cue, and is meant
 * to be applied to every line of the script in order. Section headers, style column formats, named
 * style alignments and the event column format go into holders shared with the caller, so how a
 * line is read depends on the lines before it. A Dialogue line in the events section has its
 * start, end, style and text read by the event format. Its override blocks and escapes become
 * plain text with italic and bold spans and a screen position, and the cue goes to the sink unless
 * an identical one was already written.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Every path returns the Kotlin Unit object, so the result carries no data; all effects go to the
 * shared holders and to the sink.
 */
public final class SubtitleLineParser implements Function1 {

    /**
     * Column names from the styles section's Format line, as a list; Style lines look up their
     * "name" and "alignment" columns in it.
     */
    public final ErrorHolder styleFormat;
    public final CueSink eventSink;
    /**
     * Lower-cased header of the current section, replaced by each bracketed line and read by every
     * later key line.
     */
    public final ErrorHolder section;
    /**
     * Set once an exact "[v4 styles]" header is seen and never cleared here; while it is set,
     * style alignments pass through toNumpadAlignment.
     */
    public final BooleanRef styleState;
    /**
     * Maps style name to parsed Style; Style lines fill it and Dialogue lines read from it to get
     * a default alignment.
     */
    public final HashMap styles;
    /**
     * Column names from the events Format line; Dialogue lines are split into at most this many
     * fields and looked up by these names.
     */
    public final ErrorHolder eventFormat;
    /**
     * Start, end and text keys of cues already written, shared across calls so that repeated cues
     * are dropped for the whole script.
     */
    public final HashSet seenKeys;

    public SubtitleLineParser(final ErrorHolder section, final BooleanRef styleState, final ErrorHolder styleFormat, final SubtitleUtils utils, final HashMap styles, final ErrorHolder eventFormat, final HashSet seenKeys, final CueSink callback) {
        this.section = section;
        this.styleState = styleState;
        this.styleFormat = styleFormat;
        this.styles = styles;
        this.eventFormat = eventFormat;
        this.seenKeys = seenKeys;
        this.eventSink = callback;
    }

    @Override
    public final Object invoke(final Object data) {
        final String trimmed = TextUtils2.trim(
                TextUtils2.removePrefix(((String) data), "")
        ).toString();
        // Lines that are empty after trimming are ignored, and so are comment lines that start
        // with ';'.
        if (trimmed.length() != 0) {
            if (TextUtils2.startsWith(trimmed, ';')) {
                return UnitObject.INSTANCE;
            } else {
                final ErrorHolder section = this.section;
                final BooleanRef styleState = this.styleState;
                final ErrorHolder styleFormat = this.styleFormat;
                final HashMap styles = this.styles;
                final ErrorHolder eventFormat = this.eventFormat;
                final HashSet keys = this.seenKeys;
                final CueSink callback = this.eventSink;
                // A line wrapped in brackets is a section header; it is lower-cased with
                // Locale.ROOT so that the later checks against "[events]" and "styles]" ignore
                // case.
                if (TextUtils2.startsWith(trimmed, '[') && TextUtils2.endsWith(trimmed, ']')) {
                    section.value = trimmed.toLowerCase(Locale.ROOT);
                    // Only the exact "[v4 styles]" header turns on alignment conversion; "[v4+
                    // styles]" still counts as a styles section below because it ends in
                    // "styles]", but it leaves the flag unchanged.
                    if (section.value.equals("[v4 styles]")) {
                        styleState.value = true;
                    }

                    return UnitObject.INSTANCE;
                } else {
                    // A colon at position 0, or none at all (a negative index), means the line has
                    // no key, and the line is skipped.
                    final int colon = TextUtils2.indexOf(trimmed, ':', 0, 6);
                    if (colon <= 0) {
                        return UnitObject.INSTANCE;
                    } else {
                        // The key is the text before the colon and the value is the trimmed text
                        // after it.
                        final String key = InsetsListener.substringTrim(0, colon, trimmed);
                        final String value = TextUtils2.trim(trimmed.substring(colon + 1)).toString();
                        // Any section whose header ends in "styles]" accepts Format and Style
                        // lines; keys match regardless of case.
                        if (StringExt.endsWith(((String) section.value), "styles]", false) && StringExt.equalsIgnoreCase(key, "Format")) {
                            styleFormat.value = SubtitleUtils.parseFormat(value);
                        } else if (StringExt.endsWith(((String) section.value), "styles]", false) && StringExt.equalsIgnoreCase(key, "Style")) {
                            // Style fields are split on every comma.
                            final List parts = TextUtils2.split(value, new char[]{','}, 0, 6);
                            // If the style format has no "name" column, the name is taken from
                            // field 0.
                            final Integer nameIndex = ((List) styleFormat.value).indexOf("name");
                            String name; Integer alignIndex; Integer alignPosition;
                            if (nameIndex < 0) {
                                alignIndex = null;
                            } else {
                                alignIndex = nameIndex;
                            }

                            // A null field ends handling of this Style line, and nothing is
                            // stored.
                            final String rawName = (String) CollectionUtils.getOrNull(alignIndex != null ? alignIndex : 0, parts);
                            if (rawName == null) {
                                return UnitObject.INSTANCE;
                            }

                            name = TextUtils2.trim(rawName).toString();
                            if (name == null) {
                                return UnitObject.INSTANCE;
                            }

                            // Without an "alignment" column, the lookup index is -1.
                            final Integer alignIdx = ((List) styleFormat.value).indexOf("alignment");
                            if (alignIdx < 0) {
                                alignPosition = null;
                            } else {
                                alignPosition = alignIdx;
                            }

                            final String rawAlign = (String) CollectionUtils.getOrNull(alignPosition != null ? alignPosition : -1, parts);
                            // A missing or non-numeric alignment leaves the style unstored.
                            if (rawAlign == null) {
                                return UnitObject.INSTANCE;
                            }

                            final String alignText = TextUtils2.trim(rawAlign).toString();
                            if (alignText == null) {
                                return UnitObject.INSTANCE;
                            }

                            // The alignment must parse as a base-10 integer; otherwise the style
                            // is dropped.
                            final Integer parsedAlign = NumberParser.parseNumber(10, alignText);
                            if (parsedAlign == null) {
                                return UnitObject.INSTANCE;
                            }

                            final int alignment = parsedAlign;
                            // Under a "[v4 styles]" header the raw value goes through
                            // toNumpadAlignment; otherwise it is kept as written.
                            final SubtitleUtils.Style style = new SubtitleUtils.Style(
                                    !styleState.value ?
                                            alignment :
                                            SubtitleUtils.toNumpadAlignment(alignment)
                            );
                            // A later Style line with the same name replaces the earlier entry.
                            styles.put(name, style);
                        } else if (Objects2.isEqual(section.value, "[events]") && StringExt.equalsIgnoreCase(key, "Format")) {
                            eventFormat.value = SubtitleUtils.parseFormat(value);
                        } else if (Objects2.isEqual(section.value, "[events]") && StringExt.equalsIgnoreCase(key, "Dialogue")) {
                            // The split yields at most as many fields as the events format has
                            // columns, so commas inside the last field stay in it.
                            final List parts = TextUtils2.split(value, new char[]{','}, ((List) eventFormat.value).size(), 2);
                            // A Dialogue line with fewer fields than the format has columns is
                            // dropped.
                            if (parts.size() < ((List) eventFormat.value).size()) {
                                return UnitObject.INSTANCE;
                            }

                            // Each timestamp is looked up by column name; a missing field or a
                            // value that parseTimestamp rejects drops the whole line.
                            final String startValue = SubtitleUtils.getField(eventFormat, parts, "start");
                            if (startValue == null) {
                                return UnitObject.INSTANCE;
                            }

                            final Long start = SubtitleUtils.parseTimestamp(startValue);
                            if (start == null) {
                                return UnitObject.INSTANCE;
                            }

                            final String endValue = SubtitleUtils.getField(eventFormat, parts, "end");
                            if (endValue == null) {
                                return UnitObject.INSTANCE;
                            }

                            final Long end = SubtitleUtils.parseTimestamp(endValue);
                            if (end == null) {
                                return UnitObject.INSTANCE;
                            }

                            // If the format has no "text" column, the last field is used as the
                            // text.
                            Integer textIndex = ((List) eventFormat.value).indexOf("text");
                            if (textIndex < 0) {
                                textIndex = null;
                            }

                            final int textIdx = textIndex != null ? textIndex : parts.size() - 1;
                            // textIdx is always in range: an index found in the format is below
                            // the format's size, and parts holds at least that many fields.
                            final String rawText = (String) parts.get(textIdx);
                            final String styleName = SubtitleUtils.getField(eventFormat, parts, "style");
                            // A leading '*' on the style name is removed before the style is
                            // looked up.
                            final String styleKey = styleName != null ? TextUtils2.removePrefix(styleName, "*") : null;
                            final SubtitleUtils.Style lineStyle;
                            if (styleKey != null) {
                                lineStyle = (SubtitleUtils.Style) styles.get(styleKey);
                            } else {
                                lineStyle = null;
                            }

                            // A line whose style is missing or unknown uses alignment 2.
                            int alignment;
                            if (lineStyle != null) {
                                alignment = lineStyle.alignment;
                            } else {
                                alignment = 2;
                            }

                            // position starts at the style's alignment and override tags may
                            // replace it; isDrawing, once set, suppresses ordinary characters
                            // until a tag clears it.
                            int position = alignment;
                            boolean isDrawing = false;
                            final StringBuilder builder = new StringBuilder(rawText.length());
                            int italicStart = -1;
                            boolean italic = false;
                            int boldStart = -1;
                            boolean bold = false;
                            // Style codes stored in each span and later passed to StyleSpan, where
                            // 2 and 1 are the italic and bold constants of
                            // android.graphics.Typeface.
                            final Integer stringTripleItalic = 2;
                            final Integer stringTripleBold = 1;
                            // Each span is a triple of start offset, end offset and style code,
                            // with offsets into builder before trimming.
                            final ArrayList spans = new ArrayList();
                            int index = 0;
                            while (index < rawText.length()) {
                                final char current = rawText.charAt(index);
                                // A '{' opens an override block only if a '}' follows it;
                                // otherwise the '{' is copied as plain text.
                                if (current == '{' && TextUtils2.indexOf(rawText, '}', index, 4) > 0) {
                                    // Override block between braces
                                    final int tagEnd = TextUtils2.indexOf(rawText, '}', index, 4);
                                    index++;
                                    for (final String rawTag : TextUtils2.split(rawText.substring(index, tagEnd), new char[]{}, 0, 6)) {
                                        final String tag = TextUtils2.trim(rawTag).toString();
                                        if (StringExt.startsWith(tag, "", false)) {
                                            Integer tagValue = NumberParser.parseNumber(10, tag.substring(2));
                                            if (tagValue != null) {
                                                final int number = tagValue;
                                                // Only values from 1 through 9 are taken as a
                                                // position; any other value keeps the current
                                                // position.
                                                if (1 > number || number >= 10) {
                                                    tagValue = null;
                                                }

                                                if (tagValue != null) {
                                                    position = tagValue;
                                                }
                                            }
                                        } else if (tag.length() > 1 && tag.charAt(0) == 'a' && Character.isDigit(tag.charAt(1))) {
                                            final Integer tagValue = NumberParser.parseNumber(10, tag.substring(1));
                                            if (tagValue != null) {
                                                position = SubtitleUtils.toNumpadAlignment(tagValue);
                                            }
                                        } else if (tag.length() > 1 && tag.charAt(0) == 'p' && Character.isDigit(tag.charAt(1))) {
                                            final Integer tagValue = NumberParser.parseNumber(10, tag.substring(1));
                                            isDrawing = tagValue != null && tagValue > 0;
                                        } else if (tag.equals("")) {
                                            // A repeated open is ignored, so the italic span
                                            // starts at the first open.
                                            if (!italic) {
                                                italicStart = builder.length();
                                                italic = true;
                                            }
                                        } else if (tag.equals("")) {
                                            // A close records a span from the open offset to the
                                            // current output length; a close without an open does
                                            // nothing.
                                            if (italic) {
                                                spans.add(new ArchiveTriple(italicStart, builder.length(), stringTripleItalic));
                                                italic = false;
                                            }
                                        } else if (tag.equals("")) {
                                            if (!bold) {
                                                boldStart = builder.length();
                                                bold = true;
                                            }
                                        } else if (tag.equals("") && bold) {
                                            spans.add(new ArchiveTriple(boldStart, builder.length(), stringTripleBold));
                                            bold = false;
                                        }
                                    }
                                    // Resumes after the closing brace, so the text of an override
                                    // block never reaches the output.
                                    index = tagEnd + 1;
                                } else if (current == '\\' && index + 1 < rawText.length() && rawText.charAt(index + 1) == 'N') {
                                    builder.append('\n');
                                    index += 2;
                                } else if (current == '\\' && index + 1 < rawText.length() && rawText.charAt(index + 1) == 'n') {
                                    builder.append(' ');
                                    index += 2;
                                } else if (current == '\\' && index + 1 < rawText.length() && rawText.charAt(index + 1) == 'h') {
                                    builder.append('\u00a0');
                                    index += 2;
                                } else {
                                    // In drawing mode plain characters are skipped, but the
                                    // escapes above still append their characters.
                                    if (!isDrawing) {
                                        builder.append(current);
                                    }
                                    index++;
                                }
                            }

                            // Spans still open at the end of the text are closed at the output
                            // length.
                            if (italic) {
                                spans.add(new ArchiveTriple(italicStart, builder.length(), stringTripleItalic));
                            }

                            if (bold) {
                                spans.add(new ArchiveTriple(boldStart, builder.length(), stringTripleBold));
                            }

                            // Finds the first non-whitespace index; if the text is empty or all
                            // whitespace, the line produces no cue.
                            final int length = builder.length();
                            int firstIndex = 0;

                            while (true) {
                                if (firstIndex >= length) {
                                    firstIndex = -1;
                                    break;
                                }

                                if (!CharUtils.isWhitespace(builder.charAt(firstIndex))) {
                                    break;
                                }

                                ++firstIndex;
                            }

                            final Integer first;
                            if (firstIndex < 0) {
                                first = null;
                            } else {
                                first = firstIndex;
                            }

                            if (first == null) {
                                return UnitObject.INSTANCE;
                            } else {
                                final int firstChar = first;
                                // Scans back from the end for the last non-whitespace character,
                                // which exists because the forward scan found one.
                                int lastIndex = -1;
                                int cursor = builder.length() - 1;
                                if (cursor >= 0) {
                                    while (true) {
                                        final int prevCh = cursor - 1;
                                        if (!CharUtils.isWhitespace(builder.charAt(cursor))) {
                                            lastIndex = cursor;
                                            break;
                                        }

                                        if (prevCh < 0) {
                                            break;
                                        }
                                        cursor = prevCh;
                                    }
                                }

                                // Example: builder " Hi " gives firstChar 1 and lastIndex 2, so
                                // lineString is "Hi".
                                final String lineString = builder.substring(firstChar, lastIndex + 1);
                                final ArrayList filtered = new ArrayList();
                                for (final Object spanObject : spans) {
                                    final ArchiveTriple span = (ArchiveTriple) spanObject;
                                    final int spanStart = ((Number) span.first).intValue();
                                    final int spanEnd = ((Number) span.second).intValue();
                                    final int spanStyle = ((Number) span.third).intValue();
                                    // Shift spans to the trimmed text and clamp them to its bounds
                                    final int startX = RangeUtils.coerceIn(spanStart - firstChar, 0, lineString.length());
                                    final int endX = RangeUtils.coerceIn(spanEnd - firstChar, 0, lineString.length());
                                    ArchiveTriple cleaned = null;
                                    // Spans that are empty after clamping are dropped; for
                                    // example, a span 0..1 over " Hi" becomes 0..0 after shifting
                                    // by 1.
                                    if (startX < endX) {
                                        cleaned = new ArchiveTriple(startX, endX, spanStyle);
                                    }

                                    if (cleaned != null) {
                                        filtered.add(cleaned);
                                    }
                                }

                                // Plain text is used when no span survives; otherwise each span
                                // becomes a StyleSpan with exclusive ends, so text inserted at a
                                // span's edge is not styled.
                                final ArrayList taken = filtered.isEmpty() ? null : filtered;
                                final CharSequence lineText;
                                if (taken != null) {
                                    final SpannableStringBuilder spannable = new SpannableStringBuilder(lineString);
                                    for (final Object spanObject : taken) {
                                        final ArchiveTriple sts = (ArchiveTriple) spanObject;
                                        final int spanStart = ((Number) sts.first).intValue();
                                        final int spanEnd = ((Number) sts.second).intValue();
                                        final int fontStyle = ((Number) sts.third).intValue();
                                        spannable.setSpan(new StyleSpan(fontStyle), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }

                                    lineText = spannable;
                                } else {
                                    lineText = lineString;
                                }

                                // Numpad alignment 1-9: the row picks the vertical line, the column the horizontal anchor
                                position -= 1;
                                // Example: position 7 becomes 6, which gives row 2 and column 0.
                                final int row = position / 3;
                                final int col = position % 3;
                                // Row 1 gives a line value of 0.45, row 2 gives 0.05, and any
                                // other row, including values from out-of-range alignments, gives
                                // null. Column 0 gives horizontal position 0.05, column 2 gives
                                // 0.95, and any other column gives 0.5, each with its own integer
                                // constant.
                                final SubtitleItem item = new SubtitleItem(
                                        lineText,
                                        row != 1 ?
                                                row != 2 ? null : Float.valueOf(0.05F) :
                                                Float.valueOf(0.45F),
                                        col != 0 ?
                                                col != 2 ? 0.5F : 0.95F :
                                                0.05F,
                                        col != 0 ?
                                                col != 2 ? 17 : 8388613 :
                                                8388611, null, 16
                                );

                                // The key uses the text's string form, so two cues with the same
                                // start, end and characters count as one even if their styling
                                // differs.
                                final String dedupeKey = start + "|" + end + "|" + item.text;
                                if (keys.add(dedupeKey)) {
                                    final List cues = Collections.singletonList(item);
                                    // Each cue is written alone, as a one-item list with its start
                                    // and end times.
                                    callback.write(start, end, cues);
                                }

                                return UnitObject.INSTANCE;
                            }
                        } else {
                            // Keys other than Format, Style and Dialogue, and keys outside the
                            // styles and events sections, are ignored.
                            return UnitObject.INSTANCE;
                        }
                        return UnitObject.INSTANCE;
                    }
                }
            }
        } else return UnitObject.INSTANCE;
    }

}
