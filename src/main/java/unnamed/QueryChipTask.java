package unnamed;

/**
 * The VOD catalogue's genre chip in the library header (RecyclerOwner's filter chips): a click
 * drops the genre query and shows the category again, as the sort chip drops the sort.
 */
public final class QueryChipTask implements Action<UnitObject> {
    public final int kind;
    public final RecyclerOwner owner;

    public QueryChipTask(int kind, RecyclerOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public UnitObject invoke() {
        owner.searchQuery = null;
        owner.refresh();
        return UnitObject.instance;
    }
}
