/*
 * Holds the constant zero; its static initializer also references libcore's Memory class.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
