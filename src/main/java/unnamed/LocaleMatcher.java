/*
 * Picks one candidate from a list by language preference. normalizeLanguage reduces a language tag
 * to a lowercase base code and then to an alias from LANGUAGE_ALIASES or the three-letter code
 * from Locale. findBestMatch compares each normalized preference with the normalized language that
 * its first function gives for each candidate. When no preference matches, its second function
 * acts as a predicate for a fallback choice.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocaleMatcher {

    public static final Map<String, String> LANGUAGE_ALIASES = MapUtils.mapOf(new KotlinPair[]{new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("mac", ""), new KotlinPair<>("", ""), new KotlinPair<>("may", ""), new KotlinPair<>("per", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", ""), new KotlinPair<>("", "")});

    /**
     * Trims the input, keeps the text before the first '-' and then before the first '_', and
     * lowercases it with Locale.ROOT; null input or an empty result gives null. Example: " pt-BR "
     * becomes "pt", which is not an alias key, so Locale gives "por".
     */
    public static final String normalizeLanguage(String str) {
        String str2;
        if (str != null) {
            String obj = StringUtils.trim(str).toString();
            if (obj != null) {
                String beforeDash = StringUtils.substringBefore('-', obj, obj);
                if (beforeDash != null) {
                    String beforeUnderscore = StringUtils.substringBefore('_', beforeDash, beforeDash);
                    if (beforeUnderscore != null) {
                        String lowerCase = beforeUnderscore.toLowerCase(Locale.ROOT);
                        if (lowerCase.length() <= 0) {
                            lowerCase = null;
                        }
                        if (lowerCase != null) {
                            Map<String, String> map = LANGUAGE_ALIASES;
                            String str3 = map.get(lowerCase);
                            if (str3 != null) {
                                return str3;
                            }
                            // getISO3Language throws when no three-letter code is known; that
                            // failure, like an empty code, makes the method return the lowercase
                            // base code itself.
                            try {
                                str2 = new Locale(lowerCase).getISO3Language();
                            } catch (Exception unused) {
                                str2 = null;
                            }
                            if (str2 == null) {
                                str2 = lowerCase;
                            } else if (str2.length() <= 0) {
                                str2 = null;
                            }
                            return str2 == null ? lowerCase : str2;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * With zero or one candidate no matching is done: the result is that candidate, or null for an
     * empty list.
     */
    public static final Object findBestMatch(ArrayList arrayList, List list, Function1 function1, Function1 function12) {
        if (arrayList.size() <= 1) {
            return ListUtils.firstOrNull(arrayList);
        }
        Iterator it = list.iterator();
        int i;
        Object match;
        // Try each preferred language in order against the candidates' languages.
        while (true) {
            boolean hasNext = it.hasNext();
            i = 0;
            match = null;
            if (!hasNext) {
                break;
            }
            // A preference that normalizes to null is skipped. Candidates are tried in list order
            // and the first equal one wins: with candidate languages "en" and "de" and preferences
            // "fr-CA" and "de_DE", "fra" matches nothing and "deu" picks the "de" candidate.
            String normalizedPreferred = normalizeLanguage((String) it.next());
            if (normalizedPreferred == null) {
                continue;
            }
            int size = arrayList.size();
            while (i < size) {
                Object candidate = arrayList.get(i);
                i++;
                if (Objects2.areEqual(normalizeLanguage((String) function1.invoke(candidate)), normalizedPreferred)) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                return match;
            }
        }
        // No language matched: fall back to the first candidate accepted by the predicate.
        int size = arrayList.size();
        // i and match were reset to 0 and null when the preference loop ended, so this scan starts
        // at the first candidate; if the predicate accepts none, the first candidate is returned.
        while (i < size) {
            Object candidate = arrayList.get(i);
            i++;
            if ((Boolean) function12.invoke(candidate)) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            return ListUtils.first(arrayList);
        }
        return match;
    }
}
