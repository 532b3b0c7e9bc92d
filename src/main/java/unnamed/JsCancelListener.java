/*
 * Cancels the pending WebView JavaScript dialog result when the Android dialog showing it is
 * cancelled.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelListener implements DialogInterface.OnCancelListener
{
    public final JsResult result;
    
    public JsCancelListener(final JsResult result) {
        this.result = result;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.result.cancel();
    }
}
