/*
 * Reacts to global focus changes in one of two modes chosen by kind. Kind 0 drives a side menu: it
 * tracks whether focus is inside the menu list and collapses the menu when focus leaves. It
 * expands the menu, sizing the list to its widest title, when focus enters by the expected
 * directional key. Every other kind keeps a player list's focus highlight in step with focus and
 * forwards the newly focused view to its PlayerFocusHost.
 */
package unnamed;

import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import np.NPFog;
import studio.daldefen.ottnavigator.MainController;

public final class FocusChangeListener4 implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Selects the branch in onGlobalFocusChanged and fixes the type that target is cast to:
     * SideMenuController for 0, PlayerFocusHost otherwise.
     */
    public final int kind;
    public final Object target;

    public FocusChangeListener4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                SideMenuController panel = (SideMenuController) this.target;
                View rootView = panel.rootView;
                DpadListController dpadListController = panel.listController;
                RecyclerView recyclerView = panel.recyclerView;
                // A null new focus leaves all menu state untouched.
                if (newFocus != null) {
                    boolean inside = SideMenuController.isInside(newFocus, recyclerView);
                    // The highlight update and the focus-lost callback run only when focus crosses
                    // between inside and outside, not on every move within the list.
                    if (inside != panel.listFocused) {
                        panel.listFocused = inside;
                        dpadListController.updateFocusHighlight(inside);
                        if (!inside) {
                            panel.onListFocusLost.invoke();
                        }
                    }
                    if (!inside) {
                        // collapse and onFocusOutside run on every focus change outside the list,
                        // not only on the transition out of it.
                        panel.collapse();
                        panel.onFocusOutside.invoke(newFocus);
                    } else {
                        boolean fromAnchor = false;
                        // A detached old view is treated as no previous focus, so it is neither
                        // recorded as the last anchor nor used to judge the key direction.
                        if (!(oldFocus != null && oldFocus.isAttachedToWindow())) {
                            oldFocus = null;
                        }
                        if (oldFocus != null && panel.isAnchor(oldFocus)) {
                            fromAnchor = true;
                        }
                        if (fromAnchor) {
                            panel.lastAnchorRef = new WeakReference(oldFocus);
                        }
                        if (!panel.expanded) {
                            if (oldFocus != null) {
                                if (fromAnchor) {
                                    // Expansion needs focus to arrive by a key toward the menu.
                                    // From an anchor that is LEFT, or RIGHT in RTL layouts.
                                    // Inside the list it is UP or DOWN.
                                    z = rootView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? panel.lastKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT : panel.lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT;
                                } else {
                                    if (SideMenuController.isInside(oldFocus, recyclerView)) {
                                        int keyCode = panel.lastKeyCode;
                                        z = keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                                    } else {
                                        z = false;
                                    }
                                }
                            }
                            // Without a qualifying key, or when canExpand returns false, a
                            // runnable is posted to the root view instead of expanding. A null old
                            // focus always ends up here.
                            if (!z || !((Boolean) panel.canExpand.invoke()).booleanValue()) {
                                rootView.post(new DispatchRunnable(5, panel));
                            } else if (!panel.expanded) {
                                panel.expanded = true;
                                TextView textView = null;
                                View childAt;
                                // The first visible row's text paint is the base for measuring;
                                // without one, a default paint at 16 dp text size is used. A bold
                                // copy of it does the measuring.
                                if (recyclerView != null && (childAt = recyclerView.getChildAt(0)) != null) {
                                    textView = (TextView) childAt.findViewById(NPFog.d(2137090724));
                                }
                                Paint paint;
                                if (textView == null || (paint = textView.getPaint()) == null) {
                                    paint = new Paint();
                                    UiUtils.INSTANCE.getClass();
                                    paint.setTextSize(UiUtils.dpToPx(16));
                                }
                                Paint paint2 = new Paint(paint);
                                paint2.setFakeBoldText(true);
                                // Measures the widest title, treating null titles as empty; no
                                // items gives 0.
                                Iterator it = ((Iterable) dpadListController.getItems()).iterator();
                                Float f = null;
                                if (it.hasNext()) {
                                    String title = ((MainController.MenuEntry) it.next()).title.invoke();
                                    float measureText = paint2.measureText(title != null ? title : "");
                                    while (it.hasNext()) {
                                        String title2 = ((MainController.MenuEntry) it.next()).title.invoke();
                                        if (title2 == null) {
                                            title2 = "";
                                        }
                                        measureText = Math.max(measureText, paint2.measureText(title2));
                                    }
                                    f = Float.valueOf(measureText);
                                }
                                float floatValue = f != null ? f.floatValue() : 0.0f;
                                int paddingRight = recyclerView.getPaddingRight() + recyclerView.getPaddingLeft();
                                UiUtils.INSTANCE.getClass();
                                // Width is the widest title plus 46 dp plus the horizontal padding
                                // plus 20 dp, clamped to 168..264 dp. For example, with a 100 px
                                // title, 16 px padding and dpToPx(n) returning n, that is
                                // 100+46+16+20 = 182, which lies inside the range.
                                int contentWidth = kotlin.math.MathKt.roundToInt(floatValue) + UiUtils.dpToPx(46) + paddingRight;
                                int width = RangeUtils.coerceIn(UiUtils.dpToPx(20) + contentWidth, UiUtils.dpToPx(168), UiUtils.dpToPx(264));
                                // expandDelta records how far the list grows beyond its collapsed
                                // width.
                                panel.expandDelta = width - panel.collapsedWidth;
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                layoutParams.width = width;
                                recyclerView.setLayoutParams(layoutParams);
                                // The highlight is turned off around the scroll speed change and
                                // restored only if the list held focus.
                                boolean hasFocus = recyclerView.hasFocus();
                                dpadListController.updateFocusHighlight(false);
                                dpadListController.applyScrollSpeed(1, false);
                                if (hasFocus) {
                                    dpadListController.updateFocusHighlight(true);
                                }
                                panel.onExpanded.invoke();
                                panel.setExpansion(1.0f);
                            }
                        }
                    }
                }
                return;
            default:
                PlayerFocusHost playerFocusHost = (PlayerFocusHost) this.target;
                DpadListController dpadListController2 = playerFocusHost.dpadListController;
                // The highlight is on only when the new focus lies inside the controller's list. A
                // missing controller skips the highlight, but the move is still forwarded.
                if (dpadListController2 != null) {
                    if (newFocus != null && PlayerFocusHost.isInside(newFocus, dpadListController2.recyclerView)) {
                        z = true;
                    }
                    dpadListController2.updateFocusHighlight(z);
                }
                if (newFocus != null) {
                    playerFocusHost.onFocusMoved(newFocus);
                    return;
                }
                return;
        }
    }
}
