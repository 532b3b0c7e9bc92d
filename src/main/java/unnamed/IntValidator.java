package unnamed;

/** Tells whether an int field value (an enum number in a proto message) is one of the known values. */
public interface IntValidator {
    boolean isValid(int value);
}
