/*
 * Holds a QR code module's type and its region as one immutable value. equals and hashCode compare
 * both fields, so two infos with the same type and region count as the same map key.
 */
package unnamed;

/** What a QR code module belongs to (finder, timing, alignment, data, margin) and its region. */
public final class ModuleInfo {
    public final ModuleType type;
    public final ModuleRegion region;

    public ModuleInfo(ModuleType type, ModuleRegion region) {
        this.type = type;
        this.region = region;
    }

    @Override
    public final int hashCode() {
        // Combines the two enum hashes as region plus 31 times type, which matches equals
        // comparing both fields.
        return this.region.hashCode() + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "QRCodeSquareInfo(type=" + this.type + ", region=" + this.region + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ModuleInfo) {
            ModuleInfo that = (ModuleInfo) obj;
            return this.type == that.type && this.region == that.region;
        }
        return false;
    }
}
