package unnamed;

import java.util.List;

/** Whether an item's title names one of the searched names (MatchFilter.matchesName); kind 4 is the VOD search's. */
public final class ItemPredicate implements UnaryFunction<VodItem, Boolean> {
    public final int kind;
    public final List names;

    public ItemPredicate(int kind, List names) {
        this.kind = kind;
        this.names = names;
    }

    @Override
    public final Boolean invoke(VodItem item) {
        return MatchFilter.matchesName(item.info.title, this.names);
    }
}
