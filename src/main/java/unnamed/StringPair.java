/*
 * Holds two mutable strings; toString joins them around a comma through ConfigFunctions.concat3.
 */
package unnamed;

public final class StringPair {

    public String first;

    public String second;

    @Override
    public final String toString() {
        return ConfigFunctions.concat3(first, ",", second);
    }
}
