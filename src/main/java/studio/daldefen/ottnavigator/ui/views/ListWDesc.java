/*
 * Inflates a list screen: a main pane with a grid and a heading, with a description pane on each
 * side. The constructor decides the split once. Compact windows and medium-wide ones get a
 * full-width list with no descriptions; other windows use the list width percentage and
 * description side settings, as weights out of 100. A description pane shows only if its weight
 * reaches 30. The getters expose the grid and the heading views to callers.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import np.NPFog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Prefs;
import unnamed.SettingsDefaults2;
import unnamed.UiUtils;

public final class ListWDesc extends FrameLayout {
   public final ShowDescriptionView leftDescription;
   public final ShowDescriptionView rightDescription;
   public final View mainPane;
   public final RecyclerView grid;
   public final View listHeader;
   public final View listHeading;
   public final View listHeadingLeft;
   public final View listHeadingRight;
   public final TextView listHeadingText;

   public ListWDesc(Context context) {
      this(context, null, 0, 6, null);
   }

   public ListWDesc(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public ListWDesc(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      View.inflate(context, R.layout.list_w_desc, this);
      this.leftDescription = (ShowDescriptionView) this.findViewById(NPFog.d(2137090170));
      this.rightDescription = (ShowDescriptionView) this.findViewById(NPFog.d(2137090169));
      this.mainPane = this.findViewById(NPFog.d(2137090841));
      this.grid = (RecyclerView) this.findViewById(NPFog.d(2137090388));
      this.listHeader = this.findViewById(NPFog.d(2137091175));
      this.listHeading = this.findViewById(NPFog.d(2137090821));
      this.listHeadingLeft = this.findViewById(NPFog.d(2137090820));
      this.listHeadingRight = this.findViewById(NPFog.d(2137090843));
      this.listHeadingText = (TextView) this.findViewById(NPFog.d(2137090842));
      Activity act = UiUtils.unwrapActivity(context);
      // the list takes the full width on compact windows and on medium-sized ones
      boolean fullWidth;
      // When the window is not compact, the size class comes from an override or from the width:
      // under 600 dp is compact, under 840 dp is medium, and the rest is expanded. For example,
      // 700 dp is medium. Only a medium width with neither compact flag gives full width. Edit
      // mode or a missing activity gives false.
      if (!UiUtils.isCompactWindow(act)) {
         if (!this.isInEditMode() && act != null) {
            boolean overridden = WindowSizes.isOverridden();
            WindowSizes.WidthClass medium = WindowSizes.WidthClass.MEDIUM;
            WindowSizes.SizeInfo wc;
            if (overridden) {
               wc = WindowSizes.SizeInfo.override;
            } else {
               WindowSizes.WindowMetricsInfo metrics = WindowSizes.compute(act);
               float widthDp = metrics.widthDp;
               wc = new WindowSizes.SizeInfo(widthDp < 600.0F ? WindowSizes.WidthClass.COMPACT : widthDp < 840.0F ? medium : WindowSizes.WidthClass.EXPANDED, metrics.heightClass(), false);
            }
            fullWidth = !wc.compactWidth && !wc.compactHeight && wc.widthClass == medium;
         } else {
            fullWidth = false;
         }
      } else {
         fullWidth = true;
      }

      int listWeight;
      // The layout editor's preview always uses a list weight of 55.
      if (this.isInEditMode()) {
         listWeight = 55;
      } else if (fullWidth) {
         listWeight = 100;
      } else {
         listWeight = SettingsDefaults2.listWidthPercent.getValue();
      }

      // -1: description on the right, 0: on both sides, 1: on the left
      int descriptionSide;
      if (this.isInEditMode() || fullWidth) {
         descriptionSide = -1;
      } else {
         descriptionSide = SettingsDefaults2.descriptionSide.getValue();
      }

      LinearLayout.LayoutParams mainLayout = (LinearLayout.LayoutParams) this.mainPane.getLayoutParams();
      LinearLayout.LayoutParams leftLayout = (LinearLayout.LayoutParams) this.leftDescription.getLayoutParams();
      LinearLayout.LayoutParams layoutS = (LinearLayout.LayoutParams) this.rightDescription.getLayoutParams();
      // The weights add up to 100. For a list weight of 60: side -1 gives the right pane 40, side
      // 0 gives each pane 20, and side 1 gives the left pane 40. A value outside -1..1 changes no
      // weight.
      switch (descriptionSide) {
      case -1:
         leftLayout.weight = 0.0F;
         layoutS.weight = 100.0F - listWeight;
         mainLayout.weight = listWeight;
         break;
      case 0:
         layoutS.weight = leftLayout.weight = (100.0F - listWeight) / 2.0F;
         mainLayout.weight = listWeight;
         break;
      case 1:
         leftLayout.weight = 100.0F - listWeight;
         layoutS.weight = 0.0F;
         mainLayout.weight = listWeight;
         break;
      }

      // With descriptions off or full width, both panes are hidden. Otherwise a pane needs a
      // weight of at least 30, and the right one wins when both qualify. Side 0 with list 40 gives
      // 30 each, so only the right pane shows. With list 60 they get 20 each and neither shows.
      // INVISIBLE keeps the space.
      if (!this.isInEditMode() && (!Prefs.showDescriptions.getBoolean(true) || fullWidth)) {
         this.leftDescription.setVisibility(View.INVISIBLE);
         this.rightDescription.setVisibility(View.INVISIBLE);
      } else if (leftLayout.weight < 30.0F && layoutS.weight < 30.0F) {
         this.leftDescription.setVisibility(View.INVISIBLE);
         this.rightDescription.setVisibility(View.INVISIBLE);
      } else if (layoutS.weight >= 30.0F) {
         this.leftDescription.setVisibility(View.INVISIBLE);
         this.rightDescription.setVisibility(View.VISIBLE);
      } else {
         this.leftDescription.setVisibility(View.VISIBLE);
         this.rightDescription.setVisibility(View.INVISIBLE);
      }

      // The changed parameter objects are set back on the views so the new weights take effect in
      // layout.
      this.mainPane.setLayoutParams(mainLayout);
      this.leftDescription.setLayoutParams(leftLayout);
      this.rightDescription.setLayoutParams(layoutS);
   }

   /**
    * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
    */
   public ListWDesc(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final RecyclerView getGrid() {
      return this.grid;
   }

   public final View getListHeading() {
      return this.listHeading;
   }

   public final View getListHeadingLeft() {
      return this.listHeadingLeft;
   }

   public final View getListHeadingRight() {
      return this.listHeadingRight;
   }

   public final TextView getListHeadingText() {
      return this.listHeadingText;
   }
}
