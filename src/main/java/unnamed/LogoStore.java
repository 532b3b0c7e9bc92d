package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

/**
 * The channel logos that a guide load found, by lower-cased channel name. An update decides from
 * the logo kept so far what the name keeps now.
 */
public final class LogoStore {
    public final ConcurrentHashMap<String, String> logos = new ConcurrentHashMap<>();

    /** Applies the rule to the name's logo and gives the logo it keeps (null: none). */
    public String update(String name, BiFunction<? super String, ? super String, ? extends String> rule) {
        return logos.compute(name, rule);
    }
}
