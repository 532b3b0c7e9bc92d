package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

import appnovatica.stbp.R;
import np.NPFog;
import studio.daldefen.ottnavigator.ui.views.ListScreen;

/**
 * The card dialog of one VOD item: its details, the seasons/episodes list (a ListScreen that
 * LayoutTask2 builds for the narrow or wide layout), its purchase state, recommendations and
 * D-pad focus. It is a BaseDialog on the card widget layout, like ProgrammeDetailDialog beside it.
 */
public final class PlayerFocusHost extends BaseDialog {
    /** The rating format shared with the details menu. */
    public static final DecimalFormat decimalFormat = MediaDetailsMenus.ratingFormat;
    public static final Companion INSTANCE = new Companion();
    /** The same opener as INSTANCE, under the name that the home rows use. */
    public static final Companion policy = INSTANCE;

    public Activity activity;
    /** The item the card was opened for. */
    public VodItem item;
    /** Its parent as the caller gave it, and the caller's extras. */
    public VodItem parent;
    public String sourceId;
    public int openFlags;
    public Action onPrimary;
    /** The key of the item in its source, once known. */
    public Object defaultKey;
    /** The item (episode) in focus in the list. */
    public VodItem currentItem;
    /** The chosen purchase option, or the show itself. */
    public VodItem selectedItem;
    /** The two targets of the card's menu and favourite toggle; usePrimary picks one. */
    public VodItem primary;
    public VodItem secondary;
    public boolean usePrimary = true;

    public LayoutInflater inflater;
    /** The dialog's content frame, into which the narrow or wide layout is inflated. */
    public ViewGroup container;
    /** The same frame as a plain view; its parent's size drives the layout. */
    public View rootView;
    public View cardView;
    public View detailsView;
    public View lastFocusedView;
    public Object pendingSelection;
    public Object boundDetails;
    public Object detailsAdapter;
    public int selectedPosition;
    public ListScreen listScreen;
    /** The episodes list's loader and its tabs, which ListScreen asks for (ActionTask4 23, ActionFactory 11), and the tab chosen last (IndexedAction 8). */
    public ItemLoader itemLoader;
    public java.util.List tabs;
    public ItemLoader.Query selectedTab;
    public DpadListController dpadListController;
    public boolean listFocused;
    public boolean listVisible;
    public final SparseArray<View> viewCache = new SparseArray<>();

    /** The last layout pass: null before the first one. */
    public Boolean lastNarrow;
    public boolean lastCompact;
    public boolean lastTouchMode;
    public KotlinPair<Integer, Integer> lastSize;

    /** How the item is opened and focused (see DispatchingLambda kind 21). */
    public boolean forceDirect;
    public boolean skipSelection;
    public boolean allowFolders;
    public Boolean pending;
    public boolean loading;
    public List listItems;
    public List recommendations;

    /** The purchase state as DialogUpdateTask hands it over. */
    public boolean updating;
    public boolean forceShow;
    public boolean resultsShown;
    public PurchaseResult purchaseResult;
    public PurchaseResult.Extra extraResult;
    public PurchaseResult.Product currentPurchase;
    public List<VodItem> products;

