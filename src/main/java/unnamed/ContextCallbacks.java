/*
 * Three hooks, each given a Context: attach, ready and shutdown.
 */
package unnamed;

import android.content.Context;

public interface ContextCallbacks
{
    void onAttach(final Context p0);
    
    void onReady(final Context p0);
    
    void onShutdown(final Context p0);
}
