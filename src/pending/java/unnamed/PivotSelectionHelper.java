/*
 * Coordinates scrolling and focus for a PivotLayoutManager. The constructor picks a looping or a
 * linear ScrollStrategy from the StreamState index. scrollBy clamps each scroll against the
 * aligner's scroll bounds before handing it to that strategy. The inner ScrollListener, passed to
 * the strategy, handles view attach, detach and reset events: it advances the FocusController's
 * pending FocusRequest and fires the registered ScrollCallbacks. Looping layouts (index above 1)
 * are served in reset, and the others in attach and detach. SavedState carries the selected
 * position, the looping flags and the LoopDirection across a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.LoopDirection;
import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import java.util.ArrayList;

public final class PivotSelectionHelper {
    public final PivotLayoutManager layoutManager;
    public final PivotAligner pivotLayout;

    public final PivotHelper positionHelper;
    public final ScrollListener scrollListener = new ScrollListener();
    public final ArrayList<ScrollCallback> scrollCallbacks = new ArrayList<>();
    public boolean isScrolling;
    public ScrollStrategy scrollStrategy;
    public Integer pendingScrollPosition;
    public final ArrayList pendingCallbacks;

    public final StreamState config;
    public final PivotSpec pivot;
    public final FocusController focusController;

    public PivotSelectionHelper(PivotLayoutManager pivotLayoutManager, PivotAligner pivotLayout, StreamState streamState, PivotSpec pivot, FocusController focusController, PivotHelper positionHelper) {
        ScrollStrategy linearScrollStrategy;
        this.layoutManager = pivotLayoutManager;
        this.pivotLayout = pivotLayout;
        this.config = streamState;
        this.pivot = pivot;
        this.focusController = focusController;
        this.positionHelper = positionHelper;
        // An index above 1 selects looping scrolling, and the same threshold decides which
        // ScrollListener callbacks handle focus requests.
        if (streamState.index > 1) {
            linearScrollStrategy = new LoopingScrollStrategy(pivotLayoutManager, positionHelper, pivotLayout, this.scrollListener);
        } else {
            linearScrollStrategy = new LinearScrollStrategy(pivotLayoutManager, positionHelper, pivotLayout, this.scrollListener);
        }
        this.scrollStrategy = linearScrollStrategy;
        this.pendingCallbacks = new ArrayList<>();
    }

    public final void clearViews() {
        ScrollStrategy scrollStrategy = this.scrollStrategy;
        RecyclerView.LayoutManager layoutManager = scrollStrategy.layoutManager;
        for (int index = layoutManager.w() - 1; index >= 0; index--) {
            layoutManager.a_4.j(index);
        }
        scrollStrategy.layoutState.reset();
    }

    public final int scrollBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns 0 without scrolling when b() is 0, when the delta is 0, or when hasError is
        // false; only the hasError branch reaches the strategy.
        if (state.b() == 0) {
            return 0;
        }
        if (i == 0) {
            return 0;
        }
        if (this.config.hasError) {
            ScrollBounds scrollBounds = this.pivotLayout.scrollBounds;
            // The end side's limit caps a forward scroll, the start side's a backward one.
            int max = scrollBounds.minScroll;
            int min = scrollBounds.maxScroll;
            // Worked cases: i=50 with max 30 gives 30, i=50 with max -10 gives 0, and an unbounded
            // max leaves 50. For a backward i=-50, min -20 gives -20, and a min of the opposite
            // sign gives 0 before its unbounded check is reached.
            if (i > 0) {
                if (!ScrollBounds.isUnbounded(max)) {
                    if (Integer.signum(i) == Integer.signum(max)) {
                        if (i > max) {
                            i = max;
                        }
                    } else {
                        i = 0;
                    }
                }
            } else if (Integer.signum(i) == Integer.signum(min)) {
                if (!ScrollBounds.isUnbounded(min) && i < min) {
                    i = min;
                }
            } else {
                i = 0;
            }
            // The clamped delta is both passed to the strategy and returned to the caller.
            this.scrollStrategy.scrollBy(i, recycler, state, true);
            return i;
        }
        return 0;
    }

    /**
     * Routes view events to the FocusController's pending FocusRequest. reset acts only for
     * looping layouts (index above 1), while attach and detach act only for the others.
     */
    public final class ScrollListener implements ViewAttachListener {
        public ScrollListener() {
        }

        @Override
        public final void reset() {
            FocusRequest focusRequest = PivotSelectionHelper.this.focusController.pendingRequest;
            if (focusRequest != null) {
                FocusRequest.Pending pending = focusRequest.pending;
                PivotSpec spec = focusRequest.spec;
                // For looping layouts, the target view is looked up in the request's search
                // direction. When it is found, its adapter position is requested and the view
                // attached before apply runs.
                if (focusRequest.helper.config.index > 1) {
                    View viewForPosition = focusRequest.findView(spec.position, focusRequest.searchDirection, true);
                    if (viewForPosition != null) {
                        pending.requestPosition(PivotHelper.getAdapterPosition(viewForPosition));
                        pending.attachView(viewForPosition);
                    }
                    if (focusRequest.tracker.isActive()) {
                        focusRequest.targetPosition = spec.position;
                        focusRequest.apply();
                    }
                }
            }
        }

        @Override
        public final void onViewAttached(View view) {
            PivotSelectionHelper pivotSelectionHelper = PivotSelectionHelper.this;
            ArrayList<ScrollCallback> arrayList = pivotSelectionHelper.scrollCallbacks;
            FocusController focusController = pivotSelectionHelper.focusController;
            FocusRequest focusRequest = focusController.pendingRequest;
            if (focusRequest != null) {
                PivotSpec spec = focusRequest.spec;
                PivotHelper helper = focusRequest.helper;
                // Non-looping layouts attach the view only when it sits exactly at the spec's
                // position, yet apply still runs whenever the tracker is active, even for other
                // views.
                if (helper.config.index <= 1) {
                    RecyclerView.ViewHolder viewHolder = helper.getViewHolder(view);
                    if (viewHolder != null && viewHolder.getAbsoluteAdapterPosition() == spec.position) {
                        focusRequest.pending.attachView(view);
                    }
                    if (focusRequest.tracker.isActive()) {
                        focusRequest.targetPosition = spec.position;
                        focusRequest.apply();
                    }
                }
            }
            RecyclerView.LayoutParams layoutParams = (DpadLayoutParams) view.getLayoutParams();
            // Restores focus to the pivot's view when it reattaches while no request is pending
            // and it lacks focus. requestFocus receives config.isPrepared and P().
            if (focusController.pendingRequest == null && !view.hasFocus()
                    && layoutParams.a.getAbsoluteAdapterPosition() == pivotSelectionHelper.pivot.position) {
                focusController.requestFocus(pivotSelectionHelper.config.isPrepared, focusController.layoutManager.P());
            }
            // Callbacks fire only for views that belong to the attached RecyclerView. Iterating
            // from the end lets a callback remove itself during onScrolled without the loop
            // skipping the one before it.
            if (!arrayList.isEmpty()) {
                PivotHelper pivotHelper = pivotSelectionHelper.positionHelper;
                if (pivotHelper.recyclerView != null && pivotHelper.getViewHolder(view) != null) {
                    for (int size = arrayList.size() - 1; -1 < size; size--) {
                        arrayList.get(size).onScrolled();
                    }
                }
            }
        }

        @Override
        public final void onViewDetached(View view) {
            FocusRequest focusRequest = PivotSelectionHelper.this.focusController.pendingRequest;
            if (focusRequest != null) {
                FocusTracker focusTracker = focusRequest.tracker;
                PivotHelper helper = focusRequest.helper;
                // Only non-looping layouts with an enabled tracker react to detached views.
                if (helper.config.index <= 1 && focusTracker.isEnabled()) {
                    RecyclerView.ViewHolder viewHolder = helper.getViewHolder(view);
                    if (viewHolder != null) {
                        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
                        // Views that are not focusable, or that have no adapter position (-1), are
                        // skipped.
                        if (PivotHelper.isViewFocusable(view) && absoluteAdapterPosition != -1) {
                            int i = focusRequest.spec.position;
                            if (absoluteAdapterPosition != i) {
                                PivotHelper pivotHelper = focusTracker.helper;
                                if (!pivotHelper.isSelectionLocked) {
                                    int direction = focusTracker.direction;
                                    // Unless selection is locked, a detached view away from the
                                    // target is ignored when it lies against the travel direction,
                                    // and a reversed layout flips the comparison. E.g. with
                                    // direction 1 and target 10, a detached 8 is ignored while a
                                    // detached 12 goes on to shouldRequest. Direction 0 ignores
                                    // every such view.
                                    boolean ignore = pivotHelper.isReversedLayout()
                                            ? (direction >= 0 || absoluteAdapterPosition <= i) && (direction <= 0 || absoluteAdapterPosition >= i)
                                            : (direction >= 0 || absoluteAdapterPosition >= i) && (direction <= 0 || absoluteAdapterPosition <= i);
                                    if (ignore) {
                                        return;
                                    }
                                }
                            }
                            // A view that passes these checks has its position requested only if
                            // shouldRequest agrees.
                            if (focusTracker.shouldRequest()) {
                                focusRequest.pending.requestPosition(absoluteAdapterPosition);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Parcelable snapshot of the selected position, both looping flags and the LoopDirection. The
     * field order in writeToParcel must match the reads in createFromParcel.
     */
    public static final class SavedState implements Parcelable {
        public static final SavedStateCreator CREATOR = new SavedStateCreator();

        public final int selectedPosition;

        public final boolean isLoopingStart;

        public final boolean isLoopingAllowed;

        public final LoopDirection loopDirection;

        public static final class SavedStateCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                int position = parcel.readInt();
                // Booleans travel as single bytes, and only 1 reads back as true.
                boolean loopingStart = parcel.readByte() == 1;
                boolean loopingAllowed = parcel.readByte() == 1;
                int directionIndex = parcel.readInt();
                // The direction is rebuilt by indexing VALUES with the ordinal written in
                // writeToParcel, so VALUES must stay in ordinal order.
                return new SavedState(position, loopingStart, loopingAllowed, (LoopDirection) LoopDirection.VALUES.get(directionIndex));
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int i) {
                return new SavedState[i];
            }
        }

        public SavedState(int selectedPosition, boolean isLoopingStart, boolean isLoopingAllowed, LoopDirection loopDirection) {
            this.selectedPosition = selectedPosition;
            this.isLoopingStart = isLoopingStart;
            this.isLoopingAllowed = isLoopingAllowed;
            this.loopDirection = loopDirection;
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SavedState)) {
                return false;
            }
            SavedState savedState = (SavedState) obj;
            return this.selectedPosition == savedState.selectedPosition && this.isLoopingStart == savedState.isLoopingStart && this.isLoopingAllowed == savedState.isLoopingAllowed && this.loopDirection == savedState.loopDirection;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Combines the position and both flags with the factor 31 through
            // PaddingUtils.hashBoolean, then adds the direction's hash, covering the same four
            // fields as equals.
            return this.loopDirection.hashCode() + PaddingUtils.hashBoolean(PaddingUtils.hashBoolean(Integer.hashCode(this.selectedPosition) * 31, 31, this.isLoopingStart), 31, this.isLoopingAllowed);
        }

        @Override // java.lang.Object
        public final String toString() {
            return "SavedState(selectedPosition=" + this.selectedPosition + ", isLoopingStart=" + this.isLoopingStart + ", isLoopingAllowed=" + this.isLoopingAllowed + ", loopDirection=" + this.loopDirection + ')';
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.selectedPosition);
            parcel.writeByte(this.isLoopingStart ? (byte) 1 : (byte) 0);
            parcel.writeByte(this.isLoopingAllowed ? (byte) 1 : (byte) 0);
            parcel.writeInt(this.loopDirection.ordinal());
        }
    }
}
