/*
 * Drives a row-based channel browser made of a category row, a channel row, a program row and, in
 * side-by-side modes, a day row. Each row is a DpadListController kept in rowHolders under keys 1
 * to 4. The constructor fixes the display mode and picks one cell layout per item type from it,
 * and createRow builds a controller whose TypeRouter hands each item to a presenter binder.
 * updateRows works out the focused row from which of category and channel are null, then fills and
 * selects that row; in side-by-side modes it calls applyRowWidths to split totalWidth by
 * rowWeights. The delayed tasks keep the requestCounter value they were created with and drop
 * their work once it has moved on.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class BrowseRowsController {
    public final int backLayout;
    public final Activity activity;
    public final boolean showHeadings;
    public final int dayLayout;
    public final ListWDesc descriptionList;
    /**
     * Total pixel width shared by the rows in applyRowWidths; while it is 0 that method returns
     * without laying anything out.
     */
    public int totalWidth;
    public final int categoryLayout;
    public final int channelLayout;
    public final String displayMode;
    /**
     * Holds a Category despite its name; SelectChannelTask sets it to the category whose channels
     * it loads into row 2.
     */
    public Category selectedChannel;
    public final int showLayout;
    /**
     * Lazy value read as a Boolean by applyRowWidths; together with animated it decides whether
     * width and margin changes are animated.
     */
    public final SynchronizedLazyImpl animationEnabled;
    public final ChannelPresenter presenter;
    public final boolean showDescriptions;
    /**
     * Row controllers keyed 1 (categories), 2 (channels), 3 (programs) and 4 (days).
     * applyRowWidths pairs them with weights by iteration position, not by key, so the intended
     * weights land on the intended rows only when the map iterates in key order.
     */
    public Map<Integer, DpadListController<Object>> rowHolders;
    /**
     * Key of the focused row; it starts at 1 and updateRows resets it to 1, 2 or 3 on each call.
     */
    public int selectedRow;
    /**
     * Each weight list sums to 1.0 (for example key 3 is 0 + 0.4 + 0.55 + 0.05), so the visible
     * rows together fill totalWidth; index key - 1 is the focused row.
     */
    public final Map<Integer, List<Double>> rowWeights;
    /**
     * False until applyRowWidths finishes its first full pass, so the first real layout snaps into
     * place and later ones may animate.
     */
    public boolean animated;
    public final int layoutType;
    public final boolean sbsMode;
    /**
     * Incremented by showItemDescription; a delayed task that holds an older value does nothing
     * when it runs.
     */
    public final AtomicInteger requestCounter;
    /**
     * SelectChannelTask reads this map with its key to choose which Channel to reselect in row 2.
     */
    public final HashMap<Category, Channel> showsByChannel;
    /**
     * Compared with the offset current time in showItemDescription to skip description updates
     * that come within 50 ms of it.
     */
    public long lastScrollTime;
    public BrowseRowsController(Activity activity, ChannelPresenter presenter, ListWDesc descriptionList) {
        String mode;
        Double weightA = 0.4;
        Double weightB = 0.55;
        Double weightZero = 0.0;
        int categoryRes;
        int channelRes;
        int showRes;
        int backRes;
        int dayRes;
        this.activity = activity;
        this.presenter = presenter;
        this.descriptionList = descriptionList;
        mode = SettingsDefaults2.displayModeOption.getString();
        // A missing setting falls back to the plain side-by-side mode.
        if (mode == null) {
            mode = "sbs";
        }
        // On a compact window any side-by-side variant is replaced by plain list, before any other
        // field reads displayMode.
        if (LayoutModes.isSbsMode(mode)) {
            UiUtils.INSTANCE.getClass();
            if (UiUtils.isCompactWindow(activity)) {
                mode = "list";
            }
        }
        this.displayMode = mode;
        this.layoutType = SettingsDefaults2.layoutTypeOption.getInt();
        // Starts as EmptyAttributes.INSTANCE cast to a map; the keyed lookups in this class check
        // for a missing row and skip it.
        this.rowHolders = (Map) EmptyAttributes.INSTANCE;
        this.selectedRow = 1;
        this.showsByChannel = new HashMap<>();
        this.sbsMode = LayoutModes.isSbsMode(displayMode);
        // Headings are never shown in side-by-side modes; in the other modes the list heading
        // setting decides.
        this.showHeadings = this.sbsMode ? false : SettingsDefaults2.listHeadingOption.getBoolean();
        // Always false in side-by-side modes. For modes starting with list it is true only when
        // layoutType is outside 0..1; for other modes it is true unless layoutType is 1. Example:
        // list_s with layoutType 0 gives false, and card_l with layoutType 2 gives true.
        this.showDescriptions = LayoutModes.isSbsMode(displayMode) ? false : (!kotlin.text.StringsKt.startsWith(displayMode, "list", false) || layoutType < 0 || layoutType >= 2) && layoutType != 1;
        // Each case confirms the mode with equals before using it; a mode with no case, such as
        // list or list_s2, takes the default generic row layout. The four switches that follow use
        // the same pattern for the other cell types.
        switch (displayMode.hashCode()) {
            case -1367604483:
                if (displayMode.equals("card_l")) {
                    categoryRes = R.layout.cell_category_card1;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case -1367604476:
                if (displayMode.equals("card_s")) {
                    categoryRes = R.layout.cell_category_card2;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case -1102508782:
                if (displayMode.equals("list_s")) {
                    categoryRes = R.layout.cell_category_row_compact;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case -227180905:
                if (displayMode.equals("cards_xxs")) {
                    categoryRes = R.layout.cell_category_card_xt;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case 113668:
                if (displayMode.equals("sbs")) {
                    categoryRes = R.layout.cell_category_sbs;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case 109237997:
                if (displayMode.equals("sbs_h")) {
                    categoryRes = R.layout.cell_category_sbs_h;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case 109238001:
                if (displayMode.equals("sbs_l")) {
                    categoryRes = R.layout.cell_category_sbs_l;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case 109238008:
                if (displayMode.equals("sbs_s")) {
                    categoryRes = R.layout.cell_category_sbs_narrow;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            case 553934474:
                if (displayMode.equals("card_xs")) {
                    categoryRes = R.layout.cell_category_card3;
                } else {
                    categoryRes = R.layout.cell_category_row;
                }
                break;
            default:
                categoryRes = R.layout.cell_category_row;
                break;
        }
        this.categoryLayout = categoryRes;
        // Only this switch has a list_s2 case, so that mode gets its own channel cell while its
        // other cells use the generic row layouts.
        switch (displayMode.hashCode()) {
            case -1367604483:
                if (displayMode.equals("card_l")) {
                    channelRes = R.layout.cell_channel_card1;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case -1367604476:
                if (displayMode.equals("card_s")) {
                    channelRes = R.layout.cell_channel_card2;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case -1102508782:
                if (displayMode.equals("list_s")) {
                    channelRes = R.layout.cell_channel_row_compact;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case -227180905:
                if (displayMode.equals("cards_xxs")) {
                    channelRes = R.layout.cell_channel_card_xt;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case 113668:
                if (displayMode.equals("sbs")) {
                    channelRes = R.layout.cell_channel_sbs;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case 109237997:
                if (displayMode.equals("sbs_h")) {
                    channelRes = R.layout.cell_channel_sbs_h;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case 109238001:
                if (displayMode.equals("sbs_l")) {
                    channelRes = R.layout.cell_channel_sbs_l;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case 109238008:
                if (displayMode.equals("sbs_s")) {
                    channelRes = R.layout.cell_channel_sbs_narrow;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case 181966176:
                if (displayMode.equals("list_s2")) {
                    channelRes = R.layout.cell_channel_row_clear;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            case 553934474:
                if (displayMode.equals("card_xs")) {
                    channelRes = R.layout.cell_channel_card3;
                } else {
                    channelRes = R.layout.cell_channel_row;
                }
                break;
            default:
                channelRes = R.layout.cell_channel_row;
                break;
        }
        this.channelLayout = channelRes;
        switch (displayMode.hashCode()) {
            case -1367604483:
                if (displayMode.equals("card_l")) {
                    showRes = R.layout.cell_show_card1;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case -1367604476:
                if (displayMode.equals("card_s")) {
                    showRes = R.layout.cell_show_card2;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case -1102508782:
                if (displayMode.equals("list_s")) {
                    showRes = R.layout.cell_show_row_compact;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case -227180905:
                if (displayMode.equals("cards_xxs")) {
                    showRes = R.layout.cell_show_card_xt;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case 113668:
                if (displayMode.equals("sbs")) {
                    showRes = R.layout.cell_show_sbs;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case 109237997:
                if (displayMode.equals("sbs_h")) {
                    showRes = R.layout.cell_show_sbs_h;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case 109238001:
                if (displayMode.equals("sbs_l")) {
                    showRes = R.layout.cell_show_sbs_l;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case 109238008:
                if (displayMode.equals("sbs_s")) {
                    showRes = R.layout.cell_show_sbs_narrow;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            case 553934474:
                if (displayMode.equals("card_xs")) {
                    showRes = R.layout.cell_show_card3;
                } else {
                    showRes = R.layout.cell_show_row;
                }
                break;
            default:
                showRes = R.layout.cell_show_row;
                break;
        }
        this.showLayout = showRes;
        // The side-by-side family maps to row-style back cells (small, h, l and narrow variants),
        // while the card modes get card back cells.
        switch (displayMode.hashCode()) {
            case -1367604483:
                if (displayMode.equals("card_l")) {
                    backRes = R.layout.cell_back_card1;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case -1367604476:
                if (displayMode.equals("card_s")) {
                    backRes = R.layout.cell_back_card2;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case -1102508782:
                if (displayMode.equals("list_s")) {
                    backRes = R.layout.cell_back_row_compact;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case -227180905:
                if (displayMode.equals("cards_xxs")) {
                    backRes = R.layout.cell_back_card_xt;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case 113668:
                if (displayMode.equals("sbs")) {
                    backRes = R.layout.cell_back_row_small;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case 109237997:
                if (displayMode.equals("sbs_h")) {
                    backRes = R.layout.cell_back_row_h;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case 109238001:
                if (displayMode.equals("sbs_l")) {
                    backRes = R.layout.cell_back_row_l;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case 109238008:
                if (displayMode.equals("sbs_s")) {
                    backRes = R.layout.cell_back_row_narrow;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            case 553934474:
                if (displayMode.equals("card_xs")) {
                    backRes = R.layout.cell_back_card3;
                } else {
                    backRes = R.layout.cell_back_row;
                }
                break;
            default:
                backRes = R.layout.cell_back_row;
                break;
        }
        this.backLayout = backRes;
        // This switch has no list_s case, so list_s uses the generic day row even though its other
        // cells are compact.
        switch (displayMode.hashCode()) {
            case -1367604483:
                if (displayMode.equals("card_l")) {
                    dayRes = R.layout.cell_day_card1;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            case -1367604476:
                if (displayMode.equals("card_s")) {
                    dayRes = R.layout.cell_day_card2;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            case -227180905:
                if (displayMode.equals("cards_xxs")) {
                    dayRes = R.layout.cell_day_card_xt;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            case 113668:
                if (displayMode.equals("sbs")) {
                    dayRes = R.layout.cell_day_sbs;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            case 109237997:
                if (displayMode.equals("sbs_h")) {
                    dayRes = R.layout.cell_day_sbs_h;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            case 109238001:
                if (displayMode.equals("sbs_l")) {
                    dayRes = R.layout.cell_day_sbs_l;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            case 109238008:
                if (displayMode.equals("sbs_s")) {
                    dayRes = R.layout.cell_day_sbs_narrow;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            case 553934474:
                if (displayMode.equals("card_xs")) {
                    dayRes = R.layout.cell_day_card3;
                } else {
                    dayRes = R.layout.cell_day_row;
                }
                break;
            default:
                dayRes = R.layout.cell_day_row;
                break;
        }
        this.dayLayout = dayRes;
        // Width fraction of each of the four columns, keyed by the focused row, for side-by-side modes
        this.rowWeights = MapUtils.mapOf(new KotlinPair[]{new KotlinPair<>(1, Arrays.asList(new Double[]{weightA, 0.6, weightZero, weightZero})), new KotlinPair<>(2, Arrays.asList(new Double[]{weightZero, weightB, 0.45, weightZero})), new KotlinPair<>(3, Arrays.asList(new Double[]{weightZero, weightA, weightB, 0.05})), new KotlinPair<>(4, Arrays.asList(new Double[]{weightZero, 0.35, weightB, 0.1}))});
        this.animationEnabled = new SynchronizedLazyImpl(new ActionRunner2(25));
        this.requestCounter = new AtomicInteger();
        return;
    }

    /**
     * Builds a vertical row list and inserts it as the first child of the given
     * layout.
     */
    public static final DpadRecyclerView createRecyclerView(BrowseRowsController owner, FrameLayout layout) {
        DpadRecyclerView recyclerView = new DpadRecyclerView(owner.activity, null, 0, 6, null);
        recyclerView.setOrientation(RecyclerView.VERTICAL);
        // Turning clipping off lets raised or enlarged cells draw past the list's bounds and
        // padding.
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        // With two ints this addView overload takes width and height, so the list is added with
        // width 0 and height MATCH_PARENT (-1). It has no width until something sets
        // layoutParams.width, as applyRowWidths does; the params are FrameLayout.LayoutParams,
        // which is the type applyRowWidths casts them to.
        layout.addView(recyclerView, 0, -1);
        return recyclerView;
    }

    /**
     * Updates the presenter's description view for item; a null item calls refresh(false) instead
     * of showing content.
     */
    public static final void showItemDescription(BrowseRowsController owner, int position, Object item) {
        if (owner.sbsMode) {
            // Position is compared with selectedRow, so here it is a row key; in side-by-side
            // modes only the focused row goes on.
            if (position != owner.selectedRow) {
                return;
            }
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            // Returns while the offset clock is no more than 50 ms past lastScrollTime. Example:
            // lastScrollTime 1000 with now 1040 gives 1050 >= 1040, so it returns.
            if (owner.lastScrollTime + 50L >= System.currentTimeMillis() + TaskUtils.retryDelay) {
                return;
            }
            // Each call takes a new id, so a DelayedDescriptionUpdate queued by an earlier call
            // holds an id below the counter.
            int requestId = owner.requestCounter.incrementAndGet();
            Integer delayMs = Integer.valueOf(100);
            TaskUtils.scheduleDelayed(
                    delayMs.longValue(), new DelayedDescriptionUpdate(requestId, owner, position, item));
        }
        ShowDescriptionView view0 = owner.presenter.descriptionView;
        if (item == null) {
            if (view0 != null) {
                view0.refresh(false);
            }
        } else {
            if (view0 != null) {
                ShowDescriptionView.scheduleUpdate(view0, item, null, 14);
            }
        }
        return;
    }

    /**
     * Installs a TouchBlocker as the view's touch listener, replacing any listener that was set
     * before.
     */
    public static void blockTouches(View view0) {
        view0.setOnTouchListener(new TouchBlocker());
        return;
    }

    /**
     * In side-by-side modes lays the rows out left to right, each totalWidth times its weight for
     * the focused row; in other modes it does nothing.
     */
    public final void applyRowWidths() {
        int rowIndex;
        int offsetX;
        FrameLayout.LayoutParams layoutParams;
        ValueAnimator widthAnimator;
        ValueAnimator marginAnimator;
        if (sbsMode) {
            if (totalWidth == 0) {
                return;
            }

            Integer selectedRowKey = this.selectedRow;
            List<Double> row = rowWeights.get(selectedRowKey);
            // A selectedRow with no weight entry leaves the layout untouched.
            if (row == null) {
                return;
            }

            rowIndex = 0;
            offsetX = 0;
            // Row i takes row.get(i), and each weight list has four entries, so a fifth controller
            // would make get throw.
            for (Object item : rowHolders.values()) {
                int rowIndexValue = rowIndex + 1;
                marginAnimator = null;
                if (rowIndex < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                DpadListController controller = (DpadListController) item;
                double weight = ((Number) row.get(rowIndex)).doubleValue();

                // Index selectedRow - 1 is the focused row: it is fully opaque and raised, while
                // the others are drawn at 0.95 alpha with no elevation.
                if (rowIndex == selectedRow - 1) {
                    controller.recyclerView.setAlpha(1.0f);
                    controller.recyclerView.setElevation(16.0f);
                } else {
                    View rowView = controller.recyclerView;
                    // Declaring no overlapping rendering lets the 0.95 alpha apply without an
                    // offscreen layer.
                    rowView.forceHasOverlappingRendering(false);
                    rowView.setAlpha(0.95f);
                    rowView.setElevation(0.0f);
                }

                // The cast truncates. Example: totalWidth 1000 with selectedRow 2 (weights 0,
                // 0.55, 0.45, 0) gives widths 0, 550, 450, 0 and left margins 0, 0, 550, 1000.
                int widthPx = (int) (totalWidth * weight);
                RecyclerView recyclerView = controller.recyclerView;
                layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                // The old margin and width are read before being overwritten, so the animation
                // below can start from them.
                int oldLeft = layoutParams.leftMargin;
                int oldWidth = layoutParams.width;
                layoutParams.leftMargin = offsetX;
                layoutParams.width = widthPx;
                int nextOffsetX = offsetX + widthPx;

                // A row with zero weight is removed from view when nothing animates.
                recyclerView.setVisibility(weight > 0.0 ? View.VISIBLE : View.GONE);
                // While animating, zero-weight rows stay visible so their shrink can be seen; the
                // first pass, with animated still false, skips this block.
                if (((Boolean) animationEnabled.getValue()) && animated) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (oldWidth != widthPx || oldLeft != offsetX) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Only a dimension that changed gets an animator, and filterNotNull drops
                        // the missing one before playTogether.
                        if (oldWidth != widthPx) {
                            Integer startWidth = oldWidth;
                            // Example: a row growing from width 0 to 450 starts at 45.
                            if (oldWidth == 0) {
                                startWidth = null;
                            }
                            // A row that had no width grows from a tenth of its target
                            widthAnimator = ValueAnimator.ofInt(startWidth != null ? startWidth.intValue() : widthPx / 10, widthPx);
                            widthAnimator.addUpdateListener(new WidthUpdateListener(recyclerView, 0));
                            UnitObject unit = UnitObject.instance;
                        } else {
                            widthAnimator = null;
                        }
                        if (oldLeft != offsetX) {
                            marginAnimator = ValueAnimator.ofInt(oldLeft, offsetX);
                            marginAnimator.addUpdateListener(new MarginUpdateListener(recyclerView));
                            UnitObject unit1 = UnitObject.instance;
                        }
                        animatorSet.playTogether(
                                ArrayUtils.filterNotNull(new ValueAnimator[]{widthAnimator, marginAnimator}));
                        animatorSet.setDuration(85L);
                        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                        animatorSet.start();
                    }
                }

                offsetX = nextOffsetX;
                rowIndex = rowIndexValue;
            }
            // Set only after a complete pass, so the early returns above leave the next real
            // layout unanimated.
            animated = true;
        }
    }

    /**
     * Opens the category before or after the presenter's current selection in the list from
     * getCategoryList; it does nothing if nothing is selected or the selection is not in that
     * list.
     */
    public final void selectNeighborChannel(boolean forward) {
        ChannelPresenter presenter = this.presenter;
        Category current = presenter.selection.first;
        if (current != null) {
            Analytics.INSTANCE.getClass();
            List list = ChannelListManager.getCategoryList(Analytics.channelManager, 3);
            int indexOf = list.indexOf(current);
            Integer index = indexOf;
            if (indexOf == -1) {
                index = null;
            }
            if (index != null) {
                int position = index;
                Category target;
                // Wraps around at both ends of the list
                if (forward) {
                    int size = ((Collection) list).size();
                    // Example with 5 categories: going forward from index 4 gives 5, which is out
                    // of range, so index 0; going back from index 0 gives -1, so the last element.
                    target = (Category) list.get(++position < 0 || position >= size ? 0 : position);
                } else {
                    int size = ((Collection) list).size();
                    target = (Category) (--position >= 0 && position < size ? list.get(position) : ListUtils.last(list));
                }
                ChannelPresenter.open(presenter, target, null, null, null, 22);
            }
        }
    }

    /**
     * Returns the program item to preselect: the archive item now playing on this channel if the
     * list has one, else the first ListItem airing now, else null.
     */
    public final Object findCurrentProgram(Channel selectedChannel, List programs) {
        PlayerActivity playerActivity;
        if (activity instanceof PlayerActivity) {
            playerActivity = (PlayerActivity) activity;
        } else {
            playerActivity = null;
        }
        if (playerActivity != null) {
            PlaybackController session = playerActivity.playbackSession;
            // While an archive item of this channel plays, prefer that item
            if (session.isArchive() && session.currentItem != null
                    && Objects2.areEqual(session.channel.channelKey,
                    selectedChannel != null ? selectedChannel.channelKey : null)) {
                Iterator iterator = ((Iterable) programs).iterator();
                Object element;
                while (true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = iterator.next();
                    if (!(element instanceof ListItem)) {
                        continue;
                    }
                    ListItem playing = session.currentItem;
                    // Items are matched by start time only, so the first ListItem with the same
                    // start as the playing item wins.
                    if (playing != null && ((ListItem) element).program.startTime == playing.program.startTime) {
                        break;
                    }
                }
                if (element != null) {
                    return element;
                }
            }
        }
        for (Object element : programs) {
            if (element instanceof ListItem) {
                long start = ((ListItem) element).program.startTime;
                long end = ((ListItem) element).program.endTime;
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                // The current time is offset by TaskUtils.retryDelay, the same adjusted clock this
                // class uses elsewhere.
                long now = System.currentTimeMillis() + TaskUtils.retryDelay;
                // Both ends are inclusive, so at an instant where one program's end equals the
                // next one's start, whichever comes first in the list is returned.
                if (start <= now && now <= end) {
                    return element;
                }
            }
        }
        return null;
    }

    /**
     * Builds the controller for one row: it chooses two sizing numbers for DpadListController and
     * registers one binder per item class.
     */
    public final DpadListController<Object> createRow(RecyclerView view, int kind) {
        Integer one = 1;
        Integer zero = 0;
        KotlinPair pair2;
        sizing:
        {
            // Only kind -1 reads layoutType and displayMode; every other kind gets (1, 0). With
            // layoutType 0 the four card modes get (0, their cell width in pixels) and other modes
            // get (1, 0); any other layoutType gives (layoutType, 0). Example: card_s, layoutType
            // 0, kind -1 gives (0, cell_s_width).
            if (kind != -1) {
                pair2 = new KotlinPair<>(one, zero);
            } else if (layoutType == 0) {
                int cellWidth;
                switch (displayMode.hashCode()) {
                    case -1367604483:
                        if (displayMode.equals("card_l")) {
                            cellWidth = activity
                                    .getResources().getDimensionPixelSize(R.dimen.cell_l_width);
                            pair2 = new KotlinPair<>(zero, cellWidth);
                            break sizing;
                        }
                        // A case whose equals check fails breaks only out of the switch and
                        // reaches the (1, 0) fallback below.
                        break;
                    case -1367604476:
                        if (displayMode.equals("card_s")) {
                            cellWidth = activity
                                    .getResources().getDimensionPixelSize(R.dimen.cell_s_width);
                            pair2 = new KotlinPair<>(zero, cellWidth);
                            break sizing;
                        }
                        break;
                    case -227180905:
                        if (displayMode.equals("cards_xxs")) {
                            cellWidth = activity
                                    .getResources().getDimensionPixelSize(R.dimen.cell_xt_width);
                            pair2 = new KotlinPair<>(zero, cellWidth);
                            break sizing;
                        }
                        break;
                    case 553934474:
                        if (displayMode.equals("card_xs")) {
                            cellWidth = activity
                                    .getResources().getDimensionPixelSize(R.dimen.cell_t_width);
                            pair2 = new KotlinPair<>(zero, cellWidth);
                            break sizing;
                        }
                        break;
                    default:
                        break;
                }
                pair2 = new KotlinPair<>(one, zero);
            } else {
                pair2 = new KotlinPair<>(layoutType, zero);
            }
        }
        int widthDp = ((Number) pair2.first).intValue();
        int maxWidth = ((Number) pair2.second).intValue();

        View listHeader = descriptionList.listHeader;
        // The shared list header is made visible each time a row is created, and FocusCallback
        // receives it as well.
        listHeader.setVisibility(View.VISIBLE);

        TypeRouter router = new TypeRouter(0);
        ArrayList routes = router.routes;
        // Items are routed by class: Category, Channel, ListItem and KotlinPair each have a binder. The
        // null route is added last and catches every other type.
        routes.add(new TypeRouter.Route(Category.class, presenter.new CategoryBinder()));
        routes.add(new TypeRouter.Route(Channel.class, presenter.new ChannelBinder()));
        routes.add(new TypeRouter.Route(ListItem.class, presenter.new ProgramBinder()));
        ItemBinder dayBinder;
        // KotlinPair items use DayBinder only in kind 4 rows; every other row binds them with
        // DaySeparatorBinder.
        switch (kind) {
            case 4:
                dayBinder = presenter.new DayBinder();
                break;
            default:
                dayBinder = presenter.new DaySeparatorBinder();
                break;
        }
        routes.add(new TypeRouter.Route(KotlinPair.class, dayBinder));
        routes.add(new TypeRouter.Route(null, presenter.new FallbackBinder()));

        // The selection, focus and action callbacks each capture this controller and kind; the
        // focus callback also gets the row view and the header.
        DpadListController<Object> controller =
                new DpadListController<>(view, null, router, presenter,
                        new SelectionCallback(this, kind),
                        new FocusCallback(this, kind, view, listHeader),
                        new MultiModeAction(this, kind),
                        0, new SwitchLambda2(27), widthDp, maxWidth, null, 4482);
        return controller;
    }

    /**
     * Returns the focused row's selected item, or null when rowHolders has no controller for
     * selectedRow.
     */
    public final Object getSelectedItem() {
        DpadListController<Object> controller = rowHolders.get(selectedRow);
        Object result =
                controller != null ? controller.getSelectedItem() : null;
        return result;
    }

    /**
     * Acts only when forceGuard is set outside side-by-side modes. It blocks touches on
     * touchTarget if the row for the selected item's type exists: Category uses row 1, Channel row
     * 2, ListItem row 3, and KotlinPair row 3 or 4. Any other type, including null, is always
     * blocked.
     */
    public final void applyTouchGuard(View touchTarget, Object selectedItem, boolean forceGuard) {
        if (forceGuard && !sbsMode) {
            if (selectedItem instanceof Category) {
                if (rowHolders.get(1) != null) {
                    blockTouches(touchTarget);
                }
            } else {
                if (selectedItem instanceof Channel) {
                    if (rowHolders.get(2) != null) {
                        blockTouches(touchTarget);
                    }
                } else {
                    if (selectedItem instanceof ListItem) {
                        if (rowHolders.get(3) != null) {
                            blockTouches(touchTarget);
                        }
                    } else {
                        if (selectedItem instanceof KotlinPair) {
                            if (rowHolders.get(3) != null) {
                                blockTouches(touchTarget);
                            }
                            if (rowHolders.get(4) != null) {
                                blockTouches(touchTarget);
                            }
                        } else {
                            blockTouches(touchTarget);
                        }
                    }
                }
            }
        }
        return;
    }

    /**
     * Moves focus to the row implied by the arguments, fills it with items and selects item. In
     * side-by-side modes it also resizes the rows, schedules refreshes of neighbouring rows and
     * may keep an unchanged list when stepping back.
     */
    public final void updateRows(
            Category category, Channel channel, Object item, List<Object> items) {
        Map<Integer, DpadListController<Object>> rows = rowHolders;
        ShowDescriptionView descriptionView = presenter.descriptionView;
        int prevRow = selectedRow;
        // Example: a null category gives row 1 whatever channel is; a category with a null channel
        // gives row 2; both non-null give row 3.
        int row = category == null ? 1 : channel == null ? 2 : 3;
        // selectedRow changes before the null check below, so it moves even when the target row
        // has no controller.
        selectedRow = row;
        DpadListController<Object> controller = rows.get(row);
        if (controller == null) {
            return;
        }
        if (sbsMode) {
            // Widths follow the new selectedRow before any list content changes.
            applyRowWidths();
            switch (selectedRow) {
                case 2:
                    // Only entering row 2 from row 1 schedules SwitchAction with the channel;
                    // arriving from row 2 or 3 does not.
                    if (prevRow < 2) {
                        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                        TaskUtils.schedule2(
                                new SwitchAction(channel, 18, this));
                    }
                    break;
                case 3:
                    // Jumping straight from row 1 to row 3 schedules ActionTask5 with the category
                    // and channel; coming from row 2 does not.
                    if (prevRow == 1) {
                        SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
                        TaskUtils.schedule2(new ActionTask5(
                                this, category, channel, 6));
                    }
                    ArrayList dayList = new ArrayList<>();
                    for (Object element : items) {
                        if (element instanceof KotlinPair) {
                            dayList.add(element);
                        }
                    }
                    // Row 4 holds only the KotlinPair entries taken from the program list, in their
                    // original order.
                    DpadListController<Object> weekdayRow = rowHolders.get(4);
                    if (weekdayRow != null) {
                        weekdayRow.submitList(dayList, false);
                    }
                    DpadListController<Object> dayController = rowHolders.get(4);
                    if (dayController != null) {
                        // Select today's entry, or nothing if it is missing
                        Object today = null;
                        for (Object element : dayList) {
                            Object day = ((KotlinPair) element).second;
                            SynchronizedLazyImpl mainHandler3 = TaskUtils.mainHandler;
                            // Each entry's second value is compared with today's weekday string
                            // from the offset clock, and the first equal entry is chosen.
                            if (Objects2.areEqual(day, DateFormats.formatWeekday(System.currentTimeMillis() + TaskUtils.retryDelay))) {
                                today = element;
                                break;
                            }
                        }
                        dayController.selectItem(today, null);
                    }
                    break;
            }
            // Stepping back to a lower row whose list has the same size as items keeps that row's
            // list and selection: only the description is refreshed and focus requested before
            // returning.
            if (prevRow > selectedRow &&
                    controller.items.size() == items.size()) {
                if (descriptionView != null) {
                    ShowDescriptionView.scheduleUpdate(
                            descriptionView, controller.getSelectedItem(), null,
                            14);
                }
                controller.requestFocusNow();
                return;
            }
        }
        // Outside side-by-side modes the list is always resubmitted; in them it is resubmitted
        // only when staying in the same row or when isSameContent finds a difference.
        if (!sbsMode || prevRow == selectedRow ||
                !controller.isSameContent(items)) {
            controller.submitList(items, false);
        }
        Object selectedItem =
                controller.selectItem(item, () -> items.indexOf(findCurrentProgram(channel, items)));
        // If nothing was selected, the controller's existing selection feeds the description.
        if (selectedItem == null) {
            selectedItem = controller.getSelectedItem();
        }
        if (descriptionView != null) {
            // Posting queues the description update on the view, so it runs after this method has
            // returned.
            descriptionView.post(new DispatchRunnable13(this, 6, selectedItem));
        }
        controller.focusWhenReady();
        if (showHeadings) {
            ListWDesc wdesc = descriptionList;
            // The heading shows only in the row 2 state, where a category is chosen but no
            // channel.
            if (category != null && channel == null) {
                wdesc.getListHeading().setVisibility(View.VISIBLE);
                TextView heading = wdesc.getListHeadingText();
                String title;
                // When SharedState.enabled is set, a non-virtual category is titled Glyphs.get(4)
                // followed by its rank; otherwise the category's label is used.
                if (SharedState.enabled && (!category.kind.isVirtual())) {
                    int rank = category.rank;
                    title = Glyphs.get(4) + rank;
                } else {
                    title = category.label;
                }
                heading.setText(title);
                // Both heading click listeners are installed again on each such update.
                wdesc.getListHeadingLeft()
                        .setOnClickListener(new HeadingLeftClick(3, this));
                wdesc.getListHeadingRight().setOnClickListener(
                        new ClickHandler2(6, this));
            } else {
                wdesc.getListHeading().setVisibility(View.GONE);
            }
        }
        return;
    }

    public static final class LayoutModes {
        /**
         * True for exactly the four side-by-side modes; switching on a null String throws, and the
         * constructor replaces null before it calls this.
         */
        public static boolean isSbsMode(String displayMode) {
            switch (displayMode) {
                case "sbs":
                case "sbs_h":
                case "sbs_l":
                case "sbs_s":
                    return true;
                default:
                    return false;
            }
        }
    }
}
