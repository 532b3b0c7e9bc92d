/*
 * One-argument mapper whose kind is fixed at construction: kind 0 wraps a string in a
 * TaggedString, and any other kind formats a header pair as one line.
 */
package unnamed;

public final class MappingFunction2 implements Transformer {
    public final int kind;

    public MappingFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Tag 0 marks the wrapped string.
                return new TaggedString(0, (String) o);
            default:
                HeaderPair it = (HeaderPair) o;
                int flags = Format2.flags;
                // Joins the header's name, a colon and space, and its value; the flags read above
                // are not used.
                return MklinkHelper.concat3(it.name, ": ", it.value);
        }
    }
}
