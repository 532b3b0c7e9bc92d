/*
 * Provider whose get behaviour depends on id. Id 0 returns a SetHolder's items, id 1 returns the
 * configuration as a JSONObject, and any other id builds the set of code-mapping listener
 * registrations. surface holds the object each branch reads from, so its type must match the id or
 * the cast fails.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiSupplier implements Provider2 {
    public final int id;
    public final Object surface;

    public MultiSupplier(int i, Object obj) {
        this.id = i;
        this.surface = obj;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0 -> {
                Object entries = this.surface;
                Object o;
                o = ((SetHolder) entries).items;
                return o;
            }
            case 1 -> {
                // A json already parsed is returned as it is. Otherwise the source's raw text is
                // parsed again on every call, and text that is not valid JSON yields null instead
                // of an exception.
                Object entry = ((ConfigModule) this.surface).configProvider.get();
                final ConfigState configState = (ConfigState) entry;
                TinkKeyHelper.requireReturn(configState);
                JSONObject configJson = null;
                if (configState.json != null) {
                    configJson = configState.json;
                } else {
                    try {
                        final String rawConfig = configState.source.rawJson;
                        configJson = new JSONObject(rawConfig);
                    } catch (JSONException e) {
                        configJson = null;
                    }
                }
                return configJson;
            }
            default -> {
                final Executor2 executor = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor);
                final ListenerModule holder = (ListenerModule) this.surface;
                final Policy policy = (Policy) holder.policyProvider.get();
                final Map codes = (Map) holder.codesProvider.get();
                final CodeMappingListener listener = new CodeMappingListener(policy, codes);
                BooleanFlagDefinition mobileFlags = FlagKeys.codeMappingFlag;
                final StoreHolder dcl = StoreHolder.INSTANCE;
                // The flag decides what the set holds. When it is enabled, the set has one Adapter
                // that pairs the listener with the service executor. When it is disabled, the
                // shared immutable empty set is returned. Either way, each call builds a fresh
                // listener from the current policy and codes providers.
                final boolean isEnabled = (Boolean) dcl.flags.read(mobileFlags);
                Set result;
                if (isEnabled) {
                    Adapter registration = new Adapter(listener, executor);
                    result = Collections.singleton(registration);
                } else {
                    result = Collections.EMPTY_SET;
                }
                TinkKeyHelper.requireReturn(result);
                return result;
            }
        }
    }

}
