/*
 * Immutable value holding an event, a reason and a count, with equals and hashCode over all three
 * fields.
 */
package unnamed;

public final class DropRecord {

    public final String event;
    public final int count;
    public final String reason;

    public DropRecord(String event, String reason, int count) {
        this.event = event;
        this.reason = reason;
        this.count = count;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DropRecord)) return false;
        final DropRecord other = (DropRecord) o;
        // event and reason are dereferenced directly, so a null in either field throws
        // NullPointerException in equals and hashCode.
        return this.event.equals(other.event) && this.reason.equals(other.reason) && this.count == other.count;
    }

    @Override
    public int hashCode() {
        // Combines the three fields as ((event.hashCode*31)+reason.hashCode)*31+count, using int
        // overflow arithmetic.
        int result = this.event.hashCode();
        final int PRIME = 31;
        result = result * PRIME + this.reason.hashCode();
        result = result * PRIME + this.count;
        return result;
    }

    @Override
    public String toString() {
        return "DropRecord(event='" + this.event + "', reason='" + this.reason + "', count=" + this.count + ")";
    }

}
