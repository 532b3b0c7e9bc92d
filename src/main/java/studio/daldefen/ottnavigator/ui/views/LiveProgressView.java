/*
 * Draws a flat horizontal bar: a filled part in progressPaint and the remainder in remainderPaint,
 * both inset by one pixel. The progress percentage comes from setProgress, which clamps it and
 * redraws only on a change, or from updateProgress, which derives it from a ListItem's times.
 * HudInfoView recolours progressPaint after it builds the view.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import appnovatica.stbp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListItem;
import unnamed.TaskUtils;
import unnamed.UiUtils;

public final class LiveProgressView extends View {
   public static final int NONE_VALUE;
   public final Paint progressPaint;
   public final Paint remainderPaint;
   /**
    * Percent in 0..100; it starts at 40.
    */
   public float progress;
   /**
    * Pixel margin around both rectangles.
    */
   public final float inset;

   static {
      NONE_VALUE = 0;
   }

   public LiveProgressView(Context context) {
      this(context, null, 0, 6, null);
   }

   public LiveProgressView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public LiveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Paint paint = new Paint();
      paint.setColor(UiUtils.getThemeColor(R.attr.fg_normal, context));
      paint.setAlpha(127);
      this.progressPaint = paint;
      Paint remainder = new Paint();
      remainder.setColor(UiUtils.getThemeColor(R.attr.bg_dark, context));
      // Alpha 127 is about half opacity and 63 about a quarter.
      remainder.setAlpha(63);
      this.remainderPaint = remainder;
      this.progress = 40.0F;
      this.inset = 1.0F;
   }

   public LiveProgressView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * An offset of 0 measures progress at the current time.
    */
   public static void refreshProgress(LiveProgressView view, ListItem item) {
      view.updateProgress(item, 0L);
   }

   public final void updateProgress(ListItem item, long absoluteMs) {
      // absoluteMs is how far behind now (plus TaskUtils.retryDelay) to measure, in milliseconds.
      // It is converted to whole seconds here.
      int nowSec = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay - absoluteMs) / 1000L);
      // Example: startSec 1000, durationSec 3600 and nowSec 2800 give 50. Times before the start
      // or after the end clamp to 0 or 100, and an untimed item gives 0.
      this.setProgress(100.0F * (item.isUntimed() ? 0.0F : (float) (nowSec - item.startSec()) / item.durationSec()));
   }

   public final void setProgress(Number value) {
      float clamped = Math.max(0.0F, Math.min(100.0F, value.floatValue()));
      if (this.progress == clamped) {
         return;
      }
      this.progress = clamped;
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      float w = (float) this.getWidth();
      float h = (float) this.getHeight();
      float ins = this.inset;
      // Example: width 202, inset 1 and progress 25 give barW 50. The fill covers x 1..51 and the
      // remainder x 51..201.
      float barW = (w - 2.0F * ins) * this.progress / 100.0F;
      canvas.drawRect(ins, ins, ins + barW, h - ins, this.progressPaint);
      ins = this.inset;
      canvas.drawRect(ins + barW, ins, w - ins, h - ins, this.remainderPaint);
   }
}
