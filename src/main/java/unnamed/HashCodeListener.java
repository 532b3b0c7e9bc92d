/*
 * Reacts only when the event map is non-null and its non-empty "hashCode" entry equals the owner's
 * name; it then runs a kind-6 DispatchRunnable9 wrapping this listener on the owner's executor.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class HashCodeListener implements EventHandler2 {
    public final ProviderRecord owner;

    public HashCodeListener(ProviderRecord owner) {
        this.owner = owner;
    }

    @Override // unnamed.EventHandler2
    public final void handle(Object obj, Map map) {
        String str;
        if (map != null && !TextUtils.isEmpty(str = (String) map.get("hashCode")) && str.equals(this.owner.name)) {
            this.owner.options.execute(new DispatchRunnable9(6, this));
        }
    }
}
