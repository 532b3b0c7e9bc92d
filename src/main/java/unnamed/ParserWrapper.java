/*
 * Wraps a GeneratedMessageBase by handing it to the BaseEmpty constructor and adds nothing else.
 */
package unnamed;

public final class ParserWrapper extends BaseEmpty {

    public ParserWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
