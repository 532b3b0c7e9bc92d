/*
 * Immutable value holding a persisted event's numeric id, its transport context and the event
 * itself. It rejects null context or event on construction and bases equality, hashing and its
 * string form on all three values.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public final class AutoValue_PersistedEvent extends PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public AutoValue_PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        // Both object fields are refused when null, so equals and hashCode below can dereference
        // them without further checks; the primitive id needs none.
        if (transportContext == null) {
            Preconditions4.throwNullPointer("Null transportContext");
            throw null;
        }
        this.transportContext = transportContext;
        if (event == null) {
            Preconditions4.throwNullPointer("Null event");
            throw null;
        }
        this.event = event;
    }

    @Override
    public EventInternal getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    /**
     * Matches any PersistedEvent through its getters, not only this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) obj;
            // The cheap id comparison runs first, and the context and event are compared only when
            // the ids match.
            if (this.id == other.getId()) {
                return this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, then mixes in each
        // field by XOR and multiplication with 1000003; for id 5 the running value is (5 ^
        // 1000003) * 1000003 before the context hash is XORed in.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
