/*
 * Comparator whose ordering rule is picked by kind, covering video sources, recordings, language
 * names, programme entries and a preferred key list.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class SortKeyComparator implements Comparator {
   public final int kind;

   public SortKeyComparator(int kind) {
      this.kind = kind;
   }

   /**
    * The search argument is not used; this constructor only selects the language-name ordering.
    */
   public SortKeyComparator(SubtitleSearch search) {
      this.kind = 1;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         // The arguments are swapped, so larger heights sort first: for heights 720 and 1080 the
         // result is positive and 1080 comes before 720.
         case 3:
            return kotlin.comparisons.ComparisonsKt.compareValues(((VideoSourceUtils.SourceEntry) second).height,
                  ((VideoSourceUtils.SourceEntry) first).height);
         case 2:
            // This comparison is also swapped, so entries with a higher sort order come first.
            return kotlin.comparisons.ComparisonsKt.compareValues(((studio.daldefen.ottnavigator.recording.Recording.Entry) second).sortOrder,
                  ((studio.daldefen.ottnavigator.recording.Recording.Entry) first).sortOrder);
         case 1:
            String firstName = SubtitleSearch.formatLanguageName((String) first);
            String secondName = SubtitleSearch.formatLanguageName((String) second);
            return kotlin.comparisons.ComparisonsKt.compareValues(firstName, secondName);
         case 0:
            ProgramEntry firstEntry = (ProgramEntry) first;
            ProgramEntry secondEntry = (ProgramEntry) second;
            return kotlin.comparisons.ComparisonsKt.compareValues(firstEntry.startTime, secondEntry.startTime);
         default:
            String firstKey = (String) first;
            String secondKey = (String) second;
            List order = PreferredOrder.KEYS;
            // Order follows each key's index in the list; a key missing from it gets -1 and sorts
            // ahead of any listed key.
            return order.indexOf(firstKey) - order.indexOf(secondKey);
      }
   }

   /**
    * The keys in the order the default kind sorts them; no caller gives one, so it is empty and
    * that kind keeps the keys as they come (both indexOf -1).
    */
   public static final class PreferredOrder {
      public static final List<String> KEYS = java.util.Collections.emptyList();

      private PreferredOrder() {
      }
   }
}
