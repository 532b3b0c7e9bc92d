package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.VodFocusOverlay;
import studio.daldefen.ottnavigator.ui.views.ListScreen;

/**
 * The sheet under the VOD video in the split layout (VodFocusOverlay.actionListener, made by
 * OverlayStarter): the playing title and one button per action, each handed to the overlay's
 * PlayerActions. The VOD player's tick calls refresh while the overlay is active, and ticks
 * listScreen, the list the sheet shows when one is set.
 */
public final class ActionListener {
    /** What a sheet button asks of the player (VodFocusOverlay.PlayerActions.appendActions). */
    public enum Action { QUALITY, SPEED, CAST, BISCUIT }

    public final VodFocusOverlay.PlayerActions actions;
    public final TextView titleView;
    /** The sheet's buttons in order; D-pad down from the video focuses the first shown one. */
    public final List<View> buttons = new ArrayList<>();
    public ListScreen listScreen;

    public ActionListener(Activity activity, FrameLayout container, VodFocusOverlay.PlayerActions actions, View anchor) {
        this.actions = actions;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        column.addView(titleView);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (Action action : Action.values()) {
            Button button = new Button(activity);
            // The button's word is the action's name ("Quality").
            String word = action.name().toLowerCase(Locale.ROOT);
            button.setText(Character.toUpperCase(word.charAt(0)) + word.substring(1));
            // Up from a button goes back to the video (the anchor above the sheet).
            if (anchor != null && anchor.getId() != View.NO_ID) button.setNextFocusUpId(anchor.getId());
            button.setOnClickListener(view -> actions.appendActions(action));
            row.addView(button);
            buttons.add(button);
        }
        column.addView(row);
        container.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
    }

    /** Shows the title of the item that plays now. */
    public void refresh() {
        VodItem item = actions.getItem();
        String title = item != null && item.info != null ? item.info.title : null;
        titleView.setText(title != null ? title : "");
    }
}
