/*
 * A view property whose content is the view's text, read and written through
 * KeyEventsHost.TextAccess. Contents count as different only when TextUtils.equals says so, which
 * compares characters, so two nulls match and equal text in different CharSequence types matches.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class TextContentCallback extends KeyEventsHost.ViewProperty {
    public TextContentCallback(int viewType, Class contentType, int minAttrs, int maxAttrs) {
        super(viewType, contentType, minAttrs, maxAttrs);
    }

    @Override
    public final Object getContent(View view) {
        return KeyEventsHost.TextAccess.get(view);
    }

    @Override
    public final void setContent(View view, Object content) {
        KeyEventsHost.TextAccess.set(view, (CharSequence) content);
    }

    @Override
    public final boolean areContentsDifferent(Object oldContent, Object newContent) {
        return !TextUtils.equals((CharSequence) oldContent, (CharSequence) newContent);
    }
}
