/*
 * Chooses the view to focus for a D-pad move inside a DpadRecyclerView, or returns null to leave
 * the move to the default focus search. findNextFocus turns the key direction into a MoveDirection
 * using the layout's orientation and reversal. It then either wraps around a single-span list, or
 * wraps a column move to the far end of the same group in a grid. All layout facts come from the
 * PivotHelper given at construction, which is read fresh on each call.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FocusNavigator implements FocusSearchStrategy {

   /**
    * Read on every call, so answers follow the helper's current layout manager, config and
    * selection lock.
    */
   public final PivotHelper state;

   public FocusNavigator(PivotHelper pivotHelper) {
      this.state = pivotHelper;
   }

   @Override
   public final View findNextFocus(DpadRecyclerView view, View currentFocus, int focusedIndex, int direction) {
      PivotHelper state = this.state;
      RecyclerView.LayoutManager layoutManager = state.layoutManager;
      LayoutConfig config = state.config;
      // A null direction falls through to the final null.
      MoveDirection moveDirection = MoveDirection.Companion.from(direction, config.getOrientation(), state.isReversedLayout());
      if (moveDirection != null) {
         int spanCount = view.getSpanCount();
         MoveDirection previousColumn = MoveDirection.PREVIOUS_COLUMN;
         MoveDirection nextColumn = MoveDirection.NEXT_COLUMN;
         if (spanCount == 1) {
            // With one span there is no sideways neighbour, so column moves are not handled here.
            if (moveDirection == previousColumn || moveDirection == nextColumn) {
               return null;
            }
            // Wrap-around runs only while the selection is unlocked and the helper reports both
            // start and end.
            if (!state.isSelectionLocked && state.isAtStart() && state.isAtEnd()) {
               MoveDirection nextRow = MoveDirection.NEXT_ROW;
               int index = 0;
               boolean forward = moveDirection == nextRow || moveDirection == nextColumn;
               int step;
               // Step is +1 for a forward move in a normal layout and -1 in a reversed one, and
               // the other way round for backward moves; forward can only be NEXT_ROW here because
               // column moves returned above.
               if (state.isReversedLayout() ^ forward) {
                  step = 1;
               } else {
                  step = -1;
               }
               // With 5 items, focus on 4 and step 1, nextIdx is 5, so index stays 0; focus on 0
               // with step -1 gives nextIdx -1 and index 4.
               int nextIdx = focusedIndex + step;
               // continue from the other end when the next position falls outside the list
               if (nextIdx != layoutManager.getItemCount()) {
                  if (nextIdx == -1) {
                     index = layoutManager.getItemCount() - 1;
                  } else {
                     index = nextIdx;
                  }
               }

               // Adding the item count before the modulo keeps a -1 step from going negative. The
               // walk stops on reaching the focused index, so every other position is tried once
               // and a one-item list tries none; only positions with a laid-out focusable view
               // qualify.
               for (; index != focusedIndex; index = (index + step + layoutManager.getItemCount()) % layoutManager.getItemCount()) {
                  View next = layoutManager.findViewByPosition(index);
                  if (next != null && PivotHelper.isViewFocusable(next)) {
                     return next;
                  }
               }
            }
         } else if (moveDirection == previousColumn || moveDirection == nextColumn) {
            int focusedSpanIdx = state.getSpanIndexFor(focusedIndex, true);
            // The config's span count, not the view's, decides whether grid wrapping applies.
            if (1 != config.spanCount) {
               int focusedGroup = state.getCachedSpanIndex(focusedIndex);
               int index;
               if (moveDirection == nextColumn) {
                  index = focusedIndex + 1;
               } else {
                  index = focusedIndex - 1;
               }
               // Neighbours are compared by their getCachedSpanIndex value, called the group here;
               // the scan below stops at the first position whose value differs or, going back, at
               // index -1.
               int group = state.getCachedSpanIndex(index);
               int focusedSpanIdx1 = state.getSpanIndexFor(focusedIndex, true);

               // a focusable item further along the same group is left to the default search
               for (; group == focusedGroup && index >= 0; group = state.getCachedSpanIndex(index)) {
                  View next = layoutManager.findViewByPosition(index);
                  if (next != null && PivotHelper.isViewFocusable(next)) {
                     return null;
                  }

                  if (moveDirection == nextColumn) {
                     index++;
                  } else {
                     index--;
                  }
               }

               int rowSpanCount = config.spanCount;
               int candidate;
               // For NEXT_COLUMN the scan goes from focusedIndex - spanCount + 1 up to the
               // position before the focus, so with 3 spans and focus on 5 it tries 3 then 4; the
               // lowest focusable match of the same group with another span index wins.
               if (moveDirection == nextColumn) {
                  for (candidate = focusedIndex - rowSpanCount + 1; candidate <= focusedIndex - 1; candidate++) {
                     int candidateGroup = state.getCachedSpanIndex(candidate);
                     int candidateSpanIdx = state.getSpanIndexFor(candidate, true);
                     View next = layoutManager.findViewByPosition(candidate);
                     if (candidateGroup == focusedGroup && candidateSpanIdx != focusedSpanIdx && next != null && PivotHelper.isViewFocusable(next)) {
                        break;
                     }
                  }
               } else {
                  // For PREVIOUS_COLUMN the scan runs downward from focusedIndex + spanCount - 1,
                  // so with 3 spans and focus on 5 it tries 7 then 6, and the farthest match wins.
                  for (candidate = rowSpanCount + focusedIndex - 1; candidate >= focusedIndex + 1; candidate--) {
                     int candidateSpanIdx = state.getSpanIndexFor(candidate, true);
                     int candidateGroup = state.getCachedSpanIndex(candidate);
                     View next = layoutManager.findViewByPosition(candidate);
                     if (candidateGroup == focusedGroup && candidateSpanIdx != focusedSpanIdx1 && next != null && PivotHelper.isViewFocusable(next)) {
                        break;
                     }
                  }
               }

               // If neither scan breaks, candidate ends at focusedIndex, so the focused view
               // itself is returned when focusable; a missing or unfocusable view gives null.
               View target = layoutManager.findViewByPosition(candidate);
               if (target != null && !PivotHelper.isViewFocusable(target)) {
                  return null;
               }
               return target;
            }
         }
      }

      return null;
   }
}
