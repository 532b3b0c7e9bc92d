/*
 * Maps values by the mode fixed at construction: mode 0 returns null, and any other mode reads a
 * TagHolder's tag.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public final class DebugTagMapper implements Transformer {
    public final int mode;

    public DebugTagMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            default:
                String tag = ((TagHolder) value).tag;
                // An empty tag gives an empty string; otherwise, while ad debugging is on, a fixed
                // placeholder replaces the tag.
                return TextUtils.isEmpty(tag) ? "" : AdDebug.isEnabled() ? "fakeForAdDebugLog" : tag;
            case 0:
                String t = (String) value;
                List tags = DebugTags.tags;
                return null;
        }
    }
}
