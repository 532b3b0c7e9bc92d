package unnamed;

/**
 * The base of the key and filter parameter holders: it keeps the one flag that each of them is
 * built with (whether the key is private, the filter built in, the setting on).
 */
public abstract class FlaggedBase {
    public final boolean flag;

    protected FlaggedBase(boolean flag) {
        this.flag = flag;
    }
}
