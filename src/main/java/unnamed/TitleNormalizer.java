/*
 * Builds a display title from a section title, an item title and a cleaned container title, joined
 * with " — ". The container title is trimmed and loses a leading copy of the section title and
 * then a leading season/episode marker such as S01E02 or 1x05. Separator characters are trimmed
 * after each step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TitleNormalizer {
    public static final PatternHolder2 episodePattern = new PatternHolder2("(?i)^(s\\d{1,2}\\s*e\\d{1,3}|\\d{1,2}x\\d{1,3})", 0);
    public static final char[] separators = {' ', '-', 8212, 8211, ':', '.', ',', '|'};

    // Joins the section title, item title and cleaned container title, skipping empty parts.
    public static String buildTitle(String sectionTitle, String itemTitle, String containerTitle) {
        String trimmed;
        if (containerTitle == null || (trimmed = StringUtils.trim(containerTitle).toString()) == null) {
            trimmed = "";
        }
        String str = trimmed;
        // Strips the section prefix only when it matches without regard to case and either ends
        // the string or is followed by a separator. For example, section "News" turns "News:
        // Today" into "Today" but leaves "Newsroom" alone.
        if (sectionTitle.length() > 0 && kotlin.text.StringsKt.startsWith(trimmed, sectionTitle, true) && (trimmed.length() == sectionTitle.length() || kotlin.collections.ArraysKt.contains(separators, trimmed.charAt(sectionTitle.length())))) {
            str = StringUtils.trimChars(trimmed.substring(sectionTitle.length()), Arrays.copyOf(separators, 8));
        }
        // Only the first marker at the very start is removed, case-insensitively; "S1 E12 Pilot"
        // becomes "Pilot".
        String withoutEpisode = StringUtils.trimChars(episodePattern.pattern.matcher(str).replaceFirst(""), Arrays.copyOf(separators, 8));
        // Blanks the item title when it equals the cleaned container title, so the same text is
        // not shown twice.
        List<String> parts = Arrays.asList(sectionTitle, Objects2.areEqual(itemTitle, withoutEpisode) ? "" : itemTitle, withoutEpisode);
        ArrayList arrayList = new ArrayList();
        for (String part : parts) {
            if (part.length() > 0) {
                arrayList.add(part);
            }
        }
        return ListUtils.joinToString(arrayList, " — ", null, null, null, 62);
    }
}
