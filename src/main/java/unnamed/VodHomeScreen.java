package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.PosterViewHolder;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

public final class VodHomeScreen extends BaseFragment implements RestorableScreen {

    public static final class TileKey {
        public final HomeEntry row;
        public final Card tile;
        public final String key;
        public TileKey(HomeEntry row, Card tile) {
            this.row = row;
            this.tile = tile;
            this.key = row.key + "\0" + (tile != null ? tile.key() : "\u0001more");
        }
        @Override
        public final boolean equals(Object o) {
            return (o instanceof TileKey) && Objects2.equal(((TileKey) o).key, key);
        }
        @Override
        public final int hashCode() {
            return key.hashCode();
        }
    }

    public final class RowState {
        public DpadListController<TileKey> tileController;
        public boolean expanded;
        public int scrollPos;
        public boolean pendingRefresh;
        public HomeEntry rowData;
        public final View itemView;
        public final TextView titleView;

        public RowState(HomeEntry row, View itemView, TextView titleView) {
            this.rowData = row;
            this.itemView = itemView;
            this.titleView = titleView;
        }

        // bit 1 of the row flags marks rows with wide tiles
        public final boolean isWide() {
            return (rowData.flags & 1) != 0;
        }

        public final int getFocusIndex() {
            if (!expanded) {
                return scrollPos;
            }
            int pos = useWideLayout ? tileController.getFirstVisiblePosition() : tileController.getSelectedPosition();
            return pos >= 0 ? pos : 0;
        }
    }

    public static TypedValue2 savedState;

    public NestedScrollView scrollView;
    public LinearLayout rowContainer;
    public View emptyView;
    public View loadingView;

    public TextView titleView;
    public TextView subtitleView;
    public TextView metaView;
    public ScrollController infoHeader;

    public final ArrayList<RowState> rows = new ArrayList<>();
    public final boolean useWideLayout = !DeviceProfileProvider.resolveUiConfig().tv;
    public int tileWidth;
    public int wideTileWidth;
    public int rowHeight;
    public int wideRowHeight;

    public String focusedKey;
    public TileKey focusedTile;
    public int pendingScroll;
    public boolean rowsShown;
    public boolean keysPublished;
    public boolean visible;
    public boolean initialized;
    public boolean pendingRestore;
    /** The screen is short (under 480 dp high), as the last layout pass measured it. */
    public boolean detachedFlag;
    public boolean laidOut;
    public Object playbackToken;

    public final DispatchingLambda storeListener = new DispatchingLambda(23, this);

    public final HoverScrollListener scrollListener = new HoverScrollListener(this);

    public final LazyValue bottomPadding = new LazyValue<>(new ActionTask6(20, this));

    public final FragmentHost rowCallbacks = new FragmentHost() {
        @Override
        public final void onItemSelected(VodItem item) {
            PlayerControls pc = UriCryptoHelper.getWrappedContext(VodHomeScreen.this);
            if (pc != null) pc.bindSource(item);
        }
        @Override
        public final boolean isAttached() {
            return VodHomeScreen.this.isAdded() && VodHomeScreen.this.rootView != null;
        }
        @Override
        public final FragmentActivity getActivity() {
            return VodHomeScreen.this.getHostActivity();
        }
    };

    @Override
    public final String getScreenName() {
        return "vod_home";
    }

    @Override
    public final boolean shouldFocusOnResume() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vod_home_screen;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollView = (NestedScrollView) view.findViewById(NPFog.d(2137092874));
        rowContainer = (LinearLayout) view.findViewById(NPFog.d(2137092875));
        emptyView = view.findViewById(NPFog.d(2137093110));
        loadingView = view.findViewById(NPFog.d(2137093106));
        titleView = (TextView) view.findViewById(NPFog.d(2137093111));
        subtitleView = (TextView) view.findViewById(NPFog.d(2137093105));
        metaView = (TextView) view.findViewById(NPFog.d(2137093104));
        infoHeader = new ScrollController(
                (ImageView) view.findViewById(NPFog.d(2137092889)),
                view.findViewById(NPFog.d(2137088921)),
                view.findViewById(NPFog.d(2137092888)));
        rows.clear();
        initialized = false;
        rowsShown = false;
        keysPublished = false;
        focusedTile = null;

        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
        TreeObserverListeners.addWindowFocusListener(view, new WindowFocusListener(this));
        TreeObserverListeners.addGlobalFocusListener(view, new FocusChangeListener(this));
        HoverScrollListener listener = this.scrollListener;
        TreeObserverListeners.attachObservers(scrollView,
                new ScrollSizeCallback(12, listener),
                new ScrollChangeCallback(7, listener));

