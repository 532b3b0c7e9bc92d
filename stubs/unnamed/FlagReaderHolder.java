package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** The flag reader: d.c.a(flag) gives the flag's value, its default here. */
public final class FlagReaderHolder {
    public static final class Reader {
        public Object a(Object flag) {
            if (flag instanceof TextFlag) {
                return ((TextFlag) flag).defaultValue;
            }
            if (flag instanceof SwitchFlag) {
                return ((SwitchFlag) flag).defaultValue;
            }
            return null;
        }
    }

    public static final FlagReaderHolder d = new FlagReaderHolder();

    public final Reader c = new Reader();
}
