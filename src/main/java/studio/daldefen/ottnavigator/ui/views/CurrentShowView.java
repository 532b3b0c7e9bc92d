package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import np.NPFog;

import unnamed.DateFormats;
import unnamed.ListItem;
import unnamed.TextViewHelper;

/* Shows the time range of a show and, optionally, its live progress */
public class CurrentShowView extends LinearLayout {
    public final TextView timeRangeView;
    public final LiveProgressView progressView;

    public CurrentShowView(Context context) {
        this(context, null, 0);
    }

    public CurrentShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrentShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        // getLayoutResource is called during construction, so an override must not rely on its own
        // instance fields.
        inflate(context, getLayoutResource(), this);
        timeRangeView = findViewById(np.NPFog.d(2137089079));
        progressView = findViewById(np.NPFog.d(2137090835));
    }

    public int getLayoutResource() { return R.layout.current_show_view; }

    /** Binds {@code item} to the CurrentShowView instance,
     * hiding the view when there is nothing to show.
     * @param item the show whose time range is displayed;
     * @param showProgress the flag indicated whether the progress bar
     *                     should be displayed or not */
    public final void bindShow(ListItem item, boolean showProgress) {
        // A null or hidden item hides the whole view, and nothing else is touched.
        if (item == null || item.isPlaceholder()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Start and end are formatted the same way and joined with "-".
        String timeRangeText = DateFormats.formatTimeFlag(item.program.startTime, DateFormats.useAltFormat) + "-" +
                DateFormats.formatTimeFlag(item.program.endTime, DateFormats.useAltFormat);
        TextViewHelper.setTextIfChanged(timeRangeView, timeRangeText);

        LiveProgressView progressView = this.progressView;
        // Progress is refreshed before the view is made visible, and is left untouched while
        // hidden.
        if (showProgress) {
            LiveProgressView.refreshProgress(progressView, item);
            progressView.setVisibility(VISIBLE);
        }
        else {
            progressView.setVisibility(GONE);
        }
    }
}
