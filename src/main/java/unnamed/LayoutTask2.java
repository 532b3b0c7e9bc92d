/*
 * Runnable posted against a PlayerFocusHost that does one of two jobs chosen by kind: kind 0
 * refreshes the content of a showing dialog, and any other kind rebuilds the dialog's card layout
 * for the current size and input mode. The rebuild compares narrow, compact, touch mode and parent
 * size with the values stored on the host. When all of them match it only calls refreshLayout;
 * otherwise it inflates a new narrow or wide layout, resets the host's per-layout fields, creates
 * a new ListScreen and then binds views, items and focus.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import np.NPFog;

import studio.daldefen.ottnavigator.ui.views.ListScreen;

public final class LayoutTask2 implements Runnable {

    public final int kind;
    public final PlayerFocusHost host;

    public LayoutTask2(PlayerFocusHost playerFocusHost, int kind) {
        this.kind = kind;
        this.host = playerFocusHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerFocusHost playerFocusHost = this.host;
        switch (this.kind) {
            case 0:
                if (playerFocusHost.dialog.isShowing()) {
                    playerFocusHost.refreshContent();
                }
                return;
            default:
                if (!playerFocusHost.dialog.isShowing()) {
                    return;
                }
                // A parent width of zero or less means the parent has no measured size yet, so
                // nothing is built.
                if (((View) playerFocusHost.rootView.getParent()).getWidth() <= 0) {
                    return;
                }
                boolean narrow = ViewMetrics.isNarrow(playerFocusHost.rootView);
                boolean compact = ViewMetrics.isCompact(playerFocusHost.rootView);
                boolean touchMode;
                // Only TV devices follow the view's real touch mode; on other devices touch mode
                // is taken as true, which keeps the action button visible below.
                if (DeviceProfileProvider.resolveUiConfig().tv) {
                    touchMode = playerFocusHost.rootView.isInTouchMode();
                } else {
                    touchMode = true;
                }
                View parent = (View) playerFocusHost.rootView.getParent();
                KotlinPair<Integer, Integer> pair = new KotlinPair<>(Integer.valueOf(parent.getWidth()), Integer.valueOf(parent.getHeight()));
                // Nothing changed since the last layout pass
                if (Objects2.areEqual(playerFocusHost.lastNarrow, Boolean.valueOf(narrow)) && playerFocusHost.lastCompact == compact && playerFocusHost.lastTouchMode == touchMode && pair.equals(playerFocusHost.lastSize)) {
                    playerFocusHost.refreshLayout();
                    return;
                }
                // The size is stored here and the three mode flags a few lines later, so the next
                // run with identical values only refreshes.
                playerFocusHost.lastSize = pair;
                ListScreen previousListScreen = playerFocusHost.listScreen;
                boolean listHadFocus;
                // The list counts as focused only when its content view holds focus and the
                // details view, if present, does not.
                if (previousListScreen != null && previousListScreen.contentView != null && previousListScreen.contentView.hasFocus()
                        && (playerFocusHost.detailsView == null || !playerFocusHost.detailsView.hasFocus())) {
                    listHadFocus = true;
                } else {
                    listHadFocus = false;
                }
                DpadListController dpadListController = playerFocusHost.dpadListController;
                View recyclerView;
                // Read before the host's fields are cleared below, because the old controller is
                // dropped there and its focus state would be lost.
                boolean dpadHadFocus = dpadListController != null && (recyclerView = dpadListController.recyclerView) != null && recyclerView.hasFocus();
                LogConfig.isEnabled(4);
                playerFocusHost.lastNarrow = Boolean.valueOf(narrow);
                playerFocusHost.lastCompact = compact;
                playerFocusHost.lastTouchMode = touchMode;
                // All old views are removed first so the new layout does not stack on top of the
                // previous one.
                playerFocusHost.container.removeAllViews();
                LayoutInflater layoutInflater = playerFocusHost.inflater;
                RecyclerView listView;
                View cardView;
                // Narrow mode adds the list directly to the container, inflates the head without
                // attaching it so ListScreen can take it as its header, and attaches the back and
                // float layouts straight away.
                if (narrow) {
                    listView = (RecyclerView) layoutInflater.inflate(R.layout.vod_card_narrow, playerFocusHost.container, false);
                    playerFocusHost.container.addView(listView);
                    cardView = playerFocusHost.inflater.inflate(R.layout.vod_card_narrow_head, playerFocusHost.container, false);
                    playerFocusHost.inflater.inflate(R.layout.vod_card_narrow_back, playerFocusHost.container, true);
                    playerFocusHost.inflater.inflate(R.layout.vod_card_narrow_float, playerFocusHost.container, true);
                    listView.addOnScrollListener(new NarrowListListener(playerFocusHost));
                } else {
                    cardView = layoutInflater.inflate(R.layout.vod_card_wide, playerFocusHost.container, false);
                    playerFocusHost.container.addView(cardView);
                    listView = (RecyclerView) cardView.findViewById(NPFog.d(2137093044));
                    // Wide padding is 16dp horizontally on phones and 32dp otherwise; vertically
                    // it is 8dp when compact, else 16dp on phones and 24dp otherwise.
                    int horizontalPadding = DeviceProfileProvider.resolveUiConfig().phone ? UiUtils.dpToPx(16) : UiUtils.dpToPx(32);
                    int verticalPadding;
                    if (compact) {
                        verticalPadding = UiUtils.dpToPx(8);
                    } else if (DeviceProfileProvider.resolveUiConfig().phone) {
                        verticalPadding = UiUtils.dpToPx(16);
                    } else {
                        verticalPadding = UiUtils.dpToPx(24);
                    }
                    cardView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                }
                // These fields pointed at views or state of the removed layout, so they are reset
                // and the selection starts again at position 0.
                playerFocusHost.cardView = cardView;
                playerFocusHost.detailsView = null;
                playerFocusHost.pendingSelection = null;
                playerFocusHost.boundDetails = null;
                playerFocusHost.dpadListController = null;
                playerFocusHost.detailsAdapter = null;
                playerFocusHost.selectedPosition = 0;
                ListScreen listScreen = new ListScreen(playerFocusHost.activity, (LinearLayout) cardView.findViewById(NPFog.d(2137093056)), listView, narrow ? ListScreen.Mode.Rows : ListScreen.Mode.Wide, narrow ? cardView : null, new TileAction(15, playerFocusHost), new ActionCallback2(14, playerFocusHost), true, true, new ItemCallback(19, playerFocusHost), new SwitchTask(11, playerFocusHost), new Comparators(2, playerFocusHost), new ActionTask4(23, playerFocusHost), new IndexedAction(8, playerFocusHost), new ActionFactory(11, playerFocusHost));
                int columns;
                // Columns are 1 when compact, 3 when the root is at least 700dp wide, and 2
                // otherwise; for example, a 720dp non-compact root gets 3.
                if (compact) {
                    columns = 1;
                } else if (ViewMetrics.widthDp(playerFocusHost.rootView) >= 700) {
                    columns = 3;
                } else {
                    columns = 2;
                }
                // The ListScreen is re-laid out only when the count actually changes and it has
                // already been laid out.
                if (listScreen.columnCount != columns) {
                    listScreen.columnCount = columns;
                    if (listScreen.laidOut) {
                        listScreen.relayout();
                    }
                }
                boolean compactWide;
                // compactWide is true only for the wide layout below 700dp (a 640dp root gives
                // true) and is always false in narrow mode.
                if (!narrow) {
                    compactWide = ViewMetrics.widthDp(playerFocusHost.rootView) < 700;
                } else {
                    compactWide = false;
                }
                listScreen.compactWide = compactWide;
                playerFocusHost.listScreen = listScreen;
                View actionButton = playerFocusHost.container.findViewById(NPFog.d(2137093055));
                actionButton.setBackground(ListScreen.Backgrounds.create(playerFocusHost.activity, 56, false, narrow ? 245 : 150));
                // The action button shows only in touch mode, and only the wide layout gets its
                // own key listener.
                actionButton.setVisibility(touchMode ? View.VISIBLE : View.GONE);
                UiUtils.applyFocusAnimator(new View[]{actionButton});
                actionButton.setOnClickListener(new ClickRouter(3, playerFocusHost));
                if (!narrow) {
                    actionButton.setOnKeyListener(new KeyHandler(actionButton, 1, playerFocusHost));
                }
                View titleView = (TextView) cardView.findViewById(NPFog.d(2137093047));
                if (narrow) {
                    titleView.setOnClickListener(new ViewClickHandler(playerFocusHost, 2, titleView));
                } else {
                    FlagHolder layoutFlag = new FlagHolder();
                    cardView.addOnLayoutChangeListener(new PostLayoutListener(layoutFlag, playerFocusHost));
                    titleView.setOnClickListener(new ClickAction(4, playerFocusHost));
                }
                // Views are bound before items, and restoreFocus then receives whether the list
                // held focus before the rebuild.
                playerFocusHost.bindViews();
                playerFocusHost.bindItems();
                playerFocusHost.restoreFocus(listHadFocus);
                playerFocusHost.updateControls();
                // The controller is read again because the old one was cleared. It gets focus on
                // its selection only if the old one held focus, the view is not in touch mode, and
                // binding created a new one.
                if (dpadHadFocus && !playerFocusHost.rootView.isInTouchMode()) {
                    DpadListController newDpadListController = playerFocusHost.dpadListController;
                    if (newDpadListController != null) {
                        newDpadListController.requestFocusOnSelection();
                    }
                }
                return;
        }
    }
}
