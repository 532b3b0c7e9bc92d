/*
 * Turns one of two handlers into a Converter3, chosen by the type code. Code 0 passes the input,
 * cast to LaunchInfo, to a LaunchInfoHandler. Any other code passes a JSONObject to a
 * JsonResponseHandler.
 */
package unnamed;

import org.json.JSONObject;

public final class CallableAdapter implements Converter3 {
    public final int type;
    public final Object target;

    public CallableAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final ListenableFuture2 convert(Object input) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return ((LaunchInfoHandler) target).handle((LaunchInfo) input);
            // A code that does not match the target's class fails here with a ClassCastException.
            default:
                return ((JsonResponseHandler) target).handle((JSONObject) input);
        }
    }
}
