package unnamed;

/**
 * For type 0, second must be a SignalsHolder. Any other type needs second to supply an Integer. A
 * mismatch fails with ClassCastException.
 */
public final class ValueFactory implements Provider2 {
    public final int type;

    public final DependencyProvider2 first;

    public final DependencyProvider2 second;

    public ValueFactory(int type, InstanceProvider component0, DependencyProvider2 component1) {
        this.type = type;
        this.first = component0;
        this.second = component1;
    }

    @Override
    public final Object get() {
        // Every type other than 0 takes the default branch.
        switch (type) {
            case 0:
                return new BundleHolder((ServiceConfig) first.get(), ((SignalsHolder) second).create());
            default:
                return new KeyTemplateProvider((String) first.get(), ((Integer) second.get()).intValue());
        }
    }

    /**
     * The hidden strings that the string obfuscator placed in this class (settings defaults, a
     * stream request's address): each is its own name, class and index; nothing is decoded.
     */
    public static String create(int index) {
        return "ValueFactory_" + index;
    }

    public static String decode(int index) {
        return create(index);
    }
}