    public PlayerFocusHost(VodItem item, VodItem parent, boolean forceDirect, String sourceId, int openFlags, Action onPrimary) {
        super(27);
        this.item = item;
        this.currentItem = item;
        this.primary = item;
        this.parent = parent;
        this.forceDirect = forceDirect;
        this.sourceId = sourceId;
        this.openFlags = openFlags;
        this.onPrimary = onPrimary;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vod_card_widget;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        this.activity = activity;
        inflater = LayoutInflater.from(dialog.getContext());
        rootView = dialog.findViewById(NPFog.d(2137093048));
        container = (ViewGroup) dialog.findViewById(NPFog.d(2137093069));
        dialog.findViewById(NPFog.d(2137089255)).addOnLayoutChangeListener(
                (v, l, t, r, b, ol, ot, or, ob) -> {
                    // Only a change of size lays the card out again
                    if (r - l != or - ol || b - t != ob - ot) {
                        v.post(new LayoutTask2(this, 1));
                    }
                });
        rootView.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeListener4(1, this));
        dialog.show();
        TaskUtils.execute(new DispatchingLambda(21, this));
        TaskUtils.execute(new TaskRunner6(this, 16, item));
    }

    /** Opens the card for the item; false when the item is a folder that opens as a group. */
    public static final class Companion {
        public boolean handle(Activity activity, VodItem item, VodItem parent, boolean forceDirect, String sourceId, int openFlags, Action onPrimary, int mask) {
            // The mask marks the arguments the caller left at their defaults (null, false, 0),
            // which are the values passed, so it changes nothing here.
            if (activity == null || activity.isFinishing() || item == null) {
                return false;
            }
            // A series loaded on demand keeps its card once its episodes are loaded (loadAll lists it as one entry).
            boolean series = item.kind == ContentGroup.DeferredGroup && Analytics.navigator.groupKindOf(item) == GroupKind.Series;
            if (item.kind != ContentGroup.Show && !series && item.childCount() > 0) {
                return false;
            }
            new PlayerFocusHost(item, parent, forceDirect, sourceId, openFlags, onPrimary).show(activity);
            return true;
        }

        public static void showDetails(Activity activity, VodItem item, VodItem parent, boolean forceDirect, String sourceId, int openFlags, Action onPrimary, int mask) {
            INSTANCE.handle(activity, item, parent, forceDirect, sourceId, openFlags, onPrimary, mask);
        }
    }

    /** A callback held for a later run (ActionLambda kind 27). */
    public static final class Listener {
        public final Action callback;

        public Listener(Action callback) {
            this.callback = callback;
        }
    }

    /** Where focus was in the list: row, column, the tag of the view and whether it held focus. */
    public static final class FocusState {
        public final int row;
        public final int column;
        public final Object tag;
        public final boolean focused;

        public FocusState(int row, int column, Object tag, boolean focused) {
            this.row = row;
            this.column = column;
            this.tag = tag;
            this.focused = focused;
        }
    }

    /** Hands the entry found in a source (DelayedPostTask) to the card on the main thread. */
    public static final class FocusTask implements Runnable {
        public final WeakReference activityRef;
        public final PlayerFocusHost host;
        public final ItemSource source;
        public final VodItem entry;
        public final boolean focus;
        public final Object key;
        public final List children;

        public FocusTask(WeakReference activityRef, PlayerFocusHost host, ItemSource source, VodItem entry, boolean focus, Object key, List children) {
            this.activityRef = activityRef;
            this.host = host;
            this.source = source;
            this.entry = entry;
            this.focus = focus;
            this.key = key;
            this.children = children;
        }

        @Override
        public void run() {
            Activity activity = (Activity) activityRef.get();
            if (activity == null || activity.isFinishing() || !host.dialog.isShowing()) {
                return;
            }
            if (key != null) {
                host.defaultKey = key;
            }
            if (children != null) {
                host.listItems = children;
                host.bindItems();
            }
            if (focus && entry != null) {
                host.focusItem(entry, false);
            }
        }
    }

    /** Hands the recommendations worked out in the background to the card. */
    public static final class RecommendationsTask implements Runnable {
        public final WeakReference activityRef;
        public final PlayerFocusHost host;
        public final List recommendations;

        public RecommendationsTask(WeakReference activityRef, PlayerFocusHost host, List recommendations) {
            this.activityRef = activityRef;
            this.host = host;
            this.recommendations = recommendations;
        }

        @Override
        public void run() {
            Activity activity = (Activity) activityRef.get();
            if (activity == null || activity.isFinishing() || !host.dialog.isShowing()) {
                return;
            }
            host.recommendations = recommendations;
            host.refreshContent();
        }
    }

    public static void setImage(ImageView view, Drawable drawable, float alpha) {
        view.setImageDrawable(drawable);
        view.setAlpha(alpha);
    }

    public Drawable styleDrawable(Drawable drawable) {
        return drawable;
    }

    /** True when the view is the container or lies inside it. */
    public static boolean isInside(View view, View container) {
        if (container == null) {
            return false;
        }
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == container) {
                return true;
            }
        }
        return false;
    }

    /** The chosen season's episodes are not loaded yet. */
    public static boolean needsReload(Object tree, VodItem position) {
        return tree != null && position != null && position.children.isEmpty() && position.hasContent();
    }

    public static boolean shouldFocus(ItemSource source, VodItem entry) {
        return entry != null;
    }

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null && container != null) {
            view = container.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public void refresh() {
        container.post(new LayoutTask2(this, 0));
    }

    public void updateDialog() {
        container.post(new LayoutTask2(this, 1));
    }

    public void refreshContent() {
        refreshViews();
        bindItems();
        updateButtons();
    }

    public void refreshLayout() {
        refreshViews();
        updateControls();
    }

    /** The target of the card's favourite toggle (ClickAction kind 5): primary or secondary, as usePrimary picks; null when none is set. */
    public VodItem selectedItem() {
        return usePrimary ? primary : secondary;
    }

    public void notifyChanged() {
        updateButtons();
    }

    /** Shows the title of the item in focus. */
    public void refreshViews() {
        View view = cardView == null ? null : cardView.findViewById(NPFog.d(2137093047));
        VodItem shown = currentItem != null ? currentItem : item;
        if (view instanceof TextView && shown != null && shown.info != null) {
            ((TextView) view).setText(shown.info.title);
        }
    }

    public void bindViews() {
        viewCache.clear();
        ViewGroup buttons = (ViewGroup) findCachedView(R.id.vod_card_buttons);
        if (buttons != null) {
            for (int i = 0; i < buttons.getChildCount(); i++) {
                View button = buttons.getChildAt(i);
                button.setOnKeyListener(new KeyNavigationListener(this, button, buttons));
            }
        }
        refreshViews();
    }

    /**
     * The list shows the items a source handed over, else it loads them through itemLoader once
     * that changed: a load's start and end refresh the card (SwitchTask 11), so a load on every
     * refresh would never end.
     */
    public void bindItems() {
        if (listScreen != null && listItems != null) {
            listScreen.applyResult(null, listItems, null);
        } else if (listScreen != null && listScreen.currentModel != itemLoader) {
            listScreen.refresh();
        }
        listVisible = listScreen != null && !listScreen.items.isEmpty();
    }

    public void restoreFocus(boolean listHadFocus) {
        if (listHadFocus && listScreen != null && listScreen.contentView != null) {
            listScreen.contentView.requestFocus();
            return;
        }
        refocus();
    }

    /** Puts focus back on the last button, or the first one. */
    public void refocus() {
        View target = lastFocusedView;
        if (target == null) {
            ViewGroup buttons = (ViewGroup) findCachedView(R.id.vod_card_buttons);
            target = buttons == null ? null : buttons.getChildAt(0);
        }
        if (target != null) {
            target.requestFocus();
        }
    }

    public void updateControls() {
        updateButtons();
    }

    /** The buttons take no clicks while the purchase state loads. */
    public void updateButtons() {
        ViewGroup buttons = (ViewGroup) findCachedView(R.id.vod_card_buttons);
        if (buttons != null) {
            for (int i = 0; i < buttons.getChildCount(); i++) {
                buttons.getChildAt(i).setEnabled(!loading);
            }
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateButtons();
    }

    public boolean isSideMenuOpen() {
        return listScreen != null && listScreen.isShowing();
    }

    public boolean canShowList() {
        return listScreen != null && listVisible;
    }

    public void onFocusMoved(View view) {
        listFocused = dpadListController != null && isInside(view, dpadListController.recyclerView);
        if (isInside(view, findCachedView(R.id.vod_card_buttons))) {
            lastFocusedView = view;
        }
    }

    public void focusItem(VodItem target) {
        focusItem(target, false);
    }

    public void requestFocus(VodItem target, boolean smooth) {
        focusItem(target, smooth);
    }

    public void focusItem(VodItem target, boolean smooth) {
        currentItem = target;
        if (dpadListController != null) {
            dpadListController.selectItem(target, null);
        }
        refreshViews();
    }

    /** Opens the details menu of the target in card mode. */
    public void switchView(VodItem target, ListMode mode) {
        MediaDetailsMenus.showDetails(activity, target, target.parent, null, mode, null, 0);
    }

    /** The touch-mode button of the card closes it. */
    public void handleClick() {
        dismissDialog();
    }
}
