package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

/**
 * A one-argument callback whose kind decides what target is: 19 makes the episode that the VOD
 * card's ListScreen was clicked on the card's item (PlayerFocusHost.focusItem, as SwitchTask2's
 * kind 10 does for the host) and plays it, as a list item opened to play does
 * (ActivityNavigator.openItem); 21 gives a VOD card its line under the title (the year and the count
 * or folder label that CardText.buildInfoLine joins); 10 gives a provider entry's playlist address.
 */
public final class ItemCallback implements Function1, Action {
    public final int kind;
    public final Object target;

    public final Object first;
    public final Object second;

    public ItemCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.first = null;
        this.second = null;
    }

    /**
     * Kind 1 (LambdaTask2 kind 1): the action of an offered item, with the item and the two trees
     * it came with. Nothing in the tree runs it, so it has no branch below.
     */
    public ItemCallback(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Back from the list of every provider type (TaskRunner6 3) to the provider menu.
                ((ProviderMenu2) this.target).showMenu(null);
                return UnitObject.instance;
            case 6:
                // One to ten minutes after the start (ActionRunner4 15): nothing in the code tells what it does.
                return UnitObject.instance;
            case 9:
                // Back from ItemEditor's codec sheet (DispatchTask2 13) to the editor's sheet.
                ((ItemEditor) this.target).buildMenu();
                return UnitObject.instance;
            case 10: {
                // The playlist address of a provider entry (ConfigInvoker kind 19's PlaylistSource):
                // its url as a Uri, none while it has no url.
                String url = ((ProviderRegistry.ProviderEntry) this.target).url;
                return url == null ? null : android.net.Uri.parse(url);
            }
            case 21:
                return VodCardViewHolder.CardText.buildInfoLine((VodItem) this.target);
            default:
                throw new IllegalArgumentException("ItemCallback kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 19: {
                PlayerFocusHost host = (PlayerFocusHost) this.target;
                host.focusItem((VodItem) item, false);
                ActivityNavigator.openItem(Analytics.navigator, host.activity, (VodItem) item, true, 0);
                return UnitObject.instance;
            }
            default:
                throw new IllegalArgumentException("ItemCallback kind " + this.kind);
        }
    }
}
