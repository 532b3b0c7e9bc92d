/*
 * Wraps a RecyclerView, or a DpadRecyclerView when one is given, so that the rest of the program
 * can select, scroll, focus and update a list of items in the same way with or without D-pad
 * support. The constructor picks the adapter, orientation, span count and listeners, and it can
 * swap the DpadRecyclerView for a KeyHookRecyclerView on forced-TV devices. From then on, each
 * method branches on whether dpadRecyclerView is null. Selection is read from the DpadRecyclerView
 * when there is one, and otherwise from selectedIndex. The items list is the adapter's own backing
 * list, so every method that changes it must send an adapter notification afterwards. Calls that
 * would notify or scroll while a layout is being computed are posted to run after it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.ChildAlignment;
import com.rubensousa.dpadrecyclerview.ParentAlignment;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class DpadListController<T> {
    /**
     * Identity tokens passed as adapter payloads. notifyItemsChanged and notifyItemChanged send
     * PAYLOAD_UPDATE, and notifyAllChanged sends PAYLOAD_DETAILS, so a binder can tell a light
     * rebind from a detail rebind by reference.
     */
    public static final Object PAYLOAD_UPDATE = new Object();
    public static final Object PAYLOAD_DETAILS = new Object();

    /**
     * The view actually in use: the given view, or the KeyHookRecyclerView that replaced it in the
     * forced-TV case.
     */
    public final RecyclerView recyclerView;
    /** The view that shows the list, so that hiding it hides the list: the list view itself. */
    public final View containerView;
    /**
     * Null when the given view is not a DpadRecyclerView or was swapped out for forced TV; every
     * D-pad-only path checks this field first.
     */
    public final DpadRecyclerView dpadRecyclerView;
    public final RecyclerView.Adapter<?> adapter;
    /**
     * The same list instance the adapter reads from: either source.items or the list handed to
     * RecyclerAdapter. Changing it without a matching notify call leaves the adapter out of step.
     */
    public final List<T> items;
    public final View.OnKeyListener keyListener;
    public final Function1<T, UnitObject> onFirstItemChanged;
    public final Function2<Integer, Integer, UnitObject> onSelectionMoved;
    public final Function1<T, UnitObject> onItemSelected;
    /**
     * A positive value adds SpacingItemDecoration, and moveFocusTo adds half of it to the MIN_MAX
     * alignment offset.
     */
    public final int edgeOffset;
    public final Function1<T, Boolean> itemFilter;
    public final int itemWidth;
    public final SynchronizedLazyImpl focusConfig;
    /**
     * True for any span count other than 1, including 0 (auto columns) and negative values, which
     * setSpanCount then treats as grids.
     */
    public final boolean isGrid;
    public final boolean isVertical;
    /**
     * Lazily computed level read by applyScrollSpeed; -1 and 0 select the slower profiles, and any
     * other value selects the fastest.
     */
    public final SynchronizedLazyImpl speedLevel;

    public DpadListController() {
        throw null;
    }

    /**
     * Each bit of defaults replaces one argument with its default, as below; the arguments for
     * unset bits are used as given. For the view, orientation is read before any swap, so a
     * replaced DpadRecyclerView keeps its orientation in the new LinearLayoutManager.
     */
    public DpadListController(
            final RecyclerView rv,
            final ItemBinder binder,
            final ListSource externalSource,
            final View.OnKeyListener keyListener2,
            final Function1 onFirstItemChanged2,
            final Function2 onSelectionMoved2,
            final Function1 onItemSelected2,
            int edgeOffset2,
            final Function1 itemFilter2,
            int spanCount,
            final int itemWidth2,
            final ItemList initialItems,
            final int defaults
    ) {
        // Each bit of [defaults] marks an argument that takes its default value
        final ItemBinder binder1 = (defaults & 2) != 0 ? null : binder;
        final ListSource source = (defaults & 4) != 0 ? null : externalSource;
        if ((defaults & 0x80) != 0) {
            // With ITEM_SPACING enabled, the default offset is 2 dp converted to pixels, which
            // also enables the spacing decoration below; otherwise it is 0 and no decoration is
            // added.
            edgeOffset2 = UiFlags.ITEM_SPACING.isEnabled() ? UiUtils.dpToPx(2) : 0;
        }
        if ((defaults & 0x400) != 0) {
            // A span count of 1 means a plain list: isGrid stays false and the grid setup below is
            // skipped.
            spanCount = 1;
        }
        AbstractList initial = (defaults & 0x1000) != 0 ? null : initialItems;
        // Bit 0x100 only sets the flag passed to DefaultFilterFlag. itemFilter2 is stored as given
        // whether or not the bit is set.
        final boolean defaultFilter = (defaults & 0x100) != 0;
        this.keyListener = (defaults & 8) != 0 ? null : keyListener2;
        this.onFirstItemChanged = (defaults & 0x10) != 0 ? null : onFirstItemChanged2;
        this.onSelectionMoved = (defaults & 0x20) != 0 ? null : onSelectionMoved2;
        this.onItemSelected = (defaults & 0x40) != 0 ? null : onItemSelected2;
        this.edgeOffset = edgeOffset2;
        this.itemFilter = itemFilter2;
        // An itemWidth of 0 disables automatic column counting, even when spanCount is 0.
        this.itemWidth = (defaults & 0x800) != 0 ? 0 : itemWidth2;
        this.focusConfig = new SynchronizedLazyImpl<>(
                new DefaultFilterFlag(defaultFilter)
        );
        // spanCount here is still the raw argument, so 0 or a negative value also counts as a
        // grid.
        this.isGrid = spanCount != 1;
        this.speedLevel = new SynchronizedLazyImpl<>(
                new StartupTask(9)
        );
        // Both fields start at neutral values: applyScrollSpeed later overwrites focusScale, and
        // the grid branch overwrites spanCount.
        this.focusScale = 1.0F;
        this.spanCount = 1;

        // With a DpadRecyclerView, orientation comes from the view itself. Otherwise it comes from
        // a LinearLayoutManager, and a missing or non-linear manager counts as vertical
        // (orientation 0 is horizontal).
        final DpadRecyclerView dpad = (rv instanceof DpadRecyclerView) ? (DpadRecyclerView) rv : null;
        final boolean vertical;
        if (dpad != null) {
            vertical = dpad.getOrientation() == 1;
        } else {
            final RecyclerView.LayoutManager lm = rv.getLayoutManager();
            final LinearLayoutManager llm = (lm instanceof LinearLayoutManager) ? (LinearLayoutManager) lm : null;
            vertical = llm == null || llm.getOrientation() != 0;
        }
        this.isVertical = vertical;

        // In forced-TV mode the D-pad list is replaced by a plain KeyHookRecyclerView that copies
        // its id, layout params, padding, background, clipping, nested scrolling and overscroll.
        // Because dpadRecyclerView is then null, all D-pad-only setup below is skipped.
        if (DeviceProfileProvider.isForcedTv() && dpad != null) {
            // Swap the DpadRecyclerView for a plain RecyclerView with a key hook
            final Context ctx = dpad.getContext();
            KeyHookRecyclerView replacement = new KeyHookRecyclerView(
                    ctx
            );
            // Copy layout params and attributes
            replacement.setId(dpad.getId());
            replacement.setLayoutParams(dpad.getLayoutParams());
            replacement.setPadding(dpad.getPaddingLeft(), dpad.getPaddingTop(), dpad.getPaddingRight(), dpad.getPaddingBottom());
            replacement.setBackground(dpad.getBackground());
            replacement.setClipToPadding(dpad.getClipToPadding());
            replacement.setNestedScrollingEnabled(dpad.isNestedScrollingEnabled());
            replacement.setOverScrollMode(dpad.getOverScrollMode());
            replacement.getContext();
            // The orientation argument is 1 for vertical and 0 for horizontal, which matches how
            // isVertical was derived.
            replacement.setLayoutManager(
                    new LinearLayoutManager(ctx,
                            vertical ? 1 : 0, false
                    )
            );
            // Swap in parent
            final ViewParent parent = dpad.getParent();
            final ViewGroup vg = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            // The replacement takes the old view's child index, so its place in the parent's
            // layout and drawing order stays the same; without a ViewGroup parent, the replacement
            // is never attached.
            if (vg != null) {
                int index = vg.indexOfChild(dpad);
                vg.removeViewAt(index);
                vg.addView(replacement, index);
            }
            // The key hook takes over key handling for the replacement, which is why the legacy
            // key listener below is not set on a KeyHookRecyclerView.
            replacement.setKeyHook(new KeyHookHandler(3, this));
            this.recyclerView = replacement;
            this.dpadRecyclerView = null;
        } else {
            this.recyclerView = rv;
            this.dpadRecyclerView = dpad;
        }
        // containerView always points at the list view in use, including the replacement.
        this.containerView = this.recyclerView;

        // Set up adapter
        if (source != null) {
            // A given ListSource wins over a binder: its own items list becomes this.items, and it
            // serves as the adapter.
            this.items = (List<T>) source.items;
            this.adapter = source;
        } else if (binder1 != null) {
            // Without initial items, a fresh empty list is shared between this controller and the
            // new adapter.
            if (initial == null) {
                initial = new ArrayList<>();
            }
            this.items = initial;
            this.adapter = new RecyclerAdapter<>(
                    binder1,
                    initial
            );
        } else {
            // Neither an adapter nor a binder was given
            android.util.Log.w("DpadListController", "neither an adapter nor a binder given", new Throwable());
            // The fallback keeps the controller usable: an empty list with a NoOpBinder adapter,
            // plus a warning carrying a stack trace of the caller.
            ArrayList arrayList = new ArrayList<T>();
            this.items = arrayList;
            NoOpBinder binder2 = new NoOpBinder<T>();
            this.adapter = new RecyclerAdapter<>(
                    binder2,
                    arrayList
            );
        }

        this.recyclerView.setAdapter(this.adapter);

        // Spacing decoration
        if (this.edgeOffset > 0) {
            // The decoration is given the controller itself, so it can read edgeOffset and the
            // current layout state when it offsets items.
            this.recyclerView.addItemDecoration(
                    new SpacingItemDecoration(
                            this
                    )
            );
        }

        // Configure layout manager
        if (spanCount != 1) {
            // Span counts below 1 are clamped to 1 for the first layout. For example, spanCount 0
            // starts as a single column until the width-based count is known, and spanCount 3
            // starts with 3 columns.
            final int count = spanCount < 1 ? 1 : spanCount;
            final int initialSpan = Math.max(1, count);
            this.spanCount = initialSpan;
            if (this.dpadRecyclerView != null) {
                this.dpadRecyclerView.setSpanCount(initialSpan);
                // Grids on a DpadRecyclerView run without an item animator.
                this.recyclerView.setItemAnimator(
                        null
                );
            } else {
                this.recyclerView.getContext();
                // Without a DpadRecyclerView, the grid uses a GridLayoutManager with the same
                // orientation, replacing any linear manager set above.
                this.recyclerView.setLayoutManager(
                        new GridLayoutManager(this.recyclerView.getContext(),
                        this.spanCount,
                        vertical ? 1 : 0, false
                    )
                );
            }
            // Auto-calculate columns from item width
            if (spanCount == 0 && this.itemWidth > 0) {
                this.recyclerView.addOnLayoutChangeListener(
                        new LayoutChangeListener5(
                            2,
                            this
                        )
                );
                // If the view has already been measured, the count is applied at once and laidOut
                // is set; otherwise the layout-change listener supplies it after the first layout.
                final int w = this.recyclerView.getWidth();
                if (w > 0 && this.recyclerView.getWidth() > 0) {
                    this.laidOut = true;
                    setSpanCount(Math.max(1, this.recyclerView.getWidth() / this.itemWidth));
                }
            }
        } else {
            // A one-column DpadRecyclerView is set to span 1 explicitly.
            if (this.dpadRecyclerView != null) this.dpadRecyclerView.setSpanCount(1);
        }

        this.recyclerView.setItemViewCacheSize(10);

        // DpadRecyclerView-specific listeners
        if (this.dpadRecyclerView != null) {
            // Selection, scroll and child-attach listeners are added only for a DpadRecyclerView;
            // each receives the controller to act on its state.
            final ItemMoveListener moveListener = new ItemMoveListener(
                    this
            );
            this.dpadRecyclerView.addOnViewHolderSelectedListener(moveListener);
        }

        if (this.dpadRecyclerView != null) {
            final ScrollChangeListener scrollListener = new ScrollChangeListener(
                    this
            );
            this.recyclerView.addOnScrollListener(scrollListener);
        }

        if (this.dpadRecyclerView != null) {
            final ItemAttachListener layoutListener = new ItemAttachListener(
                    this
            );
            this.recyclerView.addOnChildAttachStateChangeListener(layoutListener);
        }

        // Added for both view kinds, so touch-driven scroll requests reach the controller either
        // way.
        this.recyclerView.addOnItemTouchListener(new ScrollRequestListener(this));

        // Touch mode listener (DPAD only)
        if (this.dpadRecyclerView != null) {
            // Fling handling is turned off on the D-pad list. Touch-mode changes are observed
            // through the view tree, which is only available while the view is attached.
            this.recyclerView.setOnFlingListener(null);
            final TouchState touchState = new TouchState();
            final FlagHolder alignedChild = new FlagHolder();
            final TouchModeListener touchModeListener = new TouchModeListener(
                    alignedChild, this,
                touchState
            );
            RecyclerView v = this.recyclerView;
            // If the view is already attached, the listener is registered now. AttachStateListener
            // handles later attach and detach, so the listener follows the view's window.
            if (v.isAttachedToWindow()) {
                v.getViewTreeObserver().addOnTouchModeChangeListener(touchModeListener);
            }
            this.recyclerView.addOnAttachStateChangeListener(
                    new AttachStateListener(
                            touchModeListener
                    )
            );
            this.recyclerView.setOnGenericMotionListener(new GenericMotionScrollListener(this));

            // The scroll-finished flag and navigation counter are shared state created here and
            // owned only by this ScrollStateListener.
            final FlagHolder scrollFinished = new FlagHolder();
            final Counter navigationCount = new Counter();
            this.recyclerView.addOnScrollListener(
                    new ScrollStateListener(
                            scrollFinished,
                            navigationCount,
                            this
                )
            );
        }

        // Apply the initial scroll speed profile
        applyScrollSpeed(1, false);

        // Grids without a DpadRecyclerView
        if (this.dpadRecyclerView == null && spanCount != 1) {
            // Grids without a DpadRecyclerView get an extra layout-change handler.
            this.recyclerView.addOnLayoutChangeListener(
                    new LayoutChangeHandler2(
                        0,
                        this
                )
            );
        }

        // Scroll state callback
        this.recyclerView.addOnScrollListener(
                new ScrollCallback(
                        this
        )
    );

        // Key intercept (DPAD only)
        if (this.dpadRecyclerView != null) {
            // On a DpadRecyclerView, keys are intercepted through the controller, which is where
            // handleEdgeKey and keyHandler come into play.
            this.dpadRecyclerView.setOnKeyInterceptListener(
                    new KeyInterceptListener(
                        this
                )
            );
        }

        // Legacy key listener
        if (this.dpadRecyclerView == null && this.keyListener != null) {
            // The caller's key listener is set directly only on a plain RecyclerView. A D-pad list
            // and the KeyHookRecyclerView both route keys through their own hooks instead.
            RecyclerView v2 = this.recyclerView;
            if (!(v2 instanceof KeyHookRecyclerView)) {
                v2.setOnKeyListener(this.keyListener);
            }
        }

        // These fields are assigned only here, after all listeners are registered and after a
        // possible early setSpanCount call. That call reads spanCount and isGrid, which are
        // already set by this point.
        this.pendingPosition = -1;
        this.selectedIndex = -1;
        this.lastSpanCount = 1;
        this.excludedViewIds = java.util.Collections.emptySet();
        this.animators = new WeakHashMap<>();
    }

    /**
     * Set once the view has had a non-zero width for computing automatic columns.
     */
    public boolean laidOut;
    /**
     * -1 when nothing is pending. moveFocusTo stores its offset here for a vertical D-pad list;
     * resetPendingFocus and notifyItemsChanged check whether it is at least 0.
     */
    public int pendingPosition;
    /**
     * Selected position used when there is no DpadRecyclerView; a D-pad list reports its own
     * selected position instead.
     */
    public int selectedIndex;
    public boolean pendingAlignment;
    /**
     * The alignments in effect before pinAlignmentToView changed them. Non-null means an alignment
     * is pinned, so resetPendingFocus and moveFocusTo store their alignments here instead of
     * applying them.
     */
    public KotlinPair<ParentAlignment, ChildAlignment> savedAlignment;
    public boolean childAligned;
    /**
     * Current column count: 1 for lists, at least 1 for grids once set up. setSpanCount updates it
     * before the deferred layout change runs.
     */
    public int spanCount;
    /**
     * The span count recorded when setPendingScroll queued a scroll.
     */
    public int lastSpanCount;
    public Set<Integer> excludedViewIds;
    /**
     * Index and pixel offset of the last scroll queued by setPendingScroll; clear resets it to
     * null.
     */
    public KotlinPair<Integer, Integer> pendingScroll;
    /**
     * Without a DpadRecyclerView, a true value here makes submitInsertions treat the list as
     * scrolled away from the start.
     */
    public boolean pendingScrollReset;
    public boolean useSmoothScroll;
    public boolean isReady;
    /**
     * Scale applied to the highlighted item. At 1.0 or below, updateFocusHighlight does not
     * enlarge anything.
     */
    public float focusScale;
    /**
     * Length of item animations in milliseconds. Zero makes animateItem set the values
     * immediately.
     */
    public long animationDuration;
    public final float focusPivot = 0.5f;
    /**
     * Receives a View.FOCUS_* direction when a key would leave the list, and returns whether the
     * key was consumed.
     */
    public Function1<? super Integer, Boolean> keyHandler;
    /** A key past the first or last item along the scroll axis moves to the other end instead of leaving the list. */
    public boolean wrapFocus;
    /**
     * The item view currently scaled up by updateFocusHighlight, so it can be scaled back down
     * when focus moves or leaves.
     */
    public View highlightedView;
    /**
     * Holds at most one running animator per view. Weak keys let recycled or detached views be
     * collected without removing them by hand.
     */
    public final WeakHashMap<View, Animator> animators;
    public boolean initialized;
    public boolean pendingReset;
    public KotlinPair<ParentAlignment, ChildAlignment> pendingAlignmentSpec;
    /**
     * Null when no focus move is pending; otherwise the minMax flag of the last moveFocusTo call.
     */
    public Boolean pendingFocus;

    /**
     * Pins the parent alignment to the current edge of [view], saving the previous
     * alignments so they can be restored later.
     */
    public static final void pinAlignmentToView(final DpadListController controller, final View view) {
        // Only a DpadRecyclerView has alignments to pin; on any other view this does nothing.
        final DpadRecyclerView dpad = controller.dpadRecyclerView;
        if (dpad == null) return;
        controller.childAligned = false;
        // The original alignments are saved only once, so repeated pins without a restore keep the
        // first, unpinned state.
        if (controller.savedAlignment == null) {
            final ParentAlignment parentAlignment = dpad.getParentAlignment();
            final ChildAlignment childAlignment = dpad.getChildAlignment();
            controller.savedAlignment = new KotlinPair<ParentAlignment, ChildAlignment>(parentAlignment, childAlignment);
        }
        // The child's current top (or left) becomes the parent offset with no edge snapping, so
        // the list holds the item where it already is instead of scrolling it to a keyline.
        final int offset = controller.isVertical ? view.getTop() : view.getLeft();
        dpad.setAlignments(new ParentAlignment(ParentAlignment.Edge.NONE, offset, 0.0F, 24),
                new ChildAlignment(0.0F, 0, 28, false), false);
    }

    // --- Selection ---

    /**
     * Selects an item by finding it in [items], or falls back to the caller's fallback index.
     */
    public final T selectItem(final Object item, final Action<Integer> fallbackIndex) {
        final List<T> list = items;
        // Lookup uses equals. The fallback is only evaluated when the item is null or absent, and
        // a fallback of null or an out-of-range index returns null without scrolling.
        final int idx = item != null ? list.indexOf(item) : -1;
        final int index = idx != -1 ? idx : (fallbackIndex != null ? fallbackIndex.invoke() : -1);
        if (index >= 0 && index < list.size()) {
            scrollToPosition(index);
            // Returns the element stored in the list, which can be a different but equal instance
            // from the one passed in.
            return list.get(index);
        }
        return null;
    }

    /**
     * Scrolls so that [position] stands [offset] px from the list's start, then selects it.
     * Positions outside 0..size-1 are ignored.
     */
    public final void scrollToPositionWithOffset(final int position, final int offset) {
        if (position < 0 || position >= items.size()) return;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is also a LinearLayoutManager, so grids take the offset path too.
        // Without a DpadRecyclerView, the offset scroll itself stands in for selection.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
            if (dpadRecyclerView == null) {
                selectedIndex = position;
                return;
            }
        }
        // On a D-pad list, the offset scroll is followed by a selection through scrollToPosition.
        // A non-linear manager gets only that selection scroll, without the offset.
        scrollToPosition(position);
    }

    /**
     * Scrolls to [position], selecting it on a DpadRecyclerView.
     * Without one, nothing is scrolled if the item is already fully visible.
     */
    public final void scrollToPosition(final int position) {

        if (position < 0 || position >= items.size()) return;

        final DpadRecyclerView dpad = dpadRecyclerView;
        if (dpad != null) {
            // Any pinned alignment is restored first, so the selection scroll uses the normal
            // alignment rather than the pinned one.
            restoreAlignment();
            // Changing selection while RecyclerView is computing a layout is not allowed, so the
            // call is posted to run after the current pass.
            if (!dpad.isComputingLayout()) {
                dpad.setSelectedPosition(position);
            } else {
                dpad.post(new SelectPositionRunnable(
                        position,
                        this,
                        dpad
                ));
            }
        } else {
            // selectedIndex is updated even when no scroll follows.
            selectedIndex = position;
            final RecyclerView recyclerView = this.recyclerView;
            // Check visibility without forcing layout
            if (!recyclerView.isLayoutRequested()) {
                final RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
                if (vh != null && vh.itemView != null) {
                    final View v = vh.itemView;
                    // Fully visible means inside the padded viewport. For example, with height
                    // 1000 and padding 16, an item spanning 20 to 980 counts as visible, but one
                    // spanning 10 to 200 does not.
                    final boolean visible = isVertical
                            ? (v.getTop() >= recyclerView.getPaddingTop() && v.getBottom() <= recyclerView.getHeight() - recyclerView.getPaddingBottom())
                            : (v.getLeft() >= recyclerView.getPaddingLeft() && v.getRight() <= recyclerView.getWidth() - recyclerView.getPaddingRight());
                    if (visible) return;
                }
            }
            if (!recyclerView.isComputingLayout()) {
                recyclerView.scrollToPosition(position);
            } else {
                recyclerView.post(new ScrollRunnable(
                        position,
                        this
                ));
            }
        }
    }

    /**
     * Finds the focusable child nearest to the viewport center and selects it.
     */
    public final void selectClosestChild() {
        final DpadRecyclerView dpad = dpadRecyclerView;
        if (dpad == null) return;

        final boolean vertical = isVertical;
        final RecyclerView recyclerView = this.recyclerView;
        // Centers are measured along the scroll axis. For example, a 1000 px tall list has its
        // center at 500, and a child spanning 400 to 560 has its center at 480, a distance of 20.
        final int viewportCenter = (vertical ? recyclerView.getHeight() : recyclerView.getWidth()) / 2;

        int closestPosition = RecyclerView.NO_POSITION;
        int closestDistance = Integer.MAX_VALUE;

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            // Children with no focusable content are skipped; among children at equal distance,
            // the earlier one is kept because the comparison is strict.
            if (child == null || !child.hasFocusable()) continue;
            final int childCenter = vertical
                    ? (child.getTop() + child.getBottom()) / 2
                    : (child.getLeft() + child.getRight()) / 2;
            final int distance = Math.abs(childCenter - viewportCenter);
            if (distance < closestDistance) {
                closestDistance = distance;
                closestPosition = recyclerView.getChildAdapterPosition(child);
            }
        }

        // Re-selecting the current position is avoided, so an unchanged selection triggers no
        // callbacks.
        if (closestPosition != RecyclerView.NO_POSITION && closestPosition != dpad.getSelectedPosition()) {
            dpad.setSelectedPosition(closestPosition);
        }
    }

    /**
     * Returns the currently selected item.
     */
    public final T getSelectedItem() {
        // A negative or stale position yields null instead of throwing.
        final int pos = dpadRecyclerView != null
                ? dpadRecyclerView.getSelectedPosition()
                : selectedIndex;
        return (pos >= 0 && pos < items.size()) ? items.get(pos) : null;
    }

    // --- Items ---

    /**
     * Submits a new list of items, notifying adapter changes.
     * Uses dataset-changed if items differ in content, range-changed otherwise.
     */
    public final void submitList(final List<? extends T> list, final boolean updateDetails) {
        // Order-sensitive equality decides the path. An equal list only rebinds items with a
        // payload and keeps the pinned alignment; a different list restores alignment and resets
        // the whole adapter.
        final boolean sameContent = isSameContent(list);
        if (!sameContent) restoreAlignment();
        // The shared list is mutated in place rather than replaced, because the adapter holds this
        // same instance.
        items.clear();
        items.addAll(list);
        if (sameContent) {
            // updateDetails chooses PAYLOAD_DETAILS over PAYLOAD_UPDATE for the rebind.
            if (updateDetails) notifyAllChanged();
            else notifyItemsChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    // --- Layout ---

    /**
     * Sets the number of grid columns. Only effective for grid layouts.
     * Defers the update if the recycler view is currently laying out.
     */
    public final void setSpanCount(final int n) {
        // Calls on a list, with a count below 1, or with the current count are ignored, so
        // repeated layout callbacks with the same width cause no work.
        if (!isGrid || n < 1 || n == spanCount) return;
        // The field changes at once; DeferredUpdate applies the count to the layout now, or after
        // the current layout pass when the view is mid-layout.
        spanCount = n;
        final DeferredUpdate update = new DeferredUpdate(n, 0, this);
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.isInLayout() || recyclerView.isComputingLayout()) {
            recyclerView.post(update);
        } else {
            update.run();
        }
    }

    // --- Profile ---

    /**
     * Applies the scroll speed profile of [speedLevel].
     * Sets smooth-scroll factor, max pending moves, and focus animation parameters.
     */
    public final void applyScrollSpeed(final int multiplier, final boolean useAnimator) {
        final KotlinPair<Float, Long> values;
        // Each level sets the D-pad smooth-scroll speed and pending-move limit, then picks the
        // focus scale and animation duration that animateItem and updateFocusHighlight use.
        switch (((Number) speedLevel.getValue()).intValue()) {
            // Level -1 turns off item animation, focus scaling and animation time: scale 1.0 and
            // duration 0, so highlights snap instantly.
            case -1 -> {
                if (dpadRecyclerView != null) dpadRecyclerView.setSmoothScrollSpeedFactor(0.05f);
                if (dpadRecyclerView != null) dpadRecyclerView.setSmoothScrollMaxPendingMoves(2);
                recyclerView.setItemAnimator(null);
                values = new KotlinPair<Float, Long>(1.0f, 0L);
            }
            case 0 -> {
                if (dpadRecyclerView != null) dpadRecyclerView.setSmoothScrollSpeedFactor(0.25f);
                if (dpadRecyclerView != null) dpadRecyclerView.setSmoothScrollMaxPendingMoves(4);
                // Only a multiplier of exactly 0 gives scale 1.0. Any positive or negative
                // multiplier gives 1.02, with a 100 ms duration.
                int i = Math.min(1, multiplier);
                final float scale = i == 0 ? 1.0f : 1.02f;
                final long duration = 100L;
                values = new KotlinPair<Float, Long>(scale, duration);
            }
            default -> {
                if (dpadRecyclerView != null) dpadRecyclerView.setSmoothScrollSpeedFactor(0.75f);
                if (dpadRecyclerView != null) dpadRecyclerView.setSmoothScrollMaxPendingMoves(8);
                // Multipliers 0 to 3 map to 1.0, 1.02, 1.05 and 1.1, and every other value,
                // including negatives, maps to 1.15. The constructor's call with 1 therefore gives
                // 1.02 at 200 ms on this level.
                final float scale = switch (multiplier) {
                    case 0 -> 1.0f;
                    case 1 -> 1.02f;
                    case 2 -> 1.05f;
                    case 3 -> 1.1f;
                    default -> 1.15f;
                };
                final long duration = 200L;
                values = new KotlinPair<Float, Long>(scale, duration);
            }
        }
        focusScale = ((Number) values.first).floatValue();
        animationDuration = ((Number) values.second).longValue();
        // Stores the caller's flag for use by the scroll listeners.
        useSmoothScroll = useAnimator;
    }

    // --- Query ---

    public final T getFocusedItem() {
        final RecyclerView recyclerView = this.recyclerView;
        final View focusedChild = recyclerView.findFocus();
        // findContainingItemView climbs from a nested focused view up to its direct child of the
        // list, so focus inside an item still maps to that item.
        final View rv = focusedChild != null ? recyclerView.findContainingItemView(focusedChild) : null;
        if (rv == null) return null;
        return ListUtils.getOrNull(recyclerView.getChildAdapterPosition(rv), items);
    }

    /**
     * Adapter position of the focused item, falling back to the last selected index.
     */
    public final int getFocusedPosition() {
        final DpadRecyclerView dpad = dpadRecyclerView;
        if (dpad != null) {
            return dpad.getSelectedPosition();
        }
        // getFocusedChild returns the direct child holding focus, which is the item view itself. A
        // child without an adapter position falls back to selectedIndex.
        final View focusedChild = recyclerView.getFocusedChild();
        if (focusedChild != null) {
            final int position = recyclerView.getChildAdapterPosition(focusedChild);
            if (position >= 0) {
                return position;
            }
        }
        return selectedIndex;
    }

    /**
     * Selected position of the DpadRecyclerView, or -1 without one.
     */
    public final int focusedPosition() {
        // Delegates to getFocusedPosition, so without a DpadRecyclerView it returns the focused
        // child's position or selectedIndex.
        return getFocusedPosition();
    }

    public final int getSelectedPosition() {
        final DpadRecyclerView dpad = dpadRecyclerView;
        if (dpad != null) {
            return dpad.getSelectedPosition();
        }
        return -1;
    }

    /**
     * List of all current items (copy).
     */
    public final List<T> getItems() {
        // Returns a new mutable list, so callers can change it without touching the adapter's
        // data.
        return ListUtils.toMutableList((Iterable) items);
    }

    /**
     * Number of fully visible children minus one, at least one.
     */
    public final int getVisibleCount() {
        final RecyclerView recyclerView = this.recyclerView;
        int count = 0;
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == null) continue;
            // Unlike scrollToPosition, this check ignores padding and uses the raw view bounds.
            final boolean visible = isVertical
                    ? (child.getTop() >= 0 && child.getBottom() <= recyclerView.getHeight())
                    : (child.getLeft() >= 0 && child.getRight() <= recyclerView.getWidth());
            if (visible) count++;
        }
        // One item is kept back for overlap when paging. For example, 6 fully visible children
        // give a page of 5, and 0 or 1 still give 1.
        return Math.max(1, count - 1);
    }

    /**
     * Range of currently visible item positions.
     * Uses the adapter positions of the attached children.
     */
    public final AttrValueRange getVisibleRange() {
        final RecyclerView recyclerView = this.recyclerView;
        final int childCount = recyclerView.getChildCount();
        int first = Integer.MAX_VALUE, last = -1;
        for (int i = 0; i < childCount; i++) {
            final View view = recyclerView.getChildAt(i);
            if (view == null) continue;
            final int pos = recyclerView.getChildAdapterPosition(view);
            // Children that are being removed or are not yet bound report a negative position and
            // are left out of the range.
            if (pos < 0) continue;  // no adapter position
            if (pos < first) first = pos;
            if (pos > last) last = pos;
        }
        // Null when no attached child has a position, for example when the list is empty.
        if (last < 0) return null;
        return new AttrValueRange(first, last, 1);
    }

    /**
     * Index of the first visible item.
     */
    public final int getFirstVisiblePosition() {
        final RecyclerView recyclerView = this.recyclerView;
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            final LinearLayoutManager llm = (LinearLayoutManager) lm;
            // Returns RecyclerView.NO_POSITION (-1) when nothing is laid out.
            return llm.findFirstVisibleItemPosition();
        }
        final View child = recyclerView.getChildAt(0);
        return child != null ? recyclerView.getChildAdapterPosition(child) : -1;
    }

    /**
     * Animates view scale, translation, and alpha.
     * Cancels any prior animation on the same view.
     *
     * @param view        target view
     * @param scaleX      target scale
     * @param translateZ  target translation-Z in pixels
     * @param alpha       optional target alpha (null to skip)
     */
    public final void animateItem(
            final View view,
            final float scaleX,
            final float translateZ,
            final Float alpha
    ) {
        final WeakHashMap<View, Animator> weakHashMap = animators;
        // A running animation on the same view is cancelled, so its end values cannot override the
        // new target.
        final Animator prev = weakHashMap.remove(view);
        if (prev != null) prev.cancel();
        // A zero duration, as set by speed level -1, applies the values directly, so no animator
        // is created or stored.
        if (animationDuration <= 0L) {
            view.setScaleX(scaleX);
            // Both axes use scaleX, so the scaling is uniform.
            view.setScaleY(scaleX);
            view.setTranslationZ(translateZ);
            if (alpha != null) view.setAlpha(alpha.floatValue());
            return;
        }
        final ArrayList<PropertyValuesHolder> props = CollectionsHelper.arrayListOf(new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Z, translateZ)
        });
        if (alpha != null) {
            props.add(PropertyValuesHolder.ofFloat(View.ALPHA, alpha.floatValue()));
        }
        final PropertyValuesHolder[] array = props.toArray(new PropertyValuesHolder[0]);
        final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, Arrays.copyOf(array, array.length))
                .setDuration(animationDuration);
        // The animator is stored before it starts, so a later call on the same view can cancel it.
        weakHashMap.put(view, anim);
        anim.start();
    }

    // --- D-pad callback helpers ---

    /**
     * Restores saved parent/child alignment on the DPAD view.
     */
    public final void restoreAlignment() {
        if (dpadRecyclerView == null) return;
        // Does nothing unless an alignment is pinned or a restore was requested, so frequent calls
        // from scrollToPosition stay cheap.
        if (!pendingAlignment && savedAlignment == null) return;

        pendingAlignment = false;
        childAligned = false;
        KotlinPair<ParentAlignment, ChildAlignment> pendingAlign = savedAlignment;
        // The saved pair is cleared before it is applied, so a second call does not apply it
        // again.
        if (pendingAlign != null) {
            savedAlignment = null;
            final ChildAlignment _toChild = pendingAlign.second;
            final ParentAlignment _toParent = pendingAlign.first;
            if (dpadRecyclerView != null) {
                dpadRecyclerView.setAlignments(_toParent, _toChild, true);
            }
        }
        final DpadRecyclerView dpad = dpadRecyclerView;
        // Smooth focus changes are turned off while scrolling is enabled again, then turned back
        // on.
        dpad.setSmoothFocusChangesEnabled(false);
        dpad.setScrollEnabled(true);
        dpad.setSmoothFocusChangesEnabled(true);
    }

    public final void resetPendingFocus() {
        // Runs only when moveFocusTo left something pending.
        if (pendingFocus == null && pendingPosition < 0) return;
        // Both alignments are built with default values; the last numeric arguments are passed to
        // the library constructors as given.
        final ParentAlignment base = new ParentAlignment(
                null,
                0, 0.0f, 31);
        final ChildAlignment ca = new ChildAlignment(0.0f, 0, 31, false);
        // While an alignment is pinned, the neutral pair replaces the saved one, so the next
        // restoreAlignment applies it instead of the pre-pin alignment.
        if (savedAlignment != null) savedAlignment = new KotlinPair<ParentAlignment, ChildAlignment>(base, ca);
        else if (dpadRecyclerView != null) {
            dpadRecyclerView.setAlignments(base, ca, false);
        }

        pendingPosition = -1;
        pendingFocus = null;
    }

    public final void moveFocusTo(final int offset, final int extraOffset, final boolean minMax) {
        final ParentAlignment.Edge al = minMax ? ParentAlignment.Edge.MIN_MAX : ParentAlignment.Edge.MIN;
        // The offset grows only for MIN_MAX. For example, edgeOffset 6, extraOffset 10 and offset
        // 20 give 3 + 10 + 20 = 33 with MIN_MAX, and just 20 with MIN.
        final int off = (minMax ? edgeOffset / 2 + extraOffset : 0) + offset;
        final ParentAlignment toParent = new ParentAlignment(
                al, off, 0.0f,
                24);
        final ChildAlignment toChild = new ChildAlignment(0.0f, 0, 29, false);
        pendingReset = false;
        pendingAlignmentSpec = null;
        KotlinPair<ParentAlignment, ChildAlignment> pendingAlign2 = savedAlignment;
        final DpadRecyclerView dpad = dpadRecyclerView;
        // As in resetPendingFocus, a pinned alignment is not overwritten on screen; the new pair
        // waits in savedAlignment until the next restore.
        if (pendingAlign2 != null) {
            savedAlignment = new KotlinPair<ParentAlignment, ChildAlignment>(toParent, toChild);
        } else if (dpad != null) {
            dpad.setAlignments(toParent, toChild, false);
        }
        // Only vertical D-pad lists record the offset; every other case marks nothing as pending.
        pendingPosition = (dpad == null || !isVertical) ? -1 : offset;
        final Boolean prev = pendingFocus;
        pendingFocus = minMax;
        // A focus step is posted only when switching from a MIN_MAX move to a plain MIN move on a
        // D-pad list.
        if (dpad != null && Objects2.areEqual(prev, Boolean.TRUE) && !minMax) {
            final PostFocusRunnable post = new PostFocusRunnable(
                    this,
                    2,
                    dpad
            );
            this.recyclerView.post(post);
        }
    }

    // --- Data Management ---

    /**
     * Clears the entire list.
     */
    public final void clear() {
        // Queued scroll state is dropped along with the items, so a later scroll does not target a
        // position that no longer exists.
        pendingScrollReset = false;
        pendingScroll = null;
        final List<T> list = items;
        final int removed = list.size();
        list.clear();
        // The removal count is taken before clearing. On an empty list this notifies a range of 0.
        adapter.notifyItemRangeRemoved(0, removed);
    }

    // --- Key Handling ---

    /**
     * Moves the selection one page forward.
     */
    public final void pageDown() {
        final DpadRecyclerView dpad = dpadRecyclerView;
        if (dpad == null) return;
        final int position = dpad.getSelectedPosition();
        // No selection means there is nothing to page from.
        if (position == RecyclerView.NO_POSITION) return;
        final int pageCount = getVisibleCount();
        // Clamped to the last item. For example, selection 10 with a page of 5 in a 12-item list
        // targets 11, not 15.
        final int target = Math.min(items.size() - 1, position + pageCount);
        scrollToPosition(target);
    }

    /**
     * Moves the selection one page back.
     */
    public final void pageUp() {
        final DpadRecyclerView dpad = dpadRecyclerView;
        if (dpad == null) return;
        final int position = dpad.getSelectedPosition();
        if (position == RecyclerView.NO_POSITION) return;
        final int pageCount = getVisibleCount();
        // Clamped to the first item. For example, selection 3 with a page of 5 targets 0.
        final int target = Math.max(0, position - pageCount);
        scrollToPosition(target);
    }

    /**
     * Hands a D-pad key on the item at [position] to [keyHandler] when the move
     * would leave the list in that direction. Repeated presses at the edge are consumed.
     */
    public final boolean handleEdgeKey(final int position, final KeyEvent event) {
        final Function1<? super Integer, Boolean> handler = this.keyHandler;
        // Without a handler or wrapping, no key is treated as an edge key and the list's normal
        // navigation applies.
        if (handler == null && !wrapFocus) return false;
        final View recyclerView = this.recyclerView;
        final int direction = switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN;
            // In right-to-left layouts, the left and right keys are swapped, so the direction is
            // in screen terms for the handler.
            case KeyEvent.KEYCODE_DPAD_LEFT ->
                    (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT ->
                    (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
            default -> 0;
        };
        if (direction == 0) return false;
        final int size = items.size();
        boolean atEdge;
        if (size != 0 && position >= 0) {
            // Positions map to rows and columns by span count. For example, with 4 columns and 10
            // items, position 9 is in row 2, column 1, and the last row is 2.
            final int columns = isGrid ? Math.max(1, spanCount) : 1;
            final int row = position / columns;
            final int lastIndex = size - 1;
            final int lastRow = lastIndex / columns;
            final int column = position % columns;
            // This value stands for the cross-axis forward direction (right in a vertical list),
            // which no branch below overrides. The last column or the last item counts as the
            // edge, so position 9 above is at the edge.
            atEdge = column == columns - 1 || position == lastIndex;
            final boolean vertical = isVertical;
            final int backward = vertical ? View.FOCUS_UP : View.FOCUS_LEFT;
            final int forward = vertical ? View.FOCUS_DOWN : View.FOCUS_RIGHT;
            final int crossBackward = vertical ? View.FOCUS_LEFT : View.FOCUS_UP;
            if (direction == backward) {
                // Along the scroll axis, only the first row is the edge going backward and only
                // the last row going forward. In the example, position 9 pressing down is at the
                // edge, but pressing up is not.
                atEdge = row == 0;
            } else if (direction == forward) {
                atEdge = row == lastRow;
            } else if (direction == crossBackward) {
                atEdge = column == 0;
            }
        } else {
            // An empty list or an unknown position treats every direction as leaving the list.
            atEdge = true;
        }
        if (!atEdge) return false;
        // Wrapping applies only along the scroll axis and needs at least two items. Forward wraps
        // to 0 and backward wraps to the last index; repeated presses are consumed without moving
        // again.
        if (wrapFocus && size > 1 && position >= 0) {
            final boolean vertical = isVertical;
            final int backward = vertical ? View.FOCUS_UP : View.FOCUS_LEFT;
            final int forward = vertical ? View.FOCUS_DOWN : View.FOCUS_RIGHT;
            if (direction == backward || direction == forward) {
                if (event.getRepeatCount() == 0) {
                    scrollToPosition(direction == forward ? 0 : size - 1);
                }
                return true;
            }
        }
        // Held keys at the edge are consumed without reaching the handler, so a long press cannot
        // jump out of the list. The first press is handed to keyHandler, and its result is
        // returned.
        if (event.getRepeatCount() > 0) return true;
        return handler != null && handler.invoke(direction).booleanValue();
    }

    /**
     * Moves focus to the next view outside this list in [direction].
     * Returns false if there is none or it lies inside the list.
     */
    public final boolean moveFocusOutside(final int direction, final boolean searchFromParent) {
        final View recyclerView = this.recyclerView;
        final View target;
        if (searchFromParent) {
            final ViewParent parent = recyclerView.getParent();
            final ViewGroup group = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            // Searching from the parent treats the list as a single view, so the search does not
            // land back on one of its own items.
            target = group != null ? group.focusSearch(recyclerView, direction) : null;
        } else {
            target = recyclerView.focusSearch(direction);
        }
        if (target == null) return false;
        View view = target;
        // The target is rejected if it is the list itself or any view inside it, by walking its
        // ancestors up to the root.
        while (view != null) {
            if (view == recyclerView) return false;
            final ViewParent parent = view.getParent();
            view = (parent instanceof View) ? (View) parent : null;
        }
        target.requestFocus(direction);
        // Returns true once focus has been requested, whatever requestFocus returned.
        return true;
    }

    // --- Runnable helpers ---

    /**
     * Requests focus, waiting for the selected item to be laid out when needed.
     */
    public final void focusWhenReady(
    ) {
        final DpadRecyclerView dpad = dpadRecyclerView;
        final RecyclerView recyclerView = this.recyclerView;
        // A D-pad list just takes focus as a whole; the layout wait below applies only to plain
        // lists.
        if (dpad != null) {
            recyclerView.requestFocus();
            return;
        }
        final OrientationFactory action = new OrientationFactory(
                15,
                this
        );

        // Check if already laid out
        if (!recyclerView.isLayoutRequested() && recyclerView.findViewHolderForAdapterPosition(selectedIndex) != null) {
            action.invoke();
            return;
        }

        recyclerView.addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(final View v, final int l, final int t, final int r, final int b, final int oL, final int oT, final int oR, final int oB) {
                        final View rv = recyclerView;
                        // The listener removes itself on the first call, so the action is
                        // scheduled once per call; posting lets the layout pass finish first.
                        rv.removeOnLayoutChangeListener(this);
                        rv.post(new LayoutFocusTask(
                                DpadListController.this,
                                1,
                                action
    ));
                    }
                }
        );
    }

    /**
     * Requests focus on the currently selected item, deferring it past a pending layout.
     */
    public final boolean requestFocusOnSelection() {
        final DpadRecyclerView dpad = dpadRecyclerView;
        final RecyclerView recyclerView = this.recyclerView;

        if (dpad != null) {
            return recyclerView.requestFocus();
        }
        // In touch mode no item is focused, and false is returned.
        if (recyclerView.isInTouchMode()) return false;
        final RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(selectedIndex);
        final View v = vh != null ? vh.itemView : null;
        // A bound item with no pending layout is focused directly, and its requestFocus result is
        // returned.
        if (v != null && !recyclerView.isLayoutRequested()) {
            return v.requestFocus();
        }
        // An empty list has nothing to focus and returns false. From here on, true means focus was
        // only scheduled, not yet granted.
        if (items.isEmpty()) return false;
        final SelectionAction requestTarget = new SelectionAction(10, this);
        // With a layout pending, a one-shot listener posts the focus task after that layout.
        // Otherwise, the task is posted directly because the selected item is not bound yet.
        if (recyclerView.isLayoutRequested()) {
            recyclerView.addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {
                        @Override
                        public final void onLayoutChange(final View v, final int l, final int t, final int r, final int b, final int oL, final int oT, final int oR, final int oB) {
                            final View rv = DpadListController.this.recyclerView;
                            rv.removeOnLayoutChangeListener(this);
                            rv.post(new LayoutFocusTask(DpadListController.this, 1, requestTarget));
                        }
                    }
            );
        } else {
            recyclerView.post(new LayoutFocusTask(this, 1, requestTarget));
        }
        return true;
    }

    /** Focuses the selected item now, or once the pending layout has placed it. */
    public final void requestFocusNow() {
        requestFocusOnSelection();
    }

    public final void requestListFocus() {
        recyclerView.requestFocus();
    }

    // --- Diffing ---

    /**
     * Replaces the items and dispatches the minimal adapter updates.
     * Large lists fall back to [submitList].
     */
    public final void submitDiff(final List<? extends T> list) {
        final int size = list.size();
        final List<T> items = this.items;
        // If either the old or the new list has 1000 or more items, the diff is skipped and
        // submitList is used instead. For example, going from 999 to 1000 items takes this path.
        if (Math.max(size, items.size()) >= 1000) {
            submitList(list, false);
            return;
        }
        // The old contents are copied before the shared list is overwritten, because the callback
        // compares the old items with the new list.
        final List oldItems = ListUtils.toMutableList((Iterable) items);
        items.clear();
        // The shared list is updated before dispatch, so the adapter sees the new contents while
        // it receives the notifications.
        items.addAll(list);
        final ItemDiffCallback callback = new ItemDiffCallback(oldItems, list);

        // Myers diff without move detection, dispatched to the adapter from the end of both lists
        // toward the start, so positions still to be sent are not shifted.
        DiffUtil.calculateDiff(callback, false).dispatchUpdatesTo(this.adapter);
    }

    /**
     * Replaces the items when [list] only inserts items into the current list,
     * notifying each inserted range; any other change resubmits the whole list.
     */
    public final void submitInsertions(final List<? extends T> list) {
        // Inserted ranges packed as (start << 32 | count)
        final ArrayList<Long> ranges = new ArrayList<>();
        final Iterator iterator = ((Iterable) list).iterator();
        final List<T> items = this.items;
        int runLength = 0;
        int matched = 0;
        int runStart = -1;
        int index = 0;
        while (iterator.hasNext()) {
            final int next = index + 1;
            final Object item = iterator.next();
            // Each incoming item is checked against the next unmatched current item. A match moves
            // along the current list; anything else counts as inserted at its position in the new
            // list.
            if (matched < items.size() && Objects2.areEqual(items.get(matched), item)) {
                matched++;
            } else {
                // A non-matching item that follows the previous one directly extends the run;
                // otherwise the previous run is closed and a new one starts. For example, current
                // [A, B] and new [X, A, Y, B, Z] give the ranges (0,1), (2,1) and (4,1).
                if (runLength <= 0 || index != runStart + runLength) {
                    if (runLength > 0) {
                        ranges.add(Long.valueOf(runLength | (long) runStart << 32));
                    }
                    runStart = index;
                    index = next;
                    runLength = 1;
                    continue;
                }
                runLength++;
            }
            index = next;
        }
        if (runLength > 0) {
            ranges.add(Long.valueOf((long) runStart << 32 | runLength));
        }
        // Nothing happens when no items were inserted and every current item was matched in order,
        // that is, when the lists are equal.
        if (!ranges.isEmpty() || matched != items.size()) {
            final DpadRecyclerView dpad = this.dpadRecyclerView;
            boolean atStart = true;
            // With a DpadRecyclerView, the list counts as at the start when the selected position
            // is 0 or less. Without one, it counts as at the start when pendingScrollReset is
            // false.
            if (dpad == null ? pendingScrollReset : dpad.getSelectedPosition() > 0) {
                atStart = false;
            }
            final T selected = getSelectedItem();
            // Pure insertions, where every old item is still present in order, are sent as range
            // inserts, as long as there are no more than 5000 ranges. Ascending order is correct
            // because each range start is already a position in the new list.
            if (matched == items.size() && ranges.size() <= 5000) {
                items.clear();
                items.addAll(list);
                for (final Long range : ranges) {
                    final long value = range.longValue();
                    this.adapter.notifyItemRangeInserted((int) (value >>> 32), (int) (value & 0xffffffffL));
                }
                if (atStart) {
                    // A list that was at the start is moved to the first item after the inserts,
                    // on a posted task so the inserts are laid out first.
                    final FirstItemSelector selector = new FirstItemSelector(4, this);
                    recyclerView.post(selector);
                }
            } else {
                // Any removal or reordering resets the whole list, then selects the previously
                // selected item again, or scrolls to 0 when the list was at the start or nothing
                // was selected.
                submitList(list, false);
                if (!atStart && selected != null) {
                    selectItem(selected, null);
                } else {
                    scrollToPosition(0);
                }
            }
            // On a D-pad list that was at the start, the callback receives the new first item
            // whenever it differs from the item that was selected before.
            if (atStart && dpad != null && !items.isEmpty() && !Objects2.areEqual(items.get(0), selected)) {
                final Function1<T, UnitObject> firstItemCallback = this.onFirstItemChanged;
                if (firstItemCallback != null) {
                    firstItemCallback.invoke(items.get(0));
                }
            }
        }
    }

    // --- Notifications ---

    /**
     * Rebinds all items with [PAYLOAD_UPDATE].
     */
    public final void notifyItemsChanged() {
        final List<T> items = this.items;
        if (items.isEmpty()) return;
        final RecyclerView recyclerView = this.recyclerView;
        final DpadRecyclerView dpad = this.dpadRecyclerView;
        // A D-pad list with a pending focus offset gets an AlignmentRestoreListener before the
        // rebind.
        if (dpad != null && pendingPosition >= 0) {
            recyclerView.addOnLayoutChangeListener(new AlignmentRestoreListener(this, dpad));
        }
        // RecyclerView rejects adapter notifications while it is computing a layout, so the update
        // is posted to run after the layout.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new NotifyChangedTask(2, this));
            return;
        }
        adapter.notifyItemRangeChanged(0, items.size(), PAYLOAD_UPDATE);
    }

    /**
     * Rebinds the item at [position] with [PAYLOAD_UPDATE].
     */
    public final void notifyItemChanged(final int position) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < items.size()) {
            final RecyclerView recyclerView = this.recyclerView;
            // Posted for the same reason as in notifyItemsChanged.
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(new ItemChangedTask(position, this));
                return;
            }
            this.adapter.notifyItemChanged(position, PAYLOAD_UPDATE);
        }
    }

    /**
     * Rebinds all items with [PAYLOAD_DETAILS].
     */
    public final void notifyAllChanged() {
        final List<T> items = this.items;
        // An empty list sends no notification.
        if (items.isEmpty()) return;
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new NotifyRefreshTask(1, this));
            return;
        }
        adapter.notifyItemRangeChanged(0, items.size(), PAYLOAD_DETAILS);
    }

    /**
     * Scales up the selected item while the list has focus and resets the previous one.
     */
    public final void updateFocusHighlight(final boolean focused) {
        final DpadRecyclerView dpad = dpadRecyclerView;
        if (dpad == null) return;
        // Losing focus returns the last highlighted item to scale 1 with no elevation, and clears
        // the reference.
        if (!focused) {
            final View previous = highlightedView;
            if (previous != null) {
                animateItem(previous, 1.0F, 0.0F, null);
            }
            highlightedView = null;
            return;
        }
        // Scaling runs only when focusScale is above 1; at speed level -1, or with multiplier 0,
        // items are never enlarged.
        if (!(focusScale <= 1.0F)) {
            final RecyclerView.ViewHolder vh = dpad.findViewHolderForAdapterPosition(dpad.getSelectedPosition());
            if (vh != null) {
                final View itemView = vh.itemView;
                if (itemView != null) {
                    final View previous = highlightedView;
                    // Re-focusing the already highlighted item does nothing, so it does not
                    // animate again.
                    if (itemView != previous) {
                        if (previous != null) {
                            animateItem(previous, 1.0F, 0.0F, null);
                        }
                        // The new item is scaled and lifted by 4 dp on the Z axis, and the
                        // previous one is returned to scale 1.
                        animateItem(itemView, focusScale, UiUtils.dpToPx(4), null);
                        highlightedView = itemView;
                    }
                }
            }
        }
    }

    // --- Private helpers ---

    /**
     * Compares a new list with the current items.
     * Returns true if the lists have the same size and all corresponding items are equal.
     */
    public final boolean isSameContent(final List<? extends T> newList) {
        // Comparison is by size first, then by element equality in order, so the same items in a
        // different order count as different content.
        if (newList.size() != items.size()) return false;
        final int size = newList.size();
        for (int i = 0; i < size; i++) {
            if (!Objects2.areEqual(newList.get(i), items.get(i))) return false;
        }
        return true;
    }

    /**
     * Returns a [KotlinPair] of (firstVisibleIndex, firstVisibleOffset): the first visible
     * item and the pixel offset of its leading edge from the padded viewport start.
     * Always (0, 0) with a DpadRecyclerView.
     */
    public final KotlinPair<Integer, Integer> getFirstItemOffset() {
        // D-pad lists manage their own scroll position, so this always reports the start.
        if (dpadRecyclerView != null) return new KotlinPair<Integer, Integer>(0, 0);
        final int firstPos = getFirstVisiblePosition();
        final RecyclerView recyclerView = this.recyclerView;
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        final LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
        if (llm != null) {
            final View view = llm.findViewByPosition(firstPos);
            if (view != null) {
                // The offset is negative when the item is partly scrolled off. For example, a top
                // of -30 with 16 px top padding gives -46.
                final int rawOffset = isVertical
                        ? view.getTop() - recyclerView.getPaddingTop()
                        : view.getLeft() - recyclerView.getPaddingLeft();
                return new KotlinPair<Integer, Integer>(firstPos, rawOffset);
            }
        }
        // When the first item has no view, the offset is 0; a NO_POSITION index of -1 is clamped
        // to 0.
        return new KotlinPair<Integer, Integer>(Math.max(0, firstPos), 0);
    }

    /**
     * Queues a pixel-precise scroll to [globalIndex] and remembers the current span count.
     * Only used without a DpadRecyclerView; runs after layout if one is in progress.
     *
     * @param globalIndex absolute adapter index to scroll to
     * @param offset      pixel offset within the target item
     */
    public final void setPendingScroll(final int globalIndex, final int offset) {
        final DpadRecyclerView dpadRecyclerView = this.dpadRecyclerView;
        // D-pad lists and out-of-range indexes are ignored without recording anything.
        if (dpadRecyclerView != null) return;
        if (globalIndex < 0 || globalIndex >= items.size()) return;
        pendingScroll = new KotlinPair<Integer, Integer>(globalIndex, offset);
        // The span count at the time of the request is saved along with the target.
        lastSpanCount = spanCount;
        final ScrollToSlot scrollRunnable = new ScrollToSlot(
                this,
                globalIndex,
                offset
        );
        final RecyclerView recyclerView = this.recyclerView;
        // The scroll runs now unless a layout is being computed, in which case it is posted to run
        // afterwards.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(scrollRunnable);
        } else {
            scrollRunnable.run();
        }
    }
}
