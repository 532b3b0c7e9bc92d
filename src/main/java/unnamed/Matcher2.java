/*
 * Tests a Format2, ranks it and resolves it to a chunk callback; factory is shared.
 */
package unnamed;

public interface Matcher2 {
    public static final GeneralUtils factory = new GeneralUtils(22);

    boolean matches(Format2 format2);

    int getRank(Format2 format2);

    ByteChunkCallback resolve(Format2 format2);
}
