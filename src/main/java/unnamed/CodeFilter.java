package unnamed;

/** Tells which numeric codes (of an enum field) are known. */
public interface CodeFilter {
    boolean isValidCode(int code);
}
