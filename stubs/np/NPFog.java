package np;

/**
 * Stand-in for the resource-id obfuscator's runtime: {@code d} returns its argument unchanged and
 * decodes nothing. The numbers that the code passes are pinned as resource ids in res/values/public*.xml.
 */
public final class NPFog {
    private NPFog() {
    }

    public static int d(int id) {
        return id;
    }
}
