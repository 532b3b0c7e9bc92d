/*
 * Maps one value by the kind fixed at construction. Kind 0 yields null, kind 1 wraps an ArrayList
 * in a ResultEnvelope with 0 as its first argument, and any other kind returns a ValueHolder's
 * string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public final class ResultMapper implements Mapper
{
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return null;
            case 1:
                ArrayList arrayList = (ArrayList) o;
                // An empty list is passed on as null, so the envelope never holds an empty list.
                if (true == arrayList.isEmpty()) {
                    arrayList = null;
                }
                return new ResultEnvelope(0, arrayList);
            default:
                String string = ((ValueHolder<String>) o).value;
                // Null or empty text becomes "", and while AdDebug is enabled a non-empty value is
                // replaced by a fixed placeholder.
                return TextUtils.isEmpty(string) ? "" : AdDebug.isEnabled() ? "fakeForAdDebugLog" : string;
        }
    }
}
