package unnamed;

/**
 * A mutable boolean that lambdas share with the code that made them (value, fired and flag are
 * read by different callers; all start false).
 */
public class FlagHolder {
    public boolean value;
    public boolean fired;
    public boolean flag;
}
