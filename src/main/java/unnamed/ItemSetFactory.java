package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The fetcher of a RecyclerOwner's CacheOwner (kind 2): the items of some ids of one ItemSet, null
 * where the set holds no VodItem (a packed row, which its tile binds from the entry's table). The
 * second argument, when given, is asked before each id whether the load is still wanted; a false
 * answer leaves the rest null.
 */
public final class ItemSetFactory implements Function2 {
    public final int kind;
    public final ItemSet items;

    public ItemSetFactory(int kind, ItemSet items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object ids, Object stillWanted) {
        int[] wanted = (int[]) ids;
        VodItem[] result = new VodItem[wanted.length];
        for (int i = 0; i < wanted.length; i++) {
            if (stillWanted != null && Boolean.FALSE.equals(((KtFunction0) stillWanted).invoke())) {
                break;
            }
            result[i] = items.findItem(wanted[i]);
        }
        return result;
    }
}
