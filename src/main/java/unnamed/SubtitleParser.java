/*
 * Subtitle format that reads text line by line through a handler, collects text and line pairs,
 * and turns them into merged cues for the sink. The parse method reports only when the handler has
 * flagged a match and gathered lines. The canParse method checks lines for the arrow and number
 * patterns, and parseTimeMillis converts a timestamp to milliseconds.
 */
package unnamed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubtitleParser implements SubtitleFormat {
   public static long parseTimeMillis(String text) {
      String beforeComma = StringUtils.substringBefore(',', text, text);
      // The whole part is the text before any comma, then cut again before any dot; whatever
      // follows it becomes the fractional remainder.
      String wholePart = StringUtils.trim(StringUtils.substringBefore('.', beforeComma, beforeComma)).toString();
      // The remainder has its comma turned into a dot, so ",500" becomes ".500", which later
      // parses to 0.5 and adds 500 ms.
      String remainder = StringUtils.trim(StringUtils.replace(StringUtils.trim(text.substring(wholePart.length())).toString(), ",", ".")).toString();
      Iterable parts = (Iterable) StringUtils.split(wholePart, new char[]{}, 0, 6);
      ArrayList fields = new ArrayList<>(IterableUtils.sizeOrDefault(parts, 10));
      for (String part : (Iterable<String>) parts) {
         fields.add(StringUtils.trim(part).toString());
      }

      int size = fields.size();
      // Only two or three fields are accepted; with two, hours default to "0" and the last two
      // fields are minutes and seconds. Any other count logs a warning and yields 0.
      if (2 <= size && size < 4) {
         String hours = fields.size() == 3 ? (String) fields.get(0) : "0";
         List lastTwo = ListUtils.takeLast(2, fields);
         String minutes = (String) lastTwo.get(0);
         String seconds = (String) lastTwo.get(1);
         long hoursMillis = AppUtils.hoursToMillis(AppUtils.parseIntOrDefault(0, hours));
         // Fields that fail to parse count as 0, and an unparsable remainder adds nothing.
         return AppUtils.minutesToMillis(AppUtils.parseIntOrDefault(0, minutes)) + hoursMillis
               + (long) (Integer.valueOf(AppUtils.parseIntOrDefault(0, seconds)).doubleValue() * 1000.0)
               + Math.round(1000.0 * (NumberParser.toDoubleOrNull(remainder) != null ? NumberParser.toDoubleOrNull(remainder) : 0.0));
      } else {
         PaddingUtils.warn("".concat(text));
         return 0L;
      }
   }

   public static List convertToCues(ArrayList pairs) {
      ArrayList cues = new ArrayList<>(IterableUtils.sizeOrDefault(pairs, 10));
      Iterator iterator = pairs.iterator();

      while (true) {
         if (!iterator.hasNext()) {
            return UriCryptoHelper.mergeSubtitles(cues);
         }

         KotlinPair pair = (KotlinPair) iterator.next();
         CharSequence text = (CharSequence) pair.first;
         Integer line = (Integer) pair.second;
         SubtitleItem item = new SubtitleItem(text, null, 0.0F, 17, line, 6);
         cues.add(item);
      }
   }

   @Override
   public final void parse(StringReader reader, SubtitleSink sink) {
      FlagHolder found = new FlagHolder();
      ArrayList lines = new ArrayList<>();
      ListHolder first = new ListHolder();
      ListHolder second = new ListHolder();
      SubtitleLineHandler handler = new SubtitleLineHandler(found, lines, this, sink, first, second);
      MiscUtils.forEachLine(reader, handler);
      // Nothing reaches the sink unless the handler set the flag and collected lines, so empty
      // input produces no callback.
      if (found.value && !lines.isEmpty()) {
         List cues = convertToCues(lines);
         sink.onParsed(first.value, second.value, cues);
      }
   }

   @Override
   public final boolean canParse(List<String> lines) {
      Iterator<String> iterator = lines.iterator();

      while (true) {
         if (!iterator.hasNext()) {
            return true;
         }

         String line = StringUtils.trim(iterator.next()).toString();
         if (kotlin.text.StringsKt.startsWith(line, "", false)) {
            return false;
         }

         // A line with the arrow decides the result by whether it also contains a comma.
         if (StringUtils.contains(line, "-->", false)) {
            return StringUtils.contains(line, ",", false);
         }

         if (NumberParser.toIntOrNull(10, line) != null) {
            break;
         }
      }

      return true;
   }
}
