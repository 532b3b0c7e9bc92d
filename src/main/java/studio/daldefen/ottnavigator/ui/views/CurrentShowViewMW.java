/*
 * Show time-range view that inflates current_show_view_mw instead of the base layout; the base
 * constructor calls getLayoutResource, so this override applies during construction.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import appnovatica.stbp.R;

public final class CurrentShowViewMW extends CurrentShowView {
    public CurrentShowViewMW(Context context) {
        this(context, null, 0);
    }

    public CurrentShowViewMW(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrentShowViewMW(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.current_show_view_mw;
    }
}