        TreeObserverListeners.addTouchModeListener(view, new TouchModeListener(view, new TaskRunner3(7, this), 1));

        HomeCategoryCache.listeners.add(storeListener);

        HomeCategoryCache.refreshOnChange();
    }

    @Override
    public final void saveState() {
        ArrayList<RowState> rows = this.rows;
        if (rows.isEmpty()) return;

        String key = focusedKey;
        int capacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(rows, 10));
        LinkedHashMap<String, Integer> positions = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        int size = rows.size();
        int index = 0;
        while (index < size) {
            RowState row = rows.get(index);
            index++;
            positions.put(row.rowData.key, row.getFocusIndex());
        }

        int scrollY = scrollView.getScrollY();
        savedState = new TypedValue2(key, positions, scrollY);
    }

    @Override
    public final void onDestroyView() {
        saveState();
        DispatchingLambda listener = this.storeListener;
        HomeCategoryCache.listeners.remove(listener);
        rows.clear();
        super.onDestroyView();
    }

    @Override
    public final boolean restoreFocus() {
        Iterator<RowState> it = rows.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (Objects2.equal(it.next().rowData.key, focusedKey)) {
                if (i < 0) i = 0;
                return focusRow(i, false);
            }
            i++;
        }
        i = -1;
        if (i < 0) i = 0;
        return focusRow(i, false);
    }

    // Loads tiles of rows near the viewport and releases those far outside of it.
    public final void updateVisibleRows() {
        ArrayList<RowState> rows = this.rows;
        if (rows.isEmpty()) {
            return;
        }
        if (scrollView.getHeight() <= 0) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        int viewportBottom = scrollView.getHeight() + scrollY;
        int margin = scrollView.getHeight() * 2;
        for (RowState row : rows) {
            View rowView = row.itemView;
            if (rowView.getHeight() <= 0) {
                continue;
            }
            if (rowView.getTop() < rowView.getHeight() + viewportBottom && rowView.getBottom() > scrollY - rowView.getHeight()) {
                loadRowTiles(row);
                if (row.pendingRefresh && rowView.getTop() < viewportBottom && rowView.getBottom() > scrollY) {
                    row.pendingRefresh = false;
                    row.tileController.notifyItemsChanged();
                }
                continue;
            }
            if (!Objects2.equal(row.rowData.key, focusedKey)
                    && (rowView.getTop() > viewportBottom + margin || rowView.getBottom() < scrollY - margin)
                    && row.expanded) {
                if (row.tileController.recyclerView.hasFocus()) {
                    continue;
                }
                row.scrollPos = row.getFocusIndex();
                row.expanded = false;
                row.tileController.clear();
            }
        }
    }

    /** The resources the tiles' texts and pictures are built with. */
    public final Resources getViewOwner() {
        return getResources();
    }

    public final void applyRows(boolean forceRefresh) {
        ArrayList newRows = HomeCategoryCache.categories;
        emptyView.setVisibility(newRows == null ? View.VISIBLE : View.GONE);
        if (newRows == null) {
            return;
        }

        if (!keysPublished && !newRows.isEmpty()) {
            keysPublished = true;
            ArrayList<String> listedKeys = new ArrayList<>(IterableUtils.sizeOrDefault(newRows, 10));
            int size = newRows.size();
            int index = 0;
            while (index < size) {
                Object entry = newRows.get(index);
                index++;
                listedKeys.add(((HomeEntry) entry).key);
            }
            VodRecommender.recordListed(listedKeys);
        }

        if (!forceRefresh && rows.size() == newRows.size()) {
            boolean structureMatch = true;
            for (int index = 0; index < rows.size(); index++) {
                if (!Objects2.equal(rows.get(index).rowData.key, ((HomeEntry) newRows.get(index)).key)) {
                    structureMatch = false;
                    break;
                }
            }
            if (structureMatch) {
                Iterator<RowState> it = rows.iterator();
                int idx = 0;
                while (it.hasNext()) {
                    int next = idx + 1;
                    RowState state = it.next();
                    state.rowData = (HomeEntry) newRows.get(idx);
                    bindRowTitle(state);
                    if (state.expanded) {
                        ArrayList newTiles = buildTiles((HomeEntry) newRows.get(idx));
                        if (state.tileController.isSameContent(newTiles)) {
                            state.tileController.submitList(newTiles, !state.isWide());
                        } else {
                            state.tileController.submitDiff(newTiles);
                            state.tileController.notifyItemsChanged();
                        }
                        layoutRowTiles(state);
                    }
                    idx = next;
                }

                RowState focusedRowState = null;
                int size = rows.size();
                int index = 0;
                while (index < size) {
                    RowState row = rows.get(index);
                    index++;
                    if (Objects2.equal(row.rowData.key, focusedKey)) {
                        focusedRowState = row;
                        break;
                    }
                }
                if (focusedRowState != null && focusedRowState.tileController.recyclerView.hasFocus()) {
                    TileKey sel = focusedRowState.tileController.getSelectedItem();
                    selectTile(sel, true);
                }
                return;
            }
        }

        TypedValue2 saved = rows.isEmpty() ? savedState : null;
        boolean hadFocus = rowContainer.hasFocus();
        if (saved != null && focusedKey == null) {
            focusedKey = (String) saved.values;
        }
        String restoreKey = focusedKey;

        ArrayList<RowState> expandedRows = new ArrayList<>();
        int rowCount = rows.size();
        int pos = 0;
        while (pos < rowCount) {
            RowState row = rows.get(pos);
            pos++;
            if (row.expanded) expandedRows.add(row);
        }
        int expandedCapacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(expandedRows, 10));
        LinkedHashMap<String, TileKey> focusedContent = new LinkedHashMap<>(expandedCapacity < 16 ? 16 : expandedCapacity);
        int expandedCount = expandedRows.size();
        pos = 0;
        while (pos < expandedCount) {
            RowState row = expandedRows.get(pos);
            pos++;
            focusedContent.put(row.rowData.key, row.tileController.getSelectedItem());
        }

        ArrayList<RowState> collapsedRows = new ArrayList<>();
        pos = 0;
        while (pos < rowCount) {
            RowState row = rows.get(pos);
            pos++;
            if (!row.expanded) collapsedRows.add(row);
        }
        int collapsedCapacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(collapsedRows, 10));
        LinkedHashMap<String, Integer> savedScrollPos = new LinkedHashMap<>(collapsedCapacity < 16 ? 16 : collapsedCapacity);
        int collapsedCount = collapsedRows.size();
        pos = 0;
        while (pos < collapsedCount) {
            RowState row = collapsedRows.get(pos);
            pos++;
            savedScrollPos.put(row.rowData.key, row.scrollPos);
        }

        int restoreScrollY = (saved != null && useWideLayout) ? saved.kind : scrollView.getScrollY();

        rowContainer.removeAllViews();
        rows.clear();

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        int entryCount = newRows.size();
        int entryIndex = 0;
        while (entryIndex < entryCount) {
            HomeEntry entry = (HomeEntry) newRows.get(entryIndex);
            entryIndex++;
            View row = inflater.inflate(R.layout.vod_home_row, rowContainer, false);
            RowState state = new RowState(entry, row, (TextView) row.findViewById(NPFog.d(2137093108)));
            bindRowTitle(state);

            RecyclerView tileList = (RecyclerView) row.findViewById(NPFog.d(2137093109));
            ViewGroup.LayoutParams lp = tileList.getLayoutParams();
            int h = state.isWide() ? wideRowHeight : rowHeight;
            lp.height = h + tileList.getPaddingTop() + tileList.getPaddingBottom();
            tileList.setLayoutParams(lp);

            rowContainer.addView(row);

            LayoutAdapter adapter = state.isWide() ? new WideTileAdapter() : new CatalogTileAdapter();
            DpadListController<TileKey> ctl = new DpadListController<>(tileList, adapter, null, new MenuKeyListener(VodHomeScreen.this, state),
                    new DeferredTask(state, 7, VodHomeScreen.this), null,
                    new ActionCallback2(16, VodHomeScreen.this),
                    0,
                    new ItemDiff(11),
                    0, 0, null, 7332);
            state.tileController = ctl;
            ctl.isReady = true;
            ctl.applyScrollSpeed(2, false);
            state.tileController.excludedViewIds = Collections.singleton(R.id.vod_tile_more);

            TileKey focused = focusedContent.get(entry.key);
            Integer idx = null;
            if (focused != null) {
                int found = buildTiles(entry).indexOf(focused);
                if (found >= 0) idx = found;
            }
            int scrollTo;
            if (idx != null) {
                scrollTo = idx;
            } else {
                Integer savedIdx = savedScrollPos.get(entry.key);
                if (savedIdx == null && saved != null) {
                    savedIdx = (Integer) ((LinkedHashMap) saved.payload).get(entry.key);
                }
                scrollTo = savedIdx != null ? savedIdx : 0;
            }
            state.scrollPos = scrollTo;
            rows.add(state);
        }

        boolean wasShown = rowsShown;
        boolean firstLoad = !wasShown;
        rowsShown = true;
        int focusIndex = -1;
        View root = rootView;
        if (root == null || !root.isInTouchMode()) {
            boolean pickRow = true;
            if (!hadFocus) {
                if (wasShown) {
                    pickRow = false;
                } else {
                    PlayerControls pc = UriCryptoHelper.getWrappedContext(this);
                    if (pc != null && !pc.isReady()) {
                        pickRow = false;
                    }
                }
            }
            if (pickRow) {
                int position = 0;
                int size = rows.size();
                int index = 0;
                while (index < size) {
                    RowState row = rows.get(index);
                    index++;
                    if (Objects2.equal(row.rowData.key, restoreKey)) {
                        focusIndex = position;
                        break;
                    }
                    position++;
                }
                if (focusIndex < 0) focusIndex = 0;
            }
        }

        int h;
        if (scrollView.getHeight() > 0) {
            h = scrollView.getHeight();
        } else {
            View gv = rootView;
            h = gv == null ? 0 : gv.getHeight();
        }
        if (h < 1) h = 1;

        int scrollTarget;
        if (focusIndex > 0) {
            scrollTarget = 0;
            for (Object item : (Iterable) ListUtils.take(rows, focusIndex)) {
                RowState row = (RowState) item;
                int ht = row.isWide() ? wideRowHeight : rowHeight;
                scrollTarget += UiUtils.dpToPx(40) + ht;
            }
        } else {
            scrollTarget = restoreScrollY;
        }

        int rowTop = 0;
        for (RowState row : rows) {
            int ht = row.isWide() ? wideRowHeight : rowHeight;
            ht = UiUtils.dpToPx(40) + ht;
            if (rowTop < scrollTarget + h + ht && rowTop + ht > scrollTarget - ht) loadRowTiles(row);
            rowTop += ht;
        }

        if (restoreScrollY > 0) scrollView.post(new ScrollToRunnable(restoreScrollY, 1, this));

        scrollView.post(new ScrollEndRunnable(6, this));
        if (focusIndex >= 0) focusRow(focusIndex, firstLoad);

        if (!rowContainer.hasFocus()) {
            RowState current = null;
            int size = rows.size();
            int index = 0;
            while (index < size) {
                RowState row = rows.get(index);
                index++;
                if (Objects2.equal(row.rowData.key, focusedKey)) {
                    current = row;
                    break;
                }
            }
            if (current == null) current = ListUtils.firstOrNull(rows);
            if (current != null) {
                loadRowTiles(current);
                TileKey sel = current.tileController.getSelectedItem();
                if (sel == null) sel = ListUtils.firstOrNull(current.tileController.getItems());
                selectTile(sel, true);
            }
        }
    }

    public final boolean focusRow(int index, boolean force) {
        RowState state = ListUtils.getOrNull(index, rows);
        if (state == null) return false;
        loadRowTiles(state);
        if (state.tileController.items.size() == 0) return false;
        if (!state.tileController.requestFocusOnSelection()) return false;
        selectRow(state, force);
        return true;
    }

    public final void selectRow(RowState row, boolean scrollView2) {
        String prevKey = this.focusedKey;
        String newKey = row.rowData.key;
        boolean sameRow = Objects2.equal(prevKey, newKey);
        this.focusedKey = row.rowData.key;
        if (sameRow) {
            if (row.itemView.getTop() < scrollView.getScrollY()
                    || row.itemView.getBottom() > scrollView.getScrollY() + scrollView.getHeight()) {
                scrollToRow(row, scrollView2, 0);
            }
        } else {
            scrollToRow(row, scrollView2, 0);
        }
        selectTile(row.tileController.getSelectedItem(), false);
    }

    public final void loadRowTiles(RowState row) {
        if (row.expanded) return;
        row.expanded = true;
        row.pendingRefresh = false;
        ArrayList tiles = buildTiles(row.rowData);
        row.tileController.submitList(tiles, false);
        int size = tiles.size();
        int sp = row.scrollPos;
        if (sp >= 0 && sp < size && sp > 0) {
            row.tileController.scrollToPosition(sp);
        }
        layoutRowTiles(row);
    }

    public final void layoutRowTiles(RowState row) {
        View rv = row.tileController.recyclerView;
        View g = rootView;
        int viewW = g != null ? g.getWidth() : 0;
        int avail = viewW - rv.getPaddingLeft() - rv.getPaddingRight();
        int cw = row.isWide() ? wideTileWidth : tileWidth;
        boolean roomEnough = row.tileController.items.size() * cw > avail;
        int left = (roomEnough || viewW <= 0) ? rv.getPaddingLeft() : viewW;
        int gap = cw / 3;
        row.tileController.moveFocusTo(left, gap, roomEnough);
    }

    public final void selectTile(TileKey key, boolean force) {
        if (!visible) return;
        if (!Objects2.equal(key, focusedTile) || force) {
            boolean sameTile = Objects2.equal(key, focusedTile);
            if (!sameTile) playbackToken = null;
            focusedTile = key;
            bindPreview(key);
            Card tile = key != null ? key.tile : null;
            if (tile != null) {
                long delayMillis = Integer.valueOf(350).longValue();
                WeakReference<View> anchor = new WeakReference<>(loadingView);
                PreviewLoader loader = new PreviewLoader(anchor, VodHomeScreen.this, key, tile);
                if (delayMillis <= 0L) {
                    TaskUtils.mainHandler.getValue().post(loader);
                    return;
                }
                TaskUtils.mainHandler.getValue().postDelayed(loader, delayMillis);
            }
        }
    }

    public final void bindPreview(TileKey key) {
        Card tile = key != null ? key.tile : null;
        if (key == null) {
            titleView.setText("");
            subtitleView.setText("");
            metaView.setText("");
            infoHeader.showPoster(null);
            return;
        }
        HomeEntry row = key.row;
        if (tile == null) {
            titleView.setText(row.title);
            Context c = BaseApplication.context;
            subtitleView.setText(c.getString(R.string.vod_home_show_all));
            metaView.setText("");
            infoHeader.showPoster(null);
            return;
        }

        RowLoader type = HomeCategoryCache.resolveType(tile);
        Object token = playbackToken;
        TileDisplay d = type.buildDisplay(row, tile, token == null || focusedTile != key ? null : token, getViewOwner());
        titleView.setText(d.title);

        TileState status = type.stateOf(tile);
        CharSequence[] sub = new CharSequence[]{PosterViewHolder.SubtitleFormatter.formatSubtitle(requireContext(), status), d.subtitle};
        ArrayList<CharSequence> filtered = new ArrayList<>();
        for (CharSequence s : Arrays.asList(sub)) {
            if (s.length() > 0) filtered.add(s);
        }
        subtitleView.setText(ListUtils.joinToString(filtered, "   ", null, null, null, 62));
        metaView.setText(d.description);
        infoHeader.showPoster(d.imageUrl);
    }

    public final class CatalogTileAdapter extends LayoutAdapter {
        public CatalogTileAdapter() {
            super(R.layout.vod_catalog_tile, new CatalogTileFactory(15, VodHomeScreen.this));
        }
        @Override
        public final void bind(RecyclerView.ViewHolder viewHolder, Object item) {
            VodCardViewHolder cardVh = (VodCardViewHolder) viewHolder;
            TileKey key = (TileKey) item;
            View cardView = cardVh.itemView;
            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            lp.width = tileWidth;
            cardView.setLayoutParams(lp);

            Card tile = key.tile;
            if (tile == null) {
                Context c = BaseApplication.context;
                cardVh.showTitleOnly(c.getString(R.string.vod_home_show_all), isHeaderVisible());
            } else {
                cardVh.bind(tile, isHeaderVisible());
            }

            cardVh.itemView.setOnClickListener(new TileClickHandler(VodHomeScreen.this, 3, key));
            cardVh.itemView.setOnLongClickListener(new TileLongClickHandler(VodHomeScreen.this, 2, key));
        }
        @Override
        public final void rebind(RecyclerView.ViewHolder viewHolder, Object item) {
            VodCardViewHolder cardVh = (VodCardViewHolder) viewHolder;
            TileKey key = (TileKey) item;
            if (key.tile != null) cardVh.cardActions.bindItem(key.tile);
            cardVh.itemView.setOnClickListener(new TileSelectListener(VodHomeScreen.this, key));
            cardVh.itemView.setOnLongClickListener(new LongClickHandler5(VodHomeScreen.this, key, 1));
        }
        @Override
        public final void recycle(RecyclerView.ViewHolder viewHolder) {
            BitmapConfigs.requestManagerOf(((VodCardViewHolder) viewHolder).poster).dispose();
        }
    }

    public final class WideTileAdapter extends LayoutAdapter {
        public WideTileAdapter() {
            super(R.layout.vod_home_tile_wide, new WideTileFactory(28));
        }
        @Override
        public final void bind(RecyclerView.ViewHolder viewHolder, Object item) {
            PosterViewHolder wideVh = (PosterViewHolder) viewHolder;
            TileKey key = (TileKey) item;
            View cardView = wideVh.itemView;
            View posterView = wideVh.posterFrame;

            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            lp.width = wideTileWidth;
            cardView.setLayoutParams(lp);

            Card tile = key.tile;
            if (tile == null) {
                Context c = BaseApplication.context;
                String text = c.getString(R.string.vod_home_show_all);
                BitmapConfigs.requestManagerOf(wideVh.posterImage).dispose();
                wideVh.posterImage.setVisibility(View.GONE);
                BitmapConfigs.requestManagerOf(wideVh.backdropImage).dispose();
                wideVh.backdropImage.setVisibility(View.GONE);
                wideVh.placeholderIcon.setIcon(83);
                wideVh.placeholderIcon.setVisibility(View.VISIBLE);
                wideVh.favoriteIcon.setVisibility(View.GONE);
                wideVh.infoContainer.setVisibility(View.GONE);
                wideVh.backgroundView.setBackground(wideVh.layeredBackground);
                wideVh.titleView.setText(text);
                wideVh.subtitleView.setVisibility(View.INVISIBLE);
                wideVh.statusViews.clear();
            } else {
                wideVh.bind(tile, null);
            }

            wideVh.itemView.setOnClickListener(new TileClickListener(VodHomeScreen.this, 4, key));
            wideVh.itemView.setOnLongClickListener(new LongClickHandler(VodHomeScreen.this, 4, key));

            boolean showPoster = tile != null && (!DeviceProfileProvider.resolveUiConfig().tv || wideVh.itemView.isInTouchMode());
            posterView.setVisibility(showPoster ? View.VISIBLE : View.GONE);
            posterView.setOnClickListener(new ClickActionHandler(VodHomeScreen.this, 3, key));
        }
        @Override
        public final void rebind(RecyclerView.ViewHolder viewHolder, Object item) {
            PosterViewHolder wideVh = (PosterViewHolder) viewHolder;
            TileKey key = (TileKey) item;
            Card tile = key.tile;
            if (tile != null) wideVh.bindDetails(tile, null);
        }
        @Override
        public final void recycle(RecyclerView.ViewHolder viewHolder) {
            BitmapConfigs.requestManagerOf(((PosterViewHolder) viewHolder).posterImage).dispose();
        }
    }

    public static final void openTile(VodHomeScreen screen, TileKey key) {
        Card tile = key.tile;
        HomeEntry row = key.row;
        if (tile == null) {
            PlayerControls pc = UriCryptoHelper.getWrappedContext(screen);
            if (pc != null) pc.setRenderer(row);
            return;
        }
        RowLoader type = HomeCategoryCache.resolveType(tile);
        type.load(screen.rowCallbacks, row, tile);
    }

    public final void prefetchTile(TileKey key) {
        Card tile = key.tile;
        if (tile == null) return;
        RowLoader type = HomeCategoryCache.resolveType(tile);
        type.prefetch(rowCallbacks, key.row, tile);
    }

    public static ArrayList buildTiles(HomeEntry row) {
        ArrayList cards = row.cards;
        ArrayList tiles = new ArrayList<>(IterableUtils.sizeOrDefault(cards, 10));
        int size = cards.size();
        int index = 0;
        while (index < size) {
            Object card = cards.get(index);
            index++;
            tiles.add(new TileKey(row, (Card) card));
        }
        // a trailing "more" tile when the row has a continuation
        TileKey moreTile = (row.more != null && (row.cards.size() >= 20 || (row.flags & 2) != 0))
                ? new TileKey(row, null) : null;
        return new ArrayList(ListUtils.plus(tiles, (Iterable) CollectionsHelper.listOfNotNull(moreTile)));
    }

    public final void scrollToRow(RowState row, boolean scrollView2, int measured) {
        View rv = row.itemView;
        View g = rootView;
        if (g != null && g.isInTouchMode()) {
            return;
        }
        if (!scrollView2 && UiUtils.pointerInput) {
            return;
        }
        RowState lastRow = ListUtils.lastOrNull(rows);
        boolean paddingUpdated = false;
        if (lastRow != null) {
            View lastView = lastRow.itemView;
            if (scrollView.getHeight() > 0 && lastView.getHeight() > 0) {
                int padding = Math.max(((Number) bottomPadding.getValue()).intValue(), scrollView.getHeight() - lastView.getHeight());
                if (rowContainer.getPaddingBottom() != padding) {
                    rowContainer.setPadding(rowContainer.getPaddingLeft(), rowContainer.getPaddingTop(), rowContainer.getPaddingRight(), padding);
                    paddingUpdated = true;
                }
            }
        }
        if (!paddingUpdated && (!scrollView2 || rv.getHeight() > 0 || measured >= 10)) {
            int top = rv.getTop();
            if (!scrollView2 && SettingsDefaults2.smoothScroll.getValue() >= 0) {
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY());
                return;
            }
            scrollView.scrollTo(0, top);
            return;
        }
        // layout is not settled yet, try again on the next frame
        scrollView.post(new PlaybackRunnable(VodHomeScreen.this, row, scrollView2, measured));
    }

    public final boolean isHeaderVisible() {
        return visible && SettingsDefaults2.tileDetails.isEnabled();
    }

    public final void bindRowTitle(RowState row) {
        HomeEntry entry = row.rowData;
        TextView titleView2 = row.titleView;
        boolean clickable = entry.more != null
                && (entry.cards.size() >= 20 || (entry.flags & 2) != 0)
                && useWideLayout;
        String baseTitle = row.rowData.title;
        String displayTitle = clickable ? PaddingUtils.withSuffix(baseTitle, "  »") : baseTitle;
        titleView2.setText(displayTitle);
        titleView2.setClickable(clickable);
        if (clickable) {
            titleView2.setOnClickListener(new RowTitleClick(VodHomeScreen.this, 1, row));
        } else {
            titleView2.setOnClickListener(null);
        }
    }
}
