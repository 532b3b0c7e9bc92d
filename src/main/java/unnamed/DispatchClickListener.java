/*
 * Handles clicks for two screens picked by kind. Kind 0 passes the channel payload to the live
 * channel adapter's callback. Any other kind switches the sports screen to the clicked category.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class DispatchClickListener implements View.OnClickListener {
  public final Object payload;
  public final int kind;
  public final Object target;

  public DispatchClickListener(Object obj, int i, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.payload = obj2;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        LiveChannelAdapter adapter = (LiveChannelAdapter) this.target;
        Channel it = (Channel) this.payload;
        adapter.onTextChanged.invoke(it);
        return;
      default:
        SportsScreen screen = (SportsScreen) this.target;
        SportsScreen.KindItem item = (SportsScreen.KindItem) this.payload;
        SportKind category = item.category;
        // Clicking the category that is already selected does nothing, so sections are rebuilt
        // only on a real change.
        if (screen.selectedKind != category) {
          screen.selectedKind = category;
          // Both the section list and the container's views are emptied before refreshSections
          // runs.
          screen.sections.clear();
          ViewGroup viewGroup = screen.sectionContainer;
          viewGroup.removeAllViews();
          screen.refreshSections();
          DpadListController<SportsScreen.KindItem> listController = screen.kindAdapter;
          // All kind items are reported as changed because both the old and the new selection have
          // to be redrawn.
          listController.notifyAllChanged();
          return;
        }
        return;
    }
  }
}
