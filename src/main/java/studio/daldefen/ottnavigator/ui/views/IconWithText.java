/*
 * Lays out a row made of a 48 dp icon, tinted with the theme's normal foreground colour, and an
 * outlined text label that stays hidden until setLabel gives it text. setLabel shows the label
 * either always or only while the row has focus; for the focus case it hands the label text to an
 * IconTextFocusListener. setIcon swaps the drawn icon through an IconRes.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import appnovatica.stbp.R;

import studio.daldefen.icon.IconView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.res.ResourcesCompat;
import unnamed.IconRes;
import unnamed.IconTextFocusListener;
import unnamed.UiUtils;

public final class IconWithText extends LinearLayout {
   public final IconView icon;
   public final OutlineTextView label;

   public IconWithText(Context context) {
      this(context, null, 0, 6, null);
   }

   public IconWithText(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public IconWithText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL);
      this.setMinimumWidth(UiUtils.dpToPx(50));
      IconView iconViewP = new IconView(context, null, 0, 6, null);
      // SRC_IN paints the theme colour over the icon's opaque pixels only.
      iconViewP.setColorFilter(UiUtils.getThemeColor(R.attr.fg_normal, context), PorterDuff.Mode.SRC_IN);
      int padding = UiUtils.dpToPx(8);
      iconViewP.setPadding(padding, padding, padding, padding);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiUtils.dpToPx(48), UiUtils.dpToPx(48));
      lp.gravity = Gravity.CENTER_VERTICAL;
      this.addView(iconViewP, lp);
      this.icon = iconViewP;
      OutlineTextView labelView = new OutlineTextView(context, null, 0, 6, null);
      // The label starts GONE, so a row with no label is just the icon.
      labelView.setVisibility(View.GONE);
      labelView.setTypeface(ResourcesCompat.getFont(context, R.font.clear));
      labelView.setIncludeFontPadding(false);
      labelView.setPadding(0, 0, UiUtils.dpToPx(8), 0);
      labelView.setTextColor(UiUtils.getThemeColor(R.attr.fg_normal, context));
      labelView.setTextScaleX(0.9F);
      labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getThemeDimension(R.attr.font_normal, context));
      LinearLayout.LayoutParams lp_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      lp_1.gravity = Gravity.CENTER_VERTICAL;
      this.addView(labelView, lp_1);
      this.label = labelView;
   }

   /**
    * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
    */
   public IconWithText(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * An empty label always stays GONE. With onFocus, the label shows now only if the row is
    * already focused. The installed listener replaces any focus listener set before.
    */
   public final void setLabel(String labelText, boolean onFocus) {
      OutlineTextView labelView = this.label;
      labelView.setText(labelText);
      // Hiding first means a label from an earlier call disappears unless a branch below shows it
      // again.
      labelView.setVisibility(View.GONE);
      if (!onFocus) {
         labelView.setVisibility(labelText.length() == 0 ? View.GONE : View.VISIBLE);
      } else {
         if (this.isFocused()) {
            labelView.setVisibility(labelText.length() == 0 ? View.GONE : View.VISIBLE);
         }

         this.setOnFocusChangeListener(new IconTextFocusListener(this, labelText));
      }
   }

   public final void setIcon(int iconRes) {
      IconRes res = new IconRes(iconRes);
      this.icon.setIcon(res);
   }
}
