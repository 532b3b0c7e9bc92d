package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** The flag reader: d.c.a(flag) gives the flag's value, its default here. */
public final class hr6 {
    public static final class Reader {
        public Object a(Object flag) {
            if (flag instanceof up6) {
                return ((up6) flag).defaultValue;
            }
            if (flag instanceof lp6) {
                return ((lp6) flag).defaultValue;
            }
            return null;
        }
    }

    public static final hr6 d = new hr6();

    public final Reader c = new Reader();
}
