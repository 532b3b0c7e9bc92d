/*
 * A long-click listener whose kind selects both the action and how target and payload are cast.
 * Kind 0 selects the payload category on a RecyclerOwner, and any other kind prefetches the
 * payload tile on a VodHomeScreen. Returning true consumes the long click, and a kind that does
 * not match the target's type fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LongClickHandler5 implements View.OnLongClickListener {
    public final BaseFragment target;
    public final Object payload;
    public final int kind;

    public LongClickHandler5(BaseFragment screen, Object obj, int i) {
        this.kind = i;
        this.target = screen;
        this.payload = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                RecyclerOwner recyclerOwner = (RecyclerOwner) this.target;
                VodCategory category = (VodCategory) this.payload;
                List<KotlinPair<String, Integer>> list = RecyclerOwner.SORT_OPTIONS;
                recyclerOwner.selectCategory(category, true, true);
                return true;
            default:
                ((VodHomeScreen) this.target).prefetchTile((VodHomeScreen.TileKey) this.payload);
                return true;
        }
    }
}
