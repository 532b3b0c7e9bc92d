package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;

/**
 * Keeps the channels whose name holds none of the excluded words: a word is the whole name, its
 * first word (a prefix "word "), its last word (a suffix " word") or a word between others.
 */
public final class WordMatchFilter implements Function1<Object, Boolean> {
    public final List<String> prefixes;
    public final int kind;
    public final List<String> suffixes;

    public WordMatchFilter(List<String> prefixes, int kind, List<String> suffixes) {
        this.prefixes = prefixes;
        this.kind = kind;
        this.suffixes = suffixes;
    }

    @Override
    public Boolean invoke(Object item) {
        String name = ((Channel) item).tag.toLowerCase(Locale.ROOT);
        for (String prefix : prefixes) {
            if (name.equals(prefix.trim()) || name.startsWith(prefix) || name.contains(" " + prefix)) {
                return false;
            }
        }
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return false;
            }
        }
        return true;
    }
}
