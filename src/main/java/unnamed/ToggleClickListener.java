/*
 * Click handler that toggles a group of side-menu views. It first pushes the owner's
 * last-interaction time into the future, then calls PlayerSideMenu.setExpanded with the views,
 * status text and panels, expanding them when the first view is hidden and collapsing them
 * otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ToggleClickListener
  implements View.OnClickListener
{
  public ToggleClickListener(PlayerSideMenu owner, ArrayList views, TextView statusText, List panels)
  {
    this.owner = owner;
    this.views = views;
    this.statusText = statusText;
    this.panels = panels;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Object mainHandler = TaskUtils.mainHandler;
    // Stores a future timestamp in milliseconds: a retryDelay of 3000 makes it the current time
    // plus three seconds.
    owner.lastInteractionTime = (System.currentTimeMillis() + TaskUtils.retryDelay);
    boolean bool;
    // A hidden first view expands everything, and a visible one collapses it.
    if (((View)ListUtils.first(views)).getVisibility() != View.VISIBLE) {
      bool = true;
    } else {
      bool = false;
    }
    PlayerSideMenu.setExpanded(views, statusText, panels, bool);
  }
  
  public final PlayerSideMenu owner;
  public final ArrayList views;
  public final TextView statusText;
  public final List panels;
}
