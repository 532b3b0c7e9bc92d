package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The state of a collapsible side menu whose focus FocusChangeListener4 (kind 0) follows: the list
 * widens (expandDelta beyond collapsedWidth) when focus enters it by a key toward it, and collapses
 * when focus lands outside it. The callbacks are its owner's.
 */
public class SideMenuController {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final DpadListController listController;
    public final Function0 canExpand;
    public final Function0 onExpanded;
    public final Function0 onListFocusLost;
    public final Function1 onFocusOutside;
    public boolean listFocused;
    public boolean expanded;
    public int lastKeyCode;
    public int collapsedWidth;
    public int expandDelta;
    /** 0 collapsed to 1 expanded. */
    public float expansion;
    public WeakReference<View> lastAnchorRef;

    public SideMenuController(View rootView, RecyclerView recyclerView, DpadListController listController,
                              Function0 canExpand, Function0 onExpanded, Function0 onListFocusLost, Function1 onFocusOutside) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.listController = listController;
        this.canExpand = canExpand;
        this.onExpanded = onExpanded;
        this.onListFocusLost = onListFocusLost;
        this.onFocusOutside = onFocusOutside;
        this.collapsedWidth = recyclerView != null && recyclerView.getLayoutParams() != null ? recyclerView.getLayoutParams().width : 0;
    }

    /** Whether the view is the list or lies inside it. */
    public static boolean isInside(View view, RecyclerView list) {
        if (list == null) {
            return false;
        }
        View current = view;
        while (current != null) {
            if (current == list) {
                return true;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /** A view outside the list, from which focus may come into it (and is sent back to). */
    public boolean isAnchor(View view) {
        return !isInside(view, this.recyclerView);
    }

    public void setExpansion(float fraction) {
        this.expansion = fraction;
    }

    /** Back to the collapsed width. */
    public void collapse() {
        if (!this.expanded) {
            return;
        }
        this.expanded = false;
        if (this.recyclerView != null) {
            ViewGroup.LayoutParams lp = this.recyclerView.getLayoutParams();
            lp.width = this.collapsedWidth;
            this.recyclerView.setLayoutParams(lp);
        }
        setExpansion(0.0f);
    }
}
