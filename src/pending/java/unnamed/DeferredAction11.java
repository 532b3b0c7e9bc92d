/*
 * Runnable that carries a kind code and two arguments and, when run, performs the job chosen by
 * kind. Most kinds pass their arguments to a static helper. Kind 1 reports an exception to the
 * dispatcher's owner, and kind 2 switches a D-pad list's parent alignment according to whether all
 * its items fit on screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.ChildAlignment;
import com.rubensousa.dpadrecyclerview.ParentAlignment;

import java.util.List;

public final class DeferredAction11 implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Kind 5 matches no case, so this object runs the default branch, passing the view first and
     * the context second.
     */
    public DeferredAction11(com.applovin.impl.r2 adWebView, Context context) {
        this.kind = 5;
        this.second = adWebView;
        this.first = context;
    }

    public DeferredAction11(Object argument1, int kind, Object argument2) {
        this.kind = kind;
        this.first = argument1;
        this.second = argument2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) first, (com.applovin.impl.r2) second);
                return;
            case 1: {
                ErrorReporter.Dispatcher dispatcher = (ErrorReporter.Dispatcher) first;
                Exception e = (Exception) second;
                ErrorReporter owner = dispatcher.owner;
                int sdkInt = PlatformInfo.sdkInt;
                owner.onError(e);
                return;
            }
            case 2: {
                final DpadListController ok = (DpadListController) first;
                final DpadRecyclerView view = (DpadRecyclerView) second;
                // The fit check below runs only while the recycler view's t flag is set and there
                // is neither a saved alignment nor a pending focus; initialized is cleared in
                // every case.
                ok.initialized = false;
                RecyclerView recyclerView = ok.recyclerView;
                if (recyclerView.t && ok.savedAlignment == null && ok.pendingFocus == null) {
                    List items = ok.items;
                    // True when the first and last items are laid out and all items fit into the visible area
                    boolean fits = false;
                    if (!items.isEmpty()) {
                        RecyclerView.ViewHolder firstHolder = recyclerView.findViewHolderForAdapterPosition(0);
                        if (firstHolder != null) {
                            View firstView = firstHolder.itemView;
                            if (firstView != null) {
                                int size = items.size();
                                fits = true;
                                RecyclerView.ViewHolder lastHolder = recyclerView.findViewHolderForAdapterPosition(size - 1);
                                View lastView;
                                // A vertical list measures from the first item's top to the last
                                // item's bottom, and a horizontal list measures the outer span of
                                // both items. Items fit when that span is at most the view's size
                                // minus padding: with height 1000 and 50 padding on each side, a
                                // span of 950 exceeds 900, so they do not fit. A missing last
                                // holder or view also counts as not fitting.
                                if (lastHolder == null || (lastView = lastHolder.itemView) == null || (ok.isVertical
                                        ? lastView.getBottom() - firstView.getTop()
                                        > recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom()
                                        : Math.max(lastView.getRight(), firstView.getRight())
                                        - Math.min(firstView.getLeft(), lastView.getLeft())
                                        > recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight())) {
                                    fits = false;
                                }
                            }
                        }
                    }
                    // Acting only when the result changes keeps the saved alignments from being
                    // overwritten by the ones set here on a repeated run.
                    if (fits != ok.pendingReset) {
                        ok.pendingReset = fits;
                        if (fits) {
                            ParentAlignment parentAlignment = view.getParentAlignment();
                            ChildAlignment childAlignment = view.getChildAlignment();
                            // The current alignments are saved so the else branch can restore them
                            // when the items stop fitting.
                            ok.pendingAlignmentSpec = new KotlinPair<>(parentAlignment, childAlignment);

                            view.setAlignments(new ParentAlignment(ParentAlignment.Edge.MIN, 0, 1.0F, 26), view.getChildAlignment(), false);
                        } else {
                            KotlinPair alignment = ok.pendingAlignmentSpec;
                            if (alignment != null) {
                                view.setAlignments((ParentAlignment) alignment.first, (ChildAlignment) alignment.second, false);
                            }
                        }
                    }
                }
                return;
            }
            case 3:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) first, (com.applovin.impl.g3) second);
                return;
            case 4:
                com.applovin.impl.k4.g((com.applovin.impl.k4) first, (String) second);
                return;
            default:
                com.applovin.impl.r2.a((com.applovin.impl.r2) second, (Context) first);
                return;
        }
    }
}
