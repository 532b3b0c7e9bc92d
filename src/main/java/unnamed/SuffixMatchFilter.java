package unnamed;

import kotlin.jvm.functions.Function1;

/** Picks the suffixes that the name in the box (as it is now) ends with, in any case. */
public final class SuffixMatchFilter implements Function1<Object, Boolean> {
    public final kotlin.jvm.internal.Ref.ObjectRef nameRef;
    public final int kind;

    public SuffixMatchFilter(kotlin.jvm.internal.Ref.ObjectRef nameRef, int kind) {
        this.nameRef = nameRef;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object suffix) {
        String name = (String) nameRef.element;
        String text = (String) suffix;
        return name.regionMatches(true, name.length() - text.length(), text, 0, text.length());
    }
}
