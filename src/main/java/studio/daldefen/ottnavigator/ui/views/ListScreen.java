package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import appnovatica.stbp.R;

import kotlin.jvm.functions.Function1;

import unnamed.Action;
import unnamed.ArchiveUi;
import unnamed.CallbackTask;
import unnamed.DispatchRunnable4;
import unnamed.DispatchTask7;
import unnamed.ItemLoader;
import unnamed.PendingAction;
import unnamed.ProgramEntry;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.VodItem;
import unnamed.KtFunction1;

/**
 * The episodes list of a VOD title: a strip of tabs (one per group the host lists, such as a
 * season) over a list of the loaded items. It stands both as a view in the VOD player's panel
 * (its child LinearLayout holds the tab views) and as the controller that the VOD card builds over
 * its own strip and RecyclerView. Loads run off the main thread through the host's ItemLoader
 * (CallbackTask), and a result is applied (StateUpdateTask) only for the newest load.
 * Its static helper makes the translucent focus backgrounds that cards and buttons use.
 */
public class ListScreen extends LinearLayout {

    /** Rows lays the items one under another (narrow card), Wide in columnCount columns. */
    public enum Mode { Rows, Wide }

    public Activity activity;
    public LinearLayout contentLayout;
    public RecyclerView recyclerView;
    public View contentView;
    public View headerView;
    public Mode mode = Mode.Rows;
    /** The header row that the narrow card shows above the items shifts the adapter positions. */
    public int itemOffset;
    public int columnCount = 1;
    public boolean laidOut;
    public boolean compactWide;
    public boolean showTabs = true;
    public boolean focusCurrent = true;
    /** Counts the loads; a result carries the count it was started with. */
    public int generation;
    public ItemLoader currentModel;
    public ItemLoader.Query selectedQuery;
    public List tabs = Collections.emptyList();
    public final List items = new ArrayList();

    public Action<Boolean> canApply;
    public Function1 isCurrent;
    public Function1 onItemClick;
    public Function1 loadingCallback;
    public Comparator order;
    public Action<ItemLoader> modelSource;
    public KtFunction1 onTabSelected;
    public Action<List> tabSource;

    public ListScreen(Context context) {
        super(context);
    }

