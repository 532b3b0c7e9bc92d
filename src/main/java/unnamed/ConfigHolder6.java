/*
 * Bundles the items, request options, result bridge and session for one request; a non-null list
 * goes through ImmutableList.copyOf and a null one is replaced by the RegularArrayList.EMPTY2
 * constant, so items is never the caller's list object itself.
 */
package unnamed;

public final class ConfigHolder6 {
    public final ImmutableList items;
    public final RequestOptions options;
    public final ResultBridge bridge;
    public final Session2 session;

    public ConfigHolder6(RegularArrayList regularArrayList, RequestOptions requestOptions, ResultBridge resultBridge, Session2 session2) {
        ImmutableList frozenList;
        if (regularArrayList != null) {
            frozenList = ImmutableList.copyOf(regularArrayList);
        } else {
            ImmutableListIterator immutableListIterator = ImmutableList.EMPTY;
            frozenList = RegularArrayList.EMPTY2;
        }
        this.items = frozenList;
        this.options = requestOptions;
        this.bridge = resultBridge;
        this.session = session2;
    }
}
