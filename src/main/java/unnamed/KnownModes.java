package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The mode codes (Prefs.modeCode) that LazyValueSupplier2 kind 22 labels with its own text. The
 * tree names no such code, so the set is empty and every code takes the other labels.
 */
public final class KnownModes {
    public static final Set<Integer> codes = Collections.emptySet();

    private KnownModes() {
    }
}
