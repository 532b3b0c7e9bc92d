package unnamed;

public final class TaggedValue {
    public final String tag;
    public final TagPayload value;

    public TaggedValue(String str, TagPayload tagPayload) {
        this.tag = str;
        this.value = tagPayload;
    }
}
