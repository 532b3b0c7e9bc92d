/*
 * Holds a fixed set of three language codes: tr, az, lt.
 */
package unnamed;

import java.util.Set;

public final class SpecialLocales {

    public static final Set<String> specialLanguages;

    static {
        specialLanguages = SetUtils.setOf(new String[]{"tr", "az", "lt"});
    }
}
