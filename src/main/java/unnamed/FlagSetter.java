package unnamed;

import org.json.JSONArray;

/**
 * A page handler that only notes (kind 5) whether a listing has any entry: it sets the flag on the
 * first non-empty page and stops the paging there.
 */
public final class FlagSetter implements KtFunction1<Object, Object> {
    public final int kind;
    public final kotlin.jvm.internal.Ref.BooleanRef flag;

    public FlagSetter(int kind, kotlin.jvm.internal.Ref.BooleanRef flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object page) {
        if (page instanceof JSONArray && ((JSONArray) page).length() > 0) {
            flag.element = true;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
