/*
 * Holds result codes, names and entries with a fixed timeout of 60, and tests a code against the
 * stored codes.
 */
package unnamed;

import java.util.List;

public final class ResultFilter {
    public final List<String> names;
    public final List<HomeEntry> entries;
    public final int timeout;
    public final int[] codes;

    public ResultFilter() {
        throw null;
    }

    public ResultFilter(int[] codes, List<String> names, List<HomeEntry> entries) {
        this.codes = codes;
        this.names = names;
        this.timeout = 60;
        this.entries = entries;
    }

    /**
     * Code 0 and an empty codes array match anything; otherwise the result of ArrayUtils.contains
     * on the codes decides.
     */
    public final boolean matches(int code) {
        if (code != 0) {
            if (codes.length == 0 || ArrayUtils.contains(code, this.codes)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }
}
