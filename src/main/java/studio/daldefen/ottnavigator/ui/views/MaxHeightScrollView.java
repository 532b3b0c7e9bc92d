/*
 * Caps a ScrollView's height at maxHeightPx, which defaults to half the display height. onMeasure
 * turns the height spec into an AT_MOST spec bounded by both the cap and the parent.
 * setMaxHeightPx changes the cap and requests a new layout.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MaxHeightScrollView extends ScrollView {
   /**
    * Field initializers run after the super constructor, so resources are available. A display
    * 1080 pixels high gives 540.
    */
   public int maxHeightPx = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.5F);

   public MaxHeightScrollView(Context context) {
      this(context, null, 2, null);
   }

   public MaxHeightScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Bit 2 of mask replaces attrs with null.
    */
   public MaxHeightScrollView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   public final int getMaxHeightPx() {
      return this.maxHeightPx;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // UNSPECIFIED means the parent sets no limit. Otherwise the parent's size also caps the
      // height.
      int mode = View.MeasureSpec.getMode(heightMeasureSpec);
      int maxHeight = this.maxHeightPx;
      if (mode != View.MeasureSpec.UNSPECIFIED) {
         maxHeight = Math.min(maxHeight, View.MeasureSpec.getSize(heightMeasureSpec));
      }

      // Content shorter than the cap keeps its own height.
      int newHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
      // Example: a cap of 540 under a parent AT_MOST 400 measures with AT_MOST 400, and under
      // UNSPECIFIED with AT_MOST 540. An EXACTLY spec from the parent becomes AT_MOST too.
      super.onMeasure(widthMeasureSpec, newHeightSpec);
   }

   public final void setMaxHeightPx(int value) {
      this.maxHeightPx = value;
      // requestLayout makes onMeasure run again with the new cap.
      this.requestLayout();
   }
}
