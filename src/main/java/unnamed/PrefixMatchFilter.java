package unnamed;

import kotlin.jvm.functions.Function1;

/** Picks the prefixes that the name in the box (as it is now) starts with, in any case. */
public final class PrefixMatchFilter implements Function1<Object, Boolean> {
    public final int kind;
    public final kotlin.jvm.internal.Ref.ObjectRef nameRef;

    public PrefixMatchFilter(int kind, kotlin.jvm.internal.Ref.ObjectRef nameRef) {
        this.kind = kind;
        this.nameRef = nameRef;
    }

    @Override
    public Boolean invoke(Object prefix) {
        String name = (String) nameRef.element;
        String text = (String) prefix;
        return name.regionMatches(true, 0, text, 0, text.length());
    }
}
