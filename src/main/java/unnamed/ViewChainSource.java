package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The signal source whose view's parent chain SignalCallable2 walks (kind 0): the view, its
 * context and the request options whose request info goes with the result. Nothing in the tree
 * builds one yet.
 */
public class ViewChainSource {
    public final Context context;
    public final View view;
    public final AdRequestOptions options;

    public ViewChainSource(Context context, View view, AdRequestOptions options) {
        this.context = context;
        this.view = view;
        this.options = options;
    }
}
