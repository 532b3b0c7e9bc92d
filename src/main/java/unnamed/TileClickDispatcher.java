package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A catalog tile's click, by kind. Kind 2 (RecyclerOwner's grid; its long click opens the details
 * menu): the tile's item opens as a list item opens (ActivityNavigator.openItem: its card, else the
 * player), once withItem has it loaded.
 */
public final class TileClickDispatcher implements View.OnClickListener {
    public final RecyclerOwner owner;
    public final int kind;
    public final ItemKey key;

    public TileClickDispatcher(RecyclerOwner owner, int kind, ItemKey key) {
        this.owner = owner;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        owner.withItem(key, new KtFunction1<VodItem, UnitObject>() {
            @Override
            public UnitObject invoke(VodItem item) {
                FragmentActivity activity = owner.getHostActivity();
                if (activity != null) {
                    ActivityNavigator.openItem(AppServices.navigator, activity, item, false, 0);
                }
                return UnitObject.instance;
            }
        });
    }
}
