package unnamed;

public final class TaggedValue {
    public final String tag;
    public final EventCategory value;

    public TaggedValue(String str, EventCategory tagPayload) {
        this.tag = str;
        this.value = tagPayload;
    }
}
