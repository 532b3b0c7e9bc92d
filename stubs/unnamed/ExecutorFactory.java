package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is,
 * and inputs are the further providers that the graph hands it.
 */
public final class ExecutorFactory extends MemoProvider {
    public final Object[] inputs;

    public ExecutorFactory(Object module, Object input1, int kind) {
        super(kind, module);
        this.inputs = new Object[] {input1};
    }

    /**
     * The string obfuscator's table of the same name (MultiTask's text input title): the hidden
     * string is given its own name ("ExecutorFactory" and the index) and nothing is decoded.
     */
    public static String create(int index) {
        return "ExecutorFactory_" + index;
    }
}
