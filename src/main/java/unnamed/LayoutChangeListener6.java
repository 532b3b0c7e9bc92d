/*
 * Handles layout changes for a fragment, with kind choosing the path: kind 0 treats it as a
 * VodLibraryFragment, and any other kind treats it as a ThemeActivity that re-lays out its header
 * and tracks the expanded state.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/**
 * Kind 0 (a VodLibraryFragment) also gives its collapsing column's extra height: the category bar
 * of the page shown in it, so the bar collapses with the header.
 */
public final class LayoutChangeListener6 implements View.OnLayoutChangeListener, kotlin.jvm.functions.Function0<Integer> {
  public final int kind;
  
  public final BaseFragment fragment;
  
  public LayoutChangeListener6(BaseFragment paramBaseFragment, int paramInt) {
    this.kind = paramInt;
    this.fragment = paramBaseFragment;
  }
  
  @Override
  public final void onLayoutChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8) {
    int i = this.kind;
    BaseFragment baseFragment = this.fragment;
    // Kind 0 returns at the end of its branch, and every other kind falls through to the
    // ThemeActivity code below, so its fragment must be one.
    switch (i) {
      // Width is right minus left and height is bottom minus top, new against old: a move from
      // left 10, right 110 to left 20, right 120 keeps width 100 and posts nothing, while right
      // 130 gives width 110 and posts TaskRunnable5.
      case 0:
        // Only react when the view's size actually changed
        if (paramInt3 - paramInt1 != paramInt7 - paramInt5 || paramInt4 - paramInt2 != paramInt8 - paramInt6)
          paramView.post(new TaskRunnable5(3, (VodLibraryFragment)baseFragment)); 
        return;
      default:
        break;
    } 
    ThemeActivity themeActivity = (ThemeActivity)baseFragment;
    View headerView = themeActivity.headerView;
    MaxHeightScrollView scrollView = themeActivity.scrollView;
    TextView textView = themeActivity.titleView;
    LinearLayout linearLayout = themeActivity.buttonRow;
    LayoutHelper.apply(headerView, scrollView, textView, linearLayout);
    // expandedFlag is updated before posting, so repeated layouts in the same state post no
    // further ButtonWidthUpdater.
    boolean expanded = LayoutHelper.isExpanded(themeActivity.headerView);
    if (!Objects2.areEqual(themeActivity.expandedFlag, expanded)) {
      themeActivity.expandedFlag = expanded;
      themeActivity.headerView.post(new ButtonWidthUpdater(themeActivity, expanded));
    } 
  }

  @Override
  public final Integer invoke() {
    // This casts to VodLibraryFragment whatever kind is; a current browser that is not a
    // BaseFragment, null included, yields 0.
    ContentPane pane = ((VodLibraryFragment) this.fragment).getCurrentBrowser();
    return pane instanceof BaseFragment ? ((BaseFragment) pane).getCategoryBarHeight() : 0;
  }
}
