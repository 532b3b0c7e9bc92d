/*
 * Holds a name, a map of values and an enabled flag in final fields; the map is stored as passed
 * in.
 */
package unnamed;

import java.util.HashMap;

public final class HeaderEntry
{
    public final String name;
    public final HashMap values;
    public final boolean enabled;
    
    public HeaderEntry(final String name, final HashMap values, final boolean enabled) {
        this.name = name;
        this.values = values;
        this.enabled = enabled;
    }
}
