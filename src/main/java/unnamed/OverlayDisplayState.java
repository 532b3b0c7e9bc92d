package unnamed;

/**
 * An immutable pair of an int and a string exposed through Descriptor's priority and name
 * accessors, with value equality.
 */
public final class OverlayDisplayState extends Descriptor {
    public final int mReason;
    public final String mMessage;

    public OverlayDisplayState(int i, String str) {
        this.mReason = i;
        this.mMessage = str;
    }

    @Override
    public final int getPriority() {
        return this.mReason;
    }

    @Override
    public final String getName() {
        return this.mMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked against any Descriptor, not just this class, by comparing priority
        // and name. A null name matches only another null name.
        if (obj instanceof Descriptor) {
            Descriptor descriptor = (Descriptor) obj;
            if (this.mReason == descriptor.getPriority()) {
                String str = this.mMessage;
                if (str == null ? descriptor.getName() == null : str.equals(descriptor.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.mMessage;
        // Mixes the int in with the 1000003 multiplier and XORs in the string's hash, or 0 for
        // null. Equal values therefore hash alike.
        return ((this.mReason ^ 1000003) * 1000003) ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("OverlayDisplayState{statusCode=").append(this.mReason).append(", sessionToken=").append(this.mMessage).append("}").toString();
    }
}
