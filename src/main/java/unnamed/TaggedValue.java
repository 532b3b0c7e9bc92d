/*
 * Immutable pair of a string tag and a ComponentType value, each set once.
 */
package unnamed;

public final class TaggedValue {
    public final String tag;
    public final ComponentType value;

    public TaggedValue(String str, ComponentType tagPayload) {
        this.tag = str;
        this.value = tagPayload;
    }
}
