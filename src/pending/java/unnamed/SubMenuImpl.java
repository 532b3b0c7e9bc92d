/*
 * Exposes MenuBase through Android's SubMenu interface. Each SubMenu method shown here, including
 * header, icon and item access, throws NullPointerException when called. Only the behaviour
 * inherited from MenuBase works.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuImpl extends MenuBase implements SubMenu {
    /**
     * The context and menu are passed straight to MenuBase; no SubMenu-specific state is kept.
     */
    public SubMenuImpl(Context context, ExtendedMenu menu) {
        super(context, menu);
    }

    @Override
    public final MenuItem getItem() {
        throw null;
    }

    @Override
    public final void clearHeader() {
        throw null;
    }

    @Override
    public final SubMenu setHeaderIcon(int i) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable drawable) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderTitle(int i) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence charSequence) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderView(View view) {
        throw null;
    }

    @Override
    public final SubMenu setIcon(int i) {
        throw null;
    }

    @Override
    public final SubMenu setIcon(Drawable drawable) {
        throw null;
    }
}
