/*
 * Computes how far a RecyclerView must scroll so that a child's alignment anchor lands on the
 * parent keyline, using the dpad library's ChildAlignment and ParentAlignment settings.
 * updateChildPivots stores each child's anchor offsets in its ItemLayoutParams: a single offset,
 * or an offsetChain when the ViewHolder supplies sub-position alignments. updateBounds records
 * where the first and last adapter items sit, so that scrollBounds can clamp scrolling at the list
 * ends. clampScrollDelta combines the two. calculateOffset runs pivots, then bounds, then the
 * clamp in that order, and an optional hint view picks a sub-position inside the child. vertical
 * and reverseLayout are plain fields read on each call, so callers must set them before measuring.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import java.util.List;
import java.util.NoSuchElementException;

public final class PivotAligner {
    public final PivotLayoutManager layoutManager;
    public final PivotHelper layoutWrapper;
    public final OffsetCalculator offsetCalculator;
    public final ScrollBounds scrollBounds;
    public boolean vertical;
    public boolean reverseLayout;
    /**
     * pivotSpec is the child alignment used for ViewHolders without sub-alignments; pivot is the
     * parent keyline alignment passed to every ScrollBounds call.
     */
    public com.rubensousa.dpadrecyclerview.ChildAlignment pivotSpec;
    public com.rubensousa.dpadrecyclerview.ParentAlignment pivot;

    public PivotAligner(PivotLayoutManager layoutManager, PivotHelper layoutWrapper) {
        this.layoutManager = layoutManager;
        this.layoutWrapper = layoutWrapper;
        this.pivotSpec = new com.rubensousa.dpadrecyclerview.ChildAlignment(0.0f, 0, 30, false);
        this.pivot = new com.rubensousa.dpadrecyclerview.ParentAlignment(null, 0, 0.0f, 31);
        // Bounds start out unknown: min values at MAX_VALUE and max values at MIN_VALUE. These are
        // the same sentinels updateBounds writes when it clears an edge.
        ScrollBounds bounds = new ScrollBounds();
        bounds.maxScroll = Integer.MIN_VALUE;
        bounds.minScroll = Integer.MAX_VALUE;
        bounds.minEdge = Integer.MAX_VALUE;
        bounds.maxEdge = Integer.MIN_VALUE;
        this.scrollBounds = bounds;
        OffsetCalculator offsetCalculator = new OffsetCalculator();
        offsetCalculator.rect = new Rect();
        this.offsetCalculator = offsetCalculator;
        this.vertical = true;
    }

    /**
     * Returns the clamped delta for view. When hint resolves to sub-position index k > 0, it adds
     * offsetChain[k] − offsetChain[0] so the chosen sub-view is aligned: offsets [10, 40], delta
     * 100 and index 1 give 130. Index 0, no hint, or an empty chain returns the plain delta.
     */
    public final int calculateOffset(View view, View hint) {
        updateChildPivots(view);
        updateBounds();
        int delta = clampScrollDelta(view);
        if (hint != null) {
            int index = findChildIndex(view, hint);
            if (index != 0) {
                int[] offsets = ((ItemLayoutParams) view.getLayoutParams()).offsetChain;
                if (offsets == null || offsets.length == 0) {
                    return delta;
                }
                return (offsets[index] - offsets[0]) + delta;
            }
        }
        return delta;
    }

    /**
     * The default delta is the pivot position minus the keyline. Outside the start, the delta is
     * the smaller of maxScroll and the pivot minus paddingStart; outside the end, it is the larger
     * of minScroll and the pivot minus (size − paddingEnd). If both tests are true, the reverse
     * branch lets the end case win and the normal branch lets the start case win.
     */
    public final int clampScrollDelta(View view) {
        int pivotPosition = getPivotPosition(view);
        com.rubensousa.dpadrecyclerview.ParentAlignment pivot = this.pivot;
        ScrollBounds bounds = this.scrollBounds;
        int pivotOffset = bounds.calculateKeyline(pivot);
        boolean outsideStart = bounds.isOutsideStart(pivotPosition, pivotOffset, pivot);
        boolean outsideEnd = bounds.isOutsideEnd(pivotPosition, pivotOffset, pivot);
        if (!bounds.reverseLayout) {
            if (outsideStart) {
                return Math.min(bounds.maxScroll, pivotPosition - bounds.paddingStart);
            }
            if (outsideEnd) {
                return Math.max(bounds.minScroll, pivotPosition - (bounds.size - bounds.paddingEnd));
            }
        } else {
            if (outsideEnd) {
                return Math.max(bounds.minScroll, pivotPosition - (bounds.size - bounds.paddingEnd));
            }
            if (outsideStart) {
                return Math.min(bounds.maxScroll, pivotPosition - bounds.paddingStart);
            }
        }
        return pivotPosition - pivotOffset;
    }

    /**
     * Recomputes the pivots first, then adds the first anchor offset to the view's top, or its
     * left when horizontal: top 200 with offset 24 gives 224.
     */
    public final int getPivotPosition(View view) {
        updateChildPivots(view);
        if (this.vertical) {
            return view.getTop() + ((ItemLayoutParams) view.getLayoutParams()).offset;
        }
        return view.getLeft() + ((ItemLayoutParams) view.getLayoutParams()).offset;
    }

    /**
     * Climbs from hint through its parents until it reaches view. At each ancestor with an id (not
     * View.NO_ID), it returns the index of the first sub-alignment whose focusViewId, or
     * alignmentViewId when focusViewId is -1, matches that id. It returns 0 when nothing matches,
     * when the holder has no sub-alignments, or when hint is not inside view, because the walk
     * then runs out at a null parent.
     */
    public final int findChildIndex(View view, View hint) {
        if (view != null && hint != null) {
            RecyclerView.ViewHolder holder = this.layoutWrapper.getViewHolder(view);
            if (holder instanceof AlignmentHolder) {
                List<SubPositionAlignment> fields = ((AlignmentHolder) holder).getSubAlignments();
                if (!fields.isEmpty()) {
                    // Walk up from the hint until a view matches one of the sub alignments
                    while (hint != view && hint != null) {
                        if (hint.getId() != -1) {
                            int index = 0;
                            for (SubPositionAlignment alignment : fields) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsUtil.throwIndexOverflow();
                                    throw null;
                                }
                                SubPositionAlignment alignment2 = alignment;
                                int id2 = hint.getId();
                                if (id2 != -1) {
                                    int targetId = alignment2.focusViewId;
                                    if (targetId == -1) {
                                        targetId = alignment2.alignmentViewId;
                                    }
                                    if (targetId == id2) {
                                        return index;
                                    }
                                }
                                index = nextIndex;
                            }
                        }
                        ViewParent parent = hint.getParent();
                        hint = parent instanceof View ? (View) parent : null;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Does the reverse of findChildIndex: maps a sub-alignment index back to a view found by id
     * inside view. It returns null when the holder is not an AlignmentHolder or the index is past
     * the list; findViewById itself may also return null.
     */
    public final View findChildView(int index, View view) {
        RecyclerView.ViewHolder holder = this.layoutWrapper.getViewHolder(view);
        AlignmentHolder focusable = holder instanceof AlignmentHolder ? (AlignmentHolder) holder : null;
        if (focusable != null) {
            List<SubPositionAlignment> fields = focusable.getSubAlignments();
            if (fields != null && index < fields.size()) {
                SubPositionAlignment subPositionAlignment = fields.get(index);
                int viewId = subPositionAlignment.focusViewId;
                if (viewId == -1) {
                    viewId = subPositionAlignment.alignmentViewId;
                }
                return view.findViewById(viewId);
            }
        }
        return null;
    }

    /**
     * Writes layoutParams.offset, and offsetChain when there are sub-alignments. A view with no
     * ViewHolder is left with whatever offsets it already had.
     */
    public final void updateChildPivots(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        RecyclerView.ViewHolder holder = this.layoutWrapper.getViewHolder(view);
        if (holder == null) {
            return;
        }
        List<SubPositionAlignment> alignmentSpecs = holder instanceof AlignmentHolder
                ? ((AlignmentHolder) holder).getSubAlignments()
                : null;
        if (alignmentSpecs != null && !alignmentSpecs.isEmpty()) {
            boolean vertical = this.vertical;
            boolean reverse = this.reverseLayout;
            OffsetCalculator offsetCalculator = this.offsetCalculator;
            int[] offsets = layoutParams.offsetChain;
            if (!alignmentSpecs.isEmpty()) {
                // The existing chain array is reused only when its length matches the number of
                // specs; otherwise a new one is allocated.
                if (offsets == null
                        || offsets.length != alignmentSpecs.size()) {
                    offsets = new int[alignmentSpecs.size()];
                }
                int index = 0;
                for (SubPositionAlignment spec : alignmentSpecs) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsUtil.throwIndexOverflow();
                        throw null;
                    }

                    View target = view;

                    // When an alignment view id is not found inside the item, the offset is
                    // measured on the item view itself.
                    if (spec.alignmentViewId != -1) {
                        View found = view.findViewById(spec.alignmentViewId);
                        if (found != null) {
                            target = found;
                        }
                    }
                    offsets[index] = offsetCalculator.computeAnchorOffset(view, target, spec, vertical, reverse);
                    index = nextIndex;
                }
            }
            // The primary offset is the first sub-position's, and getPivotPosition adds it to the
            // view edge.
            layoutParams.offsetChain = offsets;
            if (offsets == null) {
                layoutParams.offset = 0;
            } else {
                layoutParams.offset = offsets[0];
            }
        } else {
            // Without sub-alignments only offset is recomputed, from pivotSpec against the item
            // view itself; offsetChain is not touched here.
            com.rubensousa.dpadrecyclerview.ChildAlignment spec = this.pivotSpec;
            boolean vertical = this.vertical;
            boolean reverse = this.reverseLayout;
            layoutParams.offset = this.offsetCalculator.computeAnchorOffset(view,
                    view,
                    spec,
                    vertical,
                    reverse);
        }
    }

    /**
     * Finds whether the adapter's end items are attached and feeds their decorated edges and pivot
     * positions to scrollBounds.update. An empty adapter returns at once, so the bounds keep their
     * previous values.
     */
    public final void updateBounds() {
        PivotHelper wrapper = this.layoutWrapper;

        RecyclerView.LayoutManager wrapperLayoutManager = wrapper.layoutManager;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }

        int firstVisiblePosition = -1;
        int lastVisiblePosition = -1;
        int firstEdgePosition = 0;
        int lastEdgePosition = 0;
        // In normal layout, firstVisiblePosition comes from the last attached child and is
        // compared with itemCount − 1, while lastVisiblePosition comes from the first child and is
        // compared with 0. Reverse layout swaps which child feeds each one. For example, with 10
        // items and children 3..9 attached in normal layout, first is 9 (at the edge) and last is
        // 3 (not at the edge).
        if (!this.reverseLayout) {
            if (wrapperLayoutManager.getChildCount() != 0) {
                View lastChild = wrapperLayoutManager.getChildAt(wrapperLayoutManager.getChildCount() - 1);
                if (lastChild != null) {
                    firstVisiblePosition = PivotHelper.getAdapterPosition(lastChild);
                }
            }
            if (wrapperLayoutManager.getChildCount() != 0) {
                View firstChild = wrapperLayoutManager.getChildAt(0);
                if (firstChild != null) {
                    lastVisiblePosition = PivotHelper.getAdapterPosition(firstChild);
                }
            }
            firstEdgePosition = itemCount - 1;
        } else {
            if (wrapperLayoutManager.getChildCount() != 0) {
                View firstChild = wrapperLayoutManager.getChildAt(0);
                if (firstChild != null) {
                    firstVisiblePosition = PivotHelper.getAdapterPosition(firstChild);
                }
            }
            if (wrapperLayoutManager.getChildCount() != 0) {
                View lastChild = wrapperLayoutManager.getChildAt(wrapperLayoutManager.getChildCount() - 1);
                if (lastChild != null) {
                    lastVisiblePosition = PivotHelper.getAdapterPosition(lastChild);
                }
            }
            lastEdgePosition = itemCount - 1;
        }

        ScrollBounds bounds = this.scrollBounds;
        // Layout size, orientation and direction are refreshed on every non-empty call, even when
        // no end item is attached.
        bounds.updateLayoutInfo(layoutManager, this.vertical, this.reverseLayout);
        // With no attached children, or a negative adapter position, the else branch resets all
        // four bounds to unknown.
        if (firstVisiblePosition >= 0 && lastVisiblePosition >= 0) {
            boolean startAtEdge;
            if (!this.reverseLayout) {
                startAtEdge = firstVisiblePosition == firstEdgePosition - 0;
            } else {
                startAtEdge = firstVisiblePosition == lastEdgePosition;
            }

            boolean endAtEdge;
            if (!this.reverseLayout) {
                endAtEdge = lastVisiblePosition == lastEdgePosition;
            } else {
                endAtEdge = lastVisiblePosition == 0;
            }
            // Nothing changes while neither end item is laid out and both edges are still unknown
            if (startAtEdge || !ScrollBounds.isUnknown(bounds.minEdge)
                    || endAtEdge || !ScrollBounds.isUnknown(bounds.maxEdge)) {
                int startPadding = 0;
                int pivotLow;
                int pivotHigh;
                int edgeHigh;
                int edgeLow;
                // For the item on this side, the edge is its decorated end (start in reverse). The
                // pivot is getPivotPosition plus the span from the first to the last sub-position
                // offset: pivot 500 with chain [10, 70] gives 560. A missing view gives edgeLow
                // MAX_VALUE and pivotHigh 0.
                if (startAtEdge) {
                    View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
                    if (firstVisibleView == null) {
                        edgeLow = Integer.MAX_VALUE;
                    } else {
                        if (!this.reverseLayout) {
                            edgeLow = wrapper.startHelper.getDecoratedEnd(firstVisibleView);
                        } else {
                            edgeLow = wrapper.startHelper.getDecoratedStart(firstVisibleView);
                        }
                    }

                    View firstVisibleView2 = layoutManager.findViewByPosition(firstVisiblePosition);
                    if (firstVisibleView2 != null) {
                        pivotHigh = getPivotPosition(firstVisibleView2);
                        int[] offsets = ((ItemLayoutParams) firstVisibleView2.getLayoutParams()).offsetChain;
                        if (offsets != null && offsets.length != 0) {
                            if (offsets.length == 0) {
                                throw new NoSuchElementException("Array is empty.");
                            }
                            int lastOffset = offsets[(offsets.length - 1)];
                            if (offsets.length == 0) {
                                throw new NoSuchElementException("Array is empty.");
                            }
                            startPadding = offsets[0];
                            pivotHigh += lastOffset - startPadding;
                        }
                    } else {
                        pivotHigh = 0;
                    }
                } else {
                    // A side whose end item is not attached passes the unknown sentinels.
                    edgeLow = Integer.MAX_VALUE;
                    pivotHigh = Integer.MAX_VALUE;
                }

                // For the other end item, the edge is its decorated start (end in reverse) and the
                // pivot is its plain pivot position, with no sub-position span added.
                if (endAtEdge) {
                    View lastVisibleView = layoutManager.findViewByPosition(lastVisiblePosition);
                    if (lastVisibleView == null) {
                        edgeHigh = Integer.MIN_VALUE;
                    } else {
                        if (!this.reverseLayout) {
                            edgeHigh = wrapper.startHelper.getDecoratedStart(lastVisibleView);
                        } else {
                            edgeHigh = wrapper.startHelper.getDecoratedEnd(lastVisibleView);
                        }
                    }

                    View lastVisibleView2 = layoutManager.findViewByPosition(lastVisiblePosition);
                    if (lastVisibleView2 != null) {
                        pivotLow = getPivotPosition(lastVisibleView2);
                    } else {
                        pivotLow = 0;
                    }
                } else {
                    edgeHigh = Integer.MIN_VALUE;
                    pivotLow = Integer.MIN_VALUE;
                }

                // In reverse layout the low and high values swap argument positions. The same
                // holds for the sides cleared by looping (isLoopingEnabled, isLoopingStart), which are forced
                // back to unknown after update.
                if (!this.reverseLayout) {
                    bounds.update(edgeHigh, edgeLow, pivotLow, pivotHigh, this.pivot, this.pivot);
                    if (wrapper.isLoopingEnabled) {
                        bounds.minEdge = Integer.MAX_VALUE;
                        bounds.minScroll = Integer.MAX_VALUE;
                    }
                    if (wrapper.isLoopingStart) {
                        bounds.maxEdge = Integer.MIN_VALUE;
                        bounds.maxScroll = Integer.MIN_VALUE;
                    }
                } else {
                    bounds.update(edgeLow, edgeHigh, pivotHigh, pivotLow, this.pivot, this.pivot);
                    if (wrapper.isLoopingEnabled) {
                        bounds.maxEdge = Integer.MIN_VALUE;
                        bounds.maxScroll = Integer.MIN_VALUE;
                    }
                    if (wrapper.isLoopingStart) {
                        bounds.minEdge = Integer.MAX_VALUE;
                        bounds.minScroll = Integer.MAX_VALUE;
                    }
                }
            }
        } else {
            bounds.maxEdge = Integer.MIN_VALUE;
            bounds.maxScroll = Integer.MIN_VALUE;
            bounds.minEdge = Integer.MAX_VALUE;
            bounds.minScroll = Integer.MAX_VALUE;
        }
    }
}
