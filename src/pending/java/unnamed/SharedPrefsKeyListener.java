/*
 * Schedules refreshes when a shared preference changes. While holding the holder's monitor, it
 * walks holder.entries. Each entry whose map has a set under this listener's key containing the
 * changed preference key gets its node's trigger scheduled with -1 and the current time from the
 * trigger's clock.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class SharedPrefsKeyListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SharedPrefsKeyListener(TreeNode2 holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String s) {
        synchronized (this.holder) {
            ArrayList entries = this.holder.entries;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                Object element = entries.get(i);
                NodeMapHolder n = (NodeMapHolder) element;
                String pageName = this.key;
                TreeNode2 treeNode = n.node;
                HashMap map = n.map;
                // Entries with no set for this key are skipped, so a change reaches only nodes
                // that listed that preference under the key.
                if (!map.containsKey(pageName) || !((Set) map.get(pageName)).contains(s)) {
                    continue;
                }
                RefreshTrigger trigger = treeNode.trigger;
                long now = ((ServiceConfig) trigger.clock).now();
                ((RefreshTarget) trigger.target).schedule(-1, now);
            }
        }
    }

    public final TreeNode2 holder;
    public final String key;
}
