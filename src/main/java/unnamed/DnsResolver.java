/*
 * Resolves host names for OkHttp through groups of DNS-over-HTTPS providers, falls back to the
 * system resolver, and keeps results in a shared static cache. Dotted IPv4 literals, and names
 * that start with '[' or contain ':', go straight to InetAddress. Other names are served from the
 * cache while fresh. Otherwise the provider groups are tried in turn, starting with the group that
 * last answered, and the system resolver is asked after them. A success is cached for one hour
 * with a six-hour hard limit, and a total failure is negative-cached for thirty seconds.
 */
package unnamed;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DnsResolver implements Dns {
    /**
     * Index of the provider group that last returned addresses; the next lookup tries that group
     * first.
     */
    public static volatile int dnsIndex;
    /**
     * Wall-clock time in milliseconds before which the DoH groups are skipped and only the system
     * resolver is asked.
     */
    public static volatile long retryAfter;
    public static final DnsResolver INSTANCE = new DnsResolver();
    public static final DnsResolver instance = INSTANCE;
    /**
     * Maps a host name to its result; a DnsResult whose addresses are null is a negative entry.
     */
    public static final ThreadSafeCache<String, DnsResult> dnsCache = new ThreadSafeCache<>(3);
    public static final ExecutorService executor = Executors.newCachedThreadPool(new DaemonThreadFactory());
    /**
     * The list of provider groups, each an iterable of DohProvider, built lazily on first use.
     */
    public static final LazyValue providers;

    static {
        SwitchingSupplier supplier = new SwitchingSupplier(5);
        providers = new LazyValue<>(supplier);
    }

    @Override
    public final List<InetAddress> lookup(String hostname) {
        try {
            ThreadSafeCache<String, DnsResult> cache = DnsResolver.dnsCache;
            notIpLiteral: {
                if (hostname.length() != 0) {
                    if (hostname.charAt(0) != '[' && !StringUtils.containsChar(hostname, ':')) {
                        List parts = StringUtils.split(hostname, new char[]{'.'}, 0, 6);
                        if (parts.size() != 4) {
                            break notIpLiteral;
                        }
                        Iterable iterable = (Iterable) parts;
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            for (String part : (Iterable<String>) iterable) {
                                AttrValueRange octetRange = new AttrValueRange(0, 255, 1);
                                Integer octet = NumberParser.toIntOrNull(10, part);
                                if (octet != null && octetRange.contains(octet)) {
                                    continue;
                                }
                                break notIpLiteral;
                            }
                        }
                    }
                    // IP literals go straight to the system resolver, uncached
                    try {
                        return kotlin.collections.ArraysKt.toList(InetAddress.getAllByName(hostname));
                    } catch (NullPointerException e) {
                        String message = "Broken system behaviour for dns lookup of ".concat(hostname);
                        Throwable failure = new UnknownHostException(message);
                        failure.initCause(e);
                        throw failure;
                    }
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            DnsResult cached = cache.get(hostname);
            if (cached != null) {
                if (cached.expiry > currentTimeMillis) {
                    // A fresh negative entry fails at once, without asking any resolver.
                    if (cached.addresses == null) {
                        String message = hostname.concat(" (negative-cached)");
                        throw new UnknownHostException(message);
                    }
                    // Each cache hit slides the soft expiry to one hour from now, capped by the
                    // hard expiry. An entry cached at t and hit at t+50 min moves to t+110 min,
                    // and no hit can push it past t+6 h.
                    long min = Math.min(currentTimeMillis + 3600000L, cached.hardExpiry);
                    if (min > cached.expiry) {
                        List<InetAddress> addresses = cached.addresses;
                        long hardExpiry = cached.hardExpiry;
                        cache.put(hostname, new DnsResult(min, hardExpiry, addresses));
                    }
                    return cached.addresses;
                }
                // A stale entry is cleared before the name is resolved again.
                cache.put(hostname, null);
            }
            // set when no DoH provider answered at all
            int dohUnreachable;
            if (currentTimeMillis >= retryAfter) {
                int lastIndex = DnsResolver.dnsIndex;
                // Builds the try order: the last successful group first, then every other index in
                // ascending order. With three groups and dnsIndex 1, the order is 1, 0, 2.
                Collection first = (Collection) Collections.singletonList(lastIndex);
                kotlin.ranges.IntRange indices = CollectionsHelper.indices((Collection) (List) providers.getValue());
                ArrayList others = new ArrayList<>();
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    Object index = iterator.next();
                    if (((Number) index).intValue() != lastIndex) {
                        others.add(index);
                    }
                }
                List order = ListUtils.plus(first, others);
                int size = order.size();
                int responded = 0;
                int position = 0;
                while (position < size) {
                    Object entry = order.get(position);
                    position++;
                    int index = ((Number) entry).intValue();
                    ExecutorService pool = DnsResolver.executor;
                    Iterable group = (Iterable) ((List) providers.getValue()).get(index);
                    int capacity = CollectionSizes.sizeOrDefault(group, 10);
                    ArrayList tasks = new ArrayList<>(capacity);
                    for (DohProvider provider : (Iterable<DohProvider>) group) {
                        tasks.add(new DohQuery(provider, hostname));
                    }
                    // Every provider in the group is queried as a task on the shared pool, and the
                    // first element of the returned pair is the address list or null.
                    KotlinPair outcome = DnsServerPresets.firstSuccessfulResult(pool, tasks);
                    List addresses = (List) outcome.first;
                    if (addresses != null) {
                        DnsResolver.dnsIndex = index;
                        cache.put(hostname, new DnsResult(currentTimeMillis + 3600000L, currentTimeMillis + 21600000L, addresses));
                        return addresses;
                    }
                    // responded becomes 1 as soon as any group's second pair value is true and
                    // then stays 1, so dohUnreachable is 1 only if no group ever reported true.
                    if (responded == 0 && !((Boolean) outcome.second)) {
                        responded = 0;
                        continue;
                    }
                    responded = 1;
                }
                dohUnreachable = responded ^ 1;
            } else {
                dohUnreachable = 0;
            }
            // The system resolver runs both after all groups fail and while DoH is paused; an
            // empty list or any exception here falls through to the negative entry.
            try {
                List list;
                try {
                    list = kotlin.collections.ArraysKt.toList(InetAddress.getAllByName(hostname));
                } catch (NullPointerException e) {
                    String message = "Broken system behaviour for dns lookup of " + hostname;
                    Throwable failure = new UnknownHostException(message);
                    failure.initCause(e);
                    throw failure;
                }
                if (!((Collection) list).isEmpty()) {
                    long now = System.currentTimeMillis();
                    if (dohUnreachable != 0) {
                        // skip DoH for five minutes while only the system resolver works
                        retryAfter = 300000L + now;
                    }
                    cache.put(hostname, new DnsResult(now + 3600000L, now + 21600000L, list));
                    return list;
                }
            } catch (Exception e) {
            }
            long negativeExpiry;
            // The soft and hard expiries are both 30 s ahead, so the name is tried again after
            // half a minute.
            long expiry = negativeExpiry = 30000L + System.currentTimeMillis();
            cache.put(hostname, new DnsResult(expiry, negativeExpiry, null));
            String message = "DoH+system DNS failed for ".concat(hostname);
            throw new UnknownHostException(message);
        } catch (Throwable thrown) {
            // Rethrows any throwable, including the checked UnknownHostException, unwrapped, so
            // the caller sees the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time and lets a checked exception leave a
     * method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
