package unnamed;

/** The codes one logged event maps to: as an event, as a warning and as an error. */
public final class EventCodes {
    public final int eventCode;
    public final int warningCode;
    public final int errorCode;

    public EventCodes(int eventCode, int warningCode, int errorCode) {
        this.eventCode = eventCode;
        this.warningCode = warningCode;
        this.errorCode = errorCode;
    }

    @Override
    public final String toString() {
        return "EventCodes(event=" + this.eventCode + ", warning=" + this.warningCode + ", error=" + this.errorCode + ")";
    }
}
