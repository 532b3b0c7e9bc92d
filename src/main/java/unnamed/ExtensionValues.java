package unnamed;

/** The value kept under an extension's object identifier (CreativeTypeHelper.putNewEntry puts a fresh one per key). */
public final class ExtensionValues {
    private ExtensionValues() {
    }

    public static final class Value {
    }
}
