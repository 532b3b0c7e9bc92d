/*
 * Final subclass of BaseEmpty that only passes its GeneratedMessageBase to the parent constructor.
 */
package unnamed;

public final class BaseWrapper extends BaseEmpty {
    public BaseWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
