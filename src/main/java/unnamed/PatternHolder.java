/*
 * Compiles a regular expression taken from a flag store once, at construction, and pairs it with a
 * fresh RequestStats.
 */
package unnamed;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class PatternHolder {
    public final Pattern pattern;
    /** The status code and duration of the requests this holder watches. */
    public final RequestStats stats = new RequestStats();

    public PatternHolder() {
        Pattern compile;
        try {
            StringFlagParameter stringFlagParameter = FlagKeys.patternFlag;
            String string = (String) StoreHolder.INSTANCE.tertiaryStore.get(stringFlagParameter);
            compile = Pattern.compile(string);
        } catch (PatternSyntaxException ignored) {
            compile = null;
        }
        this.pattern = compile;
    }
}
