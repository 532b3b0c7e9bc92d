/*
 * Builds a BaseItem from a kind and the service's domain, keeping the service as parent.
 */
package unnamed;

public final class ParentedItem extends BaseItem {

    public final ResponseInfoParcel parent;

    public ParentedItem(final int kind, final ResponseInfoParcel service) {
        super(kind, service.domain);
        parent = service;
    }
}
