package unnamed;

/**
 * Hands out an empty string array (SharedUtils shares one instance).
 */
public interface EmptyStringsSupplier {
    String[] getEmptyStrings();
}
