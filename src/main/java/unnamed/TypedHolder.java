/*
 * Wraps one value and passes the flag to FlaggedBase; each accessor casts the value and throws
 * ClassCastException if the value is of another type.
 */
package unnamed;

public class TypedHolder extends FlaggedBase {
    public final Object value;

    public TypedHolder(Object value, boolean flag) {
        super(flag);
        this.value = value;
    }

    public VersionCode asItemModel() {
        return (VersionCode) this.value;
    }

    public ItemGroup asItemGroup() {
        return (ItemGroup) this.value;
    }
}
