package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public final class TitleUtils {
    public static final kotlin.text.Regex BRACKET_SUFFIX =
            new kotlin.text.Regex("\\s*[(\\[]([^()\\[\\]]*)[)\\]]$");
    public static final kotlin.text.Regex YEAR_PATTERN =
            new kotlin.text.Regex("\\d{4}");

    /**
     * Remove duplicates by normalized title plus, for shows, extra key parts.
     * An item whose key was already seen is kept only if its id is non-zero
     * and neither the same id nor a zero id was seen for that key.
     */
    public static ArrayList removeDuplicates(List list) {
        HashMap seen = new HashMap(list.size() * 2);
        ArrayList out = new ArrayList(list.size());

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            VodItem item = (VodItem) iterator.next();
            String title = normalizeTitle(item.info.title);
            String extra = "";
            if (item.kind == ContentGroup.Show
                    && !item.info.isEmpty()) {
                extra = PaddingUtils.concatValues(
                        "\u0000",
                        item.info.episodeTitle,
                        item.info.year
                );
            }

            String sep = "";
            if (item.kind != ContentGroup.Show) {
                sep = "\u0001";
            }
            String key = ConfigFunctions.concat3(title, extra, sep);
            // The title's id at its provider, as a number (0 when it has none or is not numeric).
            Integer numericId = item.info.id == null ? null : kotlin.text.StringsKt.toIntOrNull(item.info.id);
            int id = numericId == null ? 0 : numericId;

            Object existing = seen.get(key);
            if (existing == null) {
                seen.put(key, Integer.valueOf(id));
                out.add(item);
            } else if (existing instanceof Integer) {
                if (existing.equals(Integer.valueOf(id))
                        || existing.equals(Integer.valueOf(0))
                        || id == 0) {
                    // drop duplicate
                } else {
                    seen.put(
                            key,
                            new java.util.ArrayList<>(java.util.Arrays.asList(new Integer[]{
                                    (Integer) existing,
                                    Integer.valueOf(id)
                            }))
                    );
                    out.add(item);
                }
            } else {
                ArrayList ids = (ArrayList) existing;
                if (id == 0
                        || ids.contains(Integer.valueOf(id))
                        || ids.contains(Integer.valueOf(0))) {
                    // drop duplicate
                } else {
                    ids.add(Integer.valueOf(id));
                    out.add(item);
                }
            }
        }

        return out;
    }

    public static VodCategory.MediaCategory toCategory(GroupKind kind) {
        int ord = kind.ordinal();
        if (ord != 0) {
            if (ord == 1 || ord == 2 || ord == 3) {
                return VodCategory.MediaCategory.Series;
            }
            if (ord == 4) {
                return VodCategory.MediaCategory.Folders;
            }
            CreativeTypeHelper.throwUnsupported();
            return null;
        }
        return VodCategory.MediaCategory.Movies;
    }

    public static boolean isSpace(char c) {
        return c == ' ' || c == '\t' || c == '\n'
                || c == '\u000b' || c == '\f' || c == '\r';
    }

    public static String normalizeTitle(String s) {
        int start = 0;
        int end = s.length();

        while (start < end && kotlin.text.CharsKt.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && kotlin.text.CharsKt.isWhitespace(s.charAt(end - 1))) {
            end--;
        }

        boolean needsCollapse = false;
        boolean needsLowercase = false;

        for (int i = start; i < end; i++) {
            char c = s.charAt(i);

            if (c < 128) {
                if ('A' <= c && c <= 'Z') {
                    needsLowercase = true;
                } else if (c != ' ' && isSpace(c)) {
                    needsCollapse = true;
                } else if (c == ' ' && isSpace(s.charAt(i + 1))) {
                    needsCollapse = true;
                }
            } else if ('\ud800' <= c && c < '\ue000') {
                needsLowercase = true;
            } else if (Character.toLowerCase(c) != c) {
                needsLowercase = true;
            }
        }

        if (!needsCollapse) {
            String result = s;
            if (start != 0 || end != s.length()) {
                result = s.substring(start, end);
            }
            if (needsLowercase) {
                result = result.toLowerCase(Locale.ROOT);
            }
            return result;
        }

        StringBuilder sb = new StringBuilder(end - start);
        boolean pendingSpace = false;

        for (int i = start; i < end; i++) {
            char c = s.charAt(i);
            if (isSpace(c)) {
                pendingSpace = true;
            } else {
                if (pendingSpace) {
                    sb.append(' ');
                }
                pendingSpace = false;
                sb.append(c);
            }
        }

        String result = sb.toString();
        if (needsLowercase) {
            result = result.toLowerCase(Locale.ROOT);
        }
        return result;
    }

    public static long titleHash(String s) {
        final long FNV_OFFSET_BASIS = -3750763034362895579L;
        final long FNV_PRIME = 1099511628211L;

        int start = 0;
        int end = s.length();
        while (start < end && kotlin.text.CharsKt.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && kotlin.text.CharsKt.isWhitespace(s.charAt(end - 1))) {
            end--;
        }

        long hash = FNV_OFFSET_BASIS;
        boolean pendingSpace = false;

        for (int i = start; i < end; i++) {
            char c = s.charAt(i);
            if (c == '\u0130' || c == '\u03a3' || ('\ud800' <= c && c < '\ue000')) {
                // Characters with special case rules: hash the fully normalized title instead
                String normalized = normalizeTitle(s);
                long fullHash = FNV_OFFSET_BASIS;
                int n = normalized.length();
                for (int j = 0; j < n; j++) {
                    char ch = normalized.charAt(j);
                    fullHash = (fullHash ^ ch) * FNV_PRIME;
                }
                return fullHash;
            }

            if (isSpace(c)) {
                pendingSpace = true;
                continue;
            }

            if (pendingSpace) {
                hash = (hash ^ 32L) * FNV_PRIME;
                pendingSpace = false;
            }

            char lowered = c;
            if (c < 128) {
                if ('A' <= c && c < '[') {
                    lowered = (char) (c + ' ');
                }
            } else {
                lowered = Character.toLowerCase(c);
            }

            hash = (hash ^ lowered) * FNV_PRIME;
        }

        return hash;
    }

    public static List sortByTitle(String sortName, ArrayList list) {
        if (list.size() < 2) {
            return list;
        }

        SortComparator base = new SortComparator(sortName);
        final Comparators cmp = new Comparators(3, base);
        ComparatorAdapter adapter = new ComparatorAdapter(cmp);

        final TreeSet sorted = new TreeSet(adapter);

        int idx = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            VodItem item = (VodItem) iterator.next();
            int current = idx++;
            if (current < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
            sorted.add(new IndexedItem(current, item));
        }

        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10);
        ArrayList out = new ArrayList(size);
        Iterator itr = sorted.iterator();
        while (itr.hasNext()) {
            IndexedItem item = (IndexedItem) itr.next();
            out.add(item.item);
        }

        return out;
    }

    public static VodCategory findSource(
            List list,
            VodCategory first,
            String second
    ) {
        Iterator it = list.iterator();
        VodCategory src = null;

        while (it.hasNext()) {
            VodCategory candidate = (VodCategory) it.next();
            if (Objects2.areEqual(candidate, first)) {
                src = candidate;
                break;
            }
        }

        if (src == null) {
            it = list.iterator();
            while (it.hasNext()) {
                VodCategory candidate = (VodCategory) it.next();
                if (Objects2.areEqual(candidate.name, second)) {
                    src = candidate;
                    break;
                }
            }

            if (src == null) {
                it = list.iterator();
                while (it.hasNext()) {
                    VodCategory candidate = (VodCategory) it.next();
                    if (candidate.category
                            == VodCategory.MediaCategory.Provider) {
                        return candidate;
                    }
                }

                return (VodCategory) kotlin.collections.CollectionsKt.firstOrNull(list);
            }
        }

        return src;
    }

    public static String stripBracketSuffix(String s) {
        String current = normalizeTitle(s);
        while (current.length() > 0
                && (current.charAt(current.length() - 1) == ')'
                || current.charAt(current.length() - 1) == ']')) {
            kotlin.text.MatchResult match = BRACKET_SUFFIX.find(current, 0);
            if (match == null) {
                break;
            }

            String bracket = kotlin.text.StringsKt
                    .trim((CharSequence) match.getGroupValues().get(1))
                    .toString();

            if (YEAR_PATTERN.matches(bracket)) {
                break;
            }

            if (match.getRange().getFirst() == 0) {
                break;
            }

            current = kotlin.text.StringsKt.trim(
                    (CharSequence) current.substring(0, match.getRange().getFirst())
            ).toString();
        }

        return current;
    }

    public static final class IndexedItem {
        public final VodItem item;
        public final int index;

        public IndexedItem(int i, VodItem vodItem) {
            this.item = vodItem;
            this.index = i;
        }
    }
}
