package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The name a category is indexed under: its own name without the provider name that the prefix
 * mode put before ("P - News") or after ("News - P") it, so one category of several providers
 * shares one index entry.
 */
public final class ProviderNamesFunction implements Function1<Object, String> {
    public final int kind;
    public final List<String> providerNames;

    public ProviderNamesFunction(int kind, Object providerNames) {
        this.kind = kind;
        this.providerNames = (List<String>) providerNames;
    }

    @Override
    public String invoke(Object item) {
        String name = (String) item;
        if (name == null) {
            return null;
        }
        for (String provider : providerNames) {
            if (provider == null || provider.isEmpty()) {
                continue;
            }
            String before = provider + " - ";
            String after = " - " + provider;
            if (name.length() > before.length() && name.regionMatches(true, 0, before, 0, before.length())) {
                return name.substring(before.length());
            }
            if (name.length() > after.length() && name.regionMatches(true, name.length() - after.length(), after, 0, after.length())) {
                return name.substring(0, name.length() - after.length());
            }
        }
        return name;
    }
}
