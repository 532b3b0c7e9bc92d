package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The line over the guide grid that marks the current time. It redraws each minute while the
 * current time lies inside the visible window.
 */
public final class TimeIndicator extends View {
    public final GuideState state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeIndicator(Context context, GuideState state) {
        super(context);
        this.state = state;
        paint.setColor(UiUtils.getThemeColor(appnovatica.stbp.R.attr.fg_highlight, context));
        paint.setStrokeWidth(UiUtils.dpToPx(2));
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float x = state.timeToX(GuideState.now());
        if (x >= 0 && x <= getWidth()) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        postInvalidateDelayed(60_000L);
    }
}
