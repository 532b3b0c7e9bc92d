/*
 * A process-wide registry, shared through INSTANCE, that maps names to Gate values. Entries are
 * only added and never replaced. Registering a name again is accepted silently when the value is
 * equal, and rejected with GeneralSecurityException when it differs. Both methods lock the
 * instance, so the nested register calls in registerAll re-enter the same monitor.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParametersRegistry {
    public static final ParametersRegistry INSTANCE = new ParametersRegistry();
    public final HashMap parameters = new HashMap();


    public final void register(String str, Gate gateVar) throws GeneralSecurityException {
        synchronized (this) {
            final boolean wasListed = this.parameters.containsKey(str);
            if (wasListed) {
                if (!this.parameters.get(str).equals(gateVar)) {
                    throw new GeneralSecurityException("Parameters object with name " + str + " already exists (" + this.parameters.get(str) + "), cannot insert " + gateVar);
                }
            } else {
                this.parameters.put(str, gateVar);
            }
        }
    }

    /**
     * This is not all-or-nothing: entries processed before a conflicting one stay registered when
     * the exception escapes.
     */
    public final synchronized void registerAll(Map map) throws GeneralSecurityException {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final String str = (String) entry.getKey();
            final Gate gate = (Gate) entry.getValue();
            register(str, gate);
        }
    }
}
