package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width: height = width x ratio (1.5 for a poster, 0.5625 for a
 * 16:9 tile). A ratio of 0 or less measures the frame as a plain FrameLayout.
 */
public class RatioFrameLayout extends FrameLayout {
    private float ratio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final float getRatio() {
        return ratio;
    }

    public final void setRatio(float value) {
        if (ratio != value) {
            ratio = value;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0.0F && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * ratio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