    public ListScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ListScreen(Activity activity, LinearLayout tabStrip, RecyclerView list, Mode mode, View header,
                      Action<Boolean> canApply, Function1 isCurrent, boolean showTabs, boolean focusCurrent,
                      Function1 onItemClick, Function1 loadingCallback, Comparator order,
                      Action<ItemLoader> modelSource, KtFunction1 onTabSelected, Action<List> tabSource) {
        super(activity);
        this.activity = activity;
        this.contentLayout = tabStrip;
        this.recyclerView = list;
        this.contentView = list;
        this.mode = mode;
        this.headerView = header;
        this.itemOffset = header != null ? 1 : 0;
        this.canApply = canApply;
        this.isCurrent = isCurrent;
        this.showTabs = showTabs;
        this.focusCurrent = focusCurrent;
        this.onItemClick = onItemClick;
        this.loadingCallback = loadingCallback;
        this.order = order;
        this.modelSource = modelSource;
        this.onTabSelected = onTabSelected;
        this.tabSource = tabSource;
        list.setAdapter(new Rows());
        relayout();
        // The first load is posted, so the host has set its fields before it is asked for a model.
        list.post(new DispatchTask7(7, this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // As a view in a layout its first LinearLayout child holds the tab views.
        for (int i = 0; i < getChildCount() && this.contentLayout == null; i++) {
            if (getChildAt(i) instanceof LinearLayout) {
                this.contentLayout = (LinearLayout) getChildAt(i);
            }
        }
        this.contentView = this.contentLayout;
        if (getContext() instanceof Activity) {
            this.activity = (Activity) getContext();
        }
    }

    /** The tab views, in their order. */
    public ArrayList<View> getItems() {
        ArrayList<View> views = new ArrayList<>();
        if (this.contentLayout != null) {
            for (int i = 0; i < this.contentLayout.getChildCount(); i++) {
                View child = this.contentLayout.getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    views.add(child);
                }
            }
        }
        return views;
    }

    /** Sets the layout manager for the mode and the column count. */
    public void relayout() {
        if (this.recyclerView == null) {
            return;
        }
        if (this.mode == Mode.Wide && this.columnCount > 1) {
            GridLayoutManager grid = new GridLayoutManager(this.recyclerView.getContext(), this.columnCount);
            final int header = this.itemOffset;
            final int span = this.columnCount;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < header ? span : 1;
                }
            });
            this.recyclerView.setLayoutManager(grid);
        } else {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        }
        this.laidOut = true;
    }

    /** Asks the host for its loader and loads the selected tab's items off the main thread. */
    public void refresh() {
        if (this.tabSource != null) {
            List list = this.tabSource.invoke();
            this.tabs = list != null ? list : Collections.emptyList();
            if (this.selectedQuery == null || !this.tabs.contains(this.selectedQuery)) {
                this.selectedQuery = this.tabs.isEmpty() ? null : (ItemLoader.Query) this.tabs.get(0);
            }
            bindTabs();
        }
        ItemLoader model = this.modelSource != null ? this.modelSource.invoke() : null;
        this.generation++;
        this.currentModel = model;
        if (model == null) {
            applyResult(this.selectedQuery, Collections.emptyList(), null);
            return;
        }
        if (this.loadingCallback != null) {
            this.loadingCallback.invoke(Boolean.TRUE);
        }
        TaskUtils.execute(new CallbackTask(model, this.selectedQuery, this, this.generation, this.selectedQuery));
    }

    /** Shows the items loaded for {@code query}; {@code focus} is the query whose current row gets focus. */
    public void applyResult(ItemLoader.Query query, List list, ItemLoader.Query focus) {
        this.items.clear();
        this.items.addAll(list);
        if (this.order != null) {
            Collections.sort(this.items, this.order);
        }
        if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().notifyDataSetChanged();
        }
        int current = currentIndex();
        if (current >= 0 && this.recyclerView != null) {
            this.recyclerView.scrollToPosition(current + this.itemOffset);
            if (this.focusCurrent && focus != null && focus == query && this.recyclerView.hasFocus()) {
                this.recyclerView.post(new PendingAction(this, current));
            }
        }
    }

    /** The index of the item that the host plays or shows now, or -1. */
    public int currentIndex() {
        if (this.isCurrent == null) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (Boolean.TRUE.equals(this.isCurrent.invoke(this.items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private void bindTabs() {
        if (this.contentLayout == null) {
            return;
        }
        this.contentLayout.removeAllViews();
        boolean visible = this.showTabs && this.tabs.size() > 1;
        ViewParent parent = this.contentLayout.getParent();
        View strip = parent instanceof HorizontalScrollView ? (View) parent : this.contentLayout;
        strip.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            return;
        }
        for (Object tab : this.tabs) {
            final ItemLoader.Query query = (ItemLoader.Query) tab;
            TextView view = new TextView(this.contentLayout.getContext());
            view.setText(String.valueOf(query));
            int pad = UiUtils.dpToPx(8);
            view.setPadding(pad * 2, pad, pad * 2, pad);
            view.setFocusable(true);
            view.setSelected(query.equals(this.selectedQuery));
            view.setBackground(Backgrounds.create(view.getContext(), 56, false, 150));
            view.setOnClickListener(v -> selectTab(query));
            if (parent instanceof HorizontalScrollView) {
                final HorizontalScrollView scroll = (HorizontalScrollView) parent;
                view.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        v.post(new DispatchRunnable4(v, this, scroll, 1));
                    }
                });
            }
            this.contentLayout.addView(view);
        }
    }

    /** Makes {@code query} the shown tab and loads it. */
    public void selectTab(ItemLoader.Query query) {
        if (query == null || query.equals(this.selectedQuery)) {
            return;
        }
        this.selectedQuery = query;
        if (this.onTabSelected != null) {
            this.onTabSelected.invoke(query);
        }
        ArrayList<View> views = getItems();
        for (int i = 0; i < views.size() && i < this.tabs.size(); i++) {
            views.get(i).setSelected(query.equals(this.tabs.get(i)));
        }
        refresh();
    }

    public boolean isShowing() {
        return this.contentView != null && this.contentView.getVisibility() == VISIBLE && this.contentView.hasFocus();
    }

    /** Moves focus into the list, on the current item when it is laid out. */
    public void show() {
        if (this.contentView == null) {
            return;
        }
        this.contentView.setVisibility(VISIBLE);
        int current = currentIndex();
        if (this.recyclerView != null) {
            this.recyclerView.post(new PendingAction(this, Math.max(current, 0)));
        } else {
            this.contentView.requestFocus();
        }
    }

    public boolean canScrollDown() {
        return this.recyclerView != null && this.recyclerView.canScrollVertically(1);
    }

    public boolean canScrollUp() {
        return this.recyclerView != null && this.recyclerView.canScrollVertically(-1);
    }

    /** Moves focus from the list up to the selected tab (or the first one). */
    public void focusUp() {
        ArrayList<View> views = getItems();
        for (View view : views) {
            if (view.isSelected()) {
                view.requestFocus();
                return;
            }
        }
        if (!views.isEmpty()) {
            views.get(0).requestFocus();
        }
    }

    /** Redraws the rows (the current mark moves as playback goes on). */
    public void tick() {
        if (this.recyclerView != null && this.recyclerView.getAdapter() != null && !this.items.isEmpty()) {
            this.recyclerView.getAdapter().notifyItemRangeChanged(this.itemOffset, this.items.size());
        }
    }

    /** The list's rows: the header view (narrow card), then one row per item. */
    final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return itemOffset + items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < itemOffset ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 1) {
                if (headerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                view = headerView;
            } else {
                TextView text = new TextView(parent.getContext());
                int pad = UiUtils.dpToPx(8);
                text.setPadding(pad, pad, pad, pad);
                text.setFocusable(true);
                text.setBackground(Backgrounds.create(parent.getContext(), 56, false, 150));
                view = text;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < itemOffset) {
                return;
            }
            final Object item = items.get(position - itemOffset);
            TextView text = (TextView) holder.itemView;
            String label = item instanceof VodItem ? Labels.format(((VodItem) item).info) : null;
            text.setText(label != null ? label : String.valueOf(item));
            text.setActivated(isCurrent != null && Boolean.TRUE.equals(isCurrent.invoke(item)));
            text.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                }
            });
        }
    }

    /** An item's episode label: the series number, then the episode's own title. */
    public static final class Labels {
        public static String format(ProgramEntry info) {
            if (info == null) {
                return null;
            }
            String number = ArchiveUi.formatSeriesNumber(info.seasonNumber, info.episodeNumber, 0);
            String title = info.episodeTitle != null && info.episodeTitle.length() > 0 && !info.episodeTitle.equals(info.title)
                    ? info.episodeTitle : null;
            if (number == null) {
                return title;
            }
            return title == null ? number : number + ". " + title;
        }
    }

    /**
     * The translucent focus background: the theme's foreground colour at {@code alpha} when idle and
     * at {@code focusedAlpha} when focused, pressed or selected; an oval or a rounded rectangle.
     */
    public static final class Backgrounds {
        public static StateListDrawable create(Context context, int alpha, boolean oval, int focusedAlpha) {
            int color = UiUtils.getThemeColor(R.attr.fg_normal, context);
            StateListDrawable drawable = new StateListDrawable();
            GradientDrawable focused = shape(color, focusedAlpha, oval);
            drawable.addState(new int[]{android.R.attr.state_focused}, focused);
            drawable.addState(new int[]{android.R.attr.state_pressed}, focused);
            drawable.addState(new int[]{android.R.attr.state_selected}, shape(color, (alpha + focusedAlpha) / 2, oval));
            drawable.addState(new int[0], shape(color, alpha, oval));
            return drawable;
        }

        private static GradientDrawable shape(int color, int alpha, boolean oval) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            if (!oval) {
                shape.setCornerRadius(UiUtils.dpToPx(4));
            }
            shape.setColor(Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(color), Color.green(color), Color.blue(color)));
            return shape;
        }
    }
}
