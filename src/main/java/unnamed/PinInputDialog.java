/*
 * Shows a four-digit PIN dialog in which each digit is a picker that steps through 0 to 9, plus an
 * eye icon that toggles masking. The digits array holds the state; the picker listeners change it,
 * pushDigit shifts a new digit in from the right, and updateDisplay copies it back to the pickers.
 * submit joins the digits and passes the code to onComplete, and the dialog closes only when that
 * callback returns true. show must run before any other method, because it creates the pickers and
 * the icon that updateDisplay uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

public final class PinInputDialog extends BaseDialog {
   public final String title;
   public final KtFunction1<String, Boolean> onComplete;
   public final int[] digits;
   public final ArrayList<ValuePickerView> digitViews;
   public MaterialIconView eyeIcon;
   public boolean masked;

   public PinInputDialog(String title, KtFunction1<? super String, Boolean> onComplete) {
      super(4);
      this.title = title;
      this.onComplete = (KtFunction1<String,Boolean>) onComplete;
      // All four digits start at zero, so a fresh dialog shows 0000.
      this.digits = new int[4];
      this.digitViews = new ArrayList<>();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.number_input4_widget;
   }

   @Override
   public final void show(Activity activity) {
      super.show(activity);
      View btnClose = (this.dialog == null ? null : this.dialog).findViewById(NPFog.d(2137089359));
      if (btnClose != null) {
         btnClose.setOnClickListener(new ButtonClickListener(3, this));
      }

      TextView title = (TextView) (this.dialog == null ? null : this.dialog).findViewById(NPFog.d(2137092275));
      // A null title hides the title view instead of showing empty text.
      if (this.title == null) {
         title.setVisibility(View.GONE);
      } else {
         title.setText(this.title);
      }

      LinearLayout layout = (LinearLayout) (this.dialog == null ? null : this.dialog).findViewById(NPFog.d(2137091523));

      // Each picker gets its own index through DigitStepListener, so a step changes only that
      // position in digits.
      for (int i = 0; i < 4; ++i) {
         ValuePickerView valuePickerView = new ValuePickerView(activity);
         valuePickerView.setId(View.generateViewId());
         valuePickerView.setSample("0");
         valuePickerView.setOnStep(new DigitStepListener(this, i));
         if (i==0){

            valuePickerView.setFocusedByDefault(true);
         }
         digitViews.add(valuePickerView);
         layout.addView(valuePickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }


      int color = UiUtils.getThemeColor(R.attr.fg_normal, activity);
      // With a 20 px large font the text size is 28 px, the icon box is 61 px (28 × 2.2 = 61.6,
      // truncated) and the icon is 30 px.
      float textSize = UiUtils.getThemeDimension(R.attr.font_large, activity) * 1.4f;
      int size = (int)(textSize * 2.2f);

      MaterialIconView eyeIcon = new MaterialIconView(activity);
      eyeIcon.setId(R.id.code_eye);
      eyeIcon.setColor(color);
      eyeIcon.setSizePx((int)(textSize * 1.1f));
      eyeIcon.setScaleType(ImageView.ScaleType.CENTER);
      eyeIcon.setAlpha(0.8f);
      eyeIcon.setFocusable(true);
      eyeIcon.setClickable(true);
      String desc = BaseApplication.instance.getString(R.string.toggle_password_visibility);
      eyeIcon.setContentDescription(desc);
      eyeIcon.setBackgroundResource(R.drawable.selector_menu_hover);
      eyeIcon.setOnClickListener(new ClickDispatcher(3 , this));
      this.eyeIcon = eyeIcon;

      UiUtils.applyFocusAnimator(this.eyeIcon);
      FrameLayout frameLayout = new FrameLayout(activity);
      frameLayout.setClipChildren(false);
      frameLayout.addView(eyeIcon == null ? null : eyeIcon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
      ViewGroup.LayoutParams layoutParams = (new LinearLayout.LayoutParams(size, size));
      LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams)layoutParams;
      // Half the text size, 14 px in the example above, separates the icon from the last digit.
      iconParams.setMarginStart((int)(textSize * 0.5f));
      UnitObject unit = UnitObject.instance;
      layout.addView(frameLayout, layoutParams);
      // Measuring with unspecified sizes gives the row's natural width, which then caps the title
      // so it never grows wider than the digits.
      layout.measure(0, 0);
      title.setMaxWidth(layout.getMeasuredWidth());
      // The masking state starts from the saved setting each time the dialog opens.
      this.masked = ConfigKeys.maskPinCode.get();
      this.updateDisplay();
      UiUtils.KeyRepeatGuard guard = new UiUtils.KeyRepeatGuard();
      (this.dialog == null ? null : this.dialog).setOnKeyListener(new PinKeyListener(guard, this));

      // Outside touch mode, a snackbar tells the user that a long press toggles visibility.
      if (!UiUtils.isViewTouchMode(null)) {
         Context app = BaseApplication.instance;
         String tips = (app == null ? null : app).getString(R.string.long_press);
         UiUtils.showSnackbar(activity, tips + "" + (app == null ? null : app).getString(R.string.toggle_password_visibility), null);
      }

      (this.dialog != null ? this.dialog : null).show();
      // Focus is requested after the dialog is shown, so it lands on the first digit.
      ListUtils.first(digitViews).requestFocus();
   }

   public final void submit() {
      this.updateDisplay();
      // The digits are joined with an empty separator, so {1, 2, 3, 4} becomes "1234".
      String code = ArrayUtils.join("", this.digits);

      if (this.onComplete.invoke(code)) {
         (this.dialog == null ? null : this.dialog).dismiss();
      }
   }

   public final void updateDisplay() {
      int i = 0;


      for (ValuePickerView tv : this.digitViews){
         tv.setMasked(this.masked);
         // The first and third labels are the next and previous digit modulo 10: digit 9 gives
         // "0", "9", "8", and digit 0 gives "1", "0", "9".
         tv.setLabels(String.valueOf( (this.digits[i]+1) %10),
                 String.valueOf( this.digits[i] ) ,
                 String.valueOf((this.digits[i]+9) %10));
         i++;
      }

      (this.eyeIcon == null ? null : this.eyeIcon).setIcon((this.masked ? 519 : 520));
   }

   public final void pushDigit(int value) {
      // The oldest digit drops off the left: pushing 5 onto 1,2,3,4 leaves 2,3,4,5.
      for(int i = 0; i < 3; ++i) {
         this.digits[i] = this.digits[i + 1];
      }

      this.digits[3] = value;
      SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
      // The delay is −1, so the immediate post branch is the one taken.
      long longValue = Integer.valueOf(-1).longValue();
      Runnable task = new Runnable() {
         @Override
         public final void run() {
            try {
               PinInputDialog.this.submit();
            } catch (Exception e) {
               SynchronizedLazyImpl lazyx = TaskUtils.mainHandler;
               TaskUtils.logError(e, null);
            }
         }
      };
      if (longValue <= 0L) {
         // Posting runs submit on the main thread after the current work; any exception is logged
         // there rather than thrown to the caller.
         TaskUtils.mainHandler.getValue().post(task);
      } else {
         TaskUtils.mainHandler.getValue().postDelayed(task,longValue);
      }
   }
}
