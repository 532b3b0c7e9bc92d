/*
 * Holds a counter starting at zero, a map from IP addresses to sets of DNS questions, and the
 * owning RecursiveResolver.
 */
package unnamed;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Set;

public final class AddressTracker {
    public int count;
    public final HashMap<InetAddress, Set<DnsQuestion>> addressSets;
    public final RecursiveResolver owner;

    public AddressTracker(RecursiveResolver owner) {
        HashMap<InetAddress, Set<DnsQuestion>> sets = new HashMap<>();
        addressSets = sets;
        this.owner = owner;
    }
}
