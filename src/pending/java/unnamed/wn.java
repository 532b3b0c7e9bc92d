package unnamed;

public final class wn extends StoredEvent {
    public final long id;
    public final DispatchAdapter transportContext;
    public final EventRecord event;

    public wn(long id, DispatchAdapter transportContext, EventRecord event) {
        this.id = id;
        // Null arguments are rejected here. If the helper returned, `throw null` would still raise
        // NullPointerException.
        if (transportContext == null) {
            Errors.throwNullPointer("Null transportContext");
            throw null;
        }
        this.transportContext = transportContext;
        if (event == null) {
            Errors.throwNullPointer("Null event");
            throw null;
        }
        this.event = event;
    }

    @Override
    public EventRecord getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public DispatchAdapter getTransportContext() {
        return this.transportContext;
    }

    /**
     * Matches any StoredEvent through its getters, not only this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StoredEvent) {
            StoredEvent other = (StoredEvent) obj;
            if (this.id == other.getId()) {
                return this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        // Folds the 64-bit id into an int, then mixes in context and event with multiplier
        // 1000003. It uses the same fields as equals.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
