/*
 * Resolves host names to IPv4 addresses in two ways, and each returns an empty list instead of
 * failing when nothing usable comes back. queryDnsSources builds one task per preset server that
 * has a host, then keeps the first successful result from the shared executor. resolveRecords and
 * resolveRecordsFallback run the same A-record query through two different resolvers and map the
 * answers to InetAddress. Lookup errors in those two are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DnsResolver2 {
    
    public static List queryDnsSources(final String s) {
        final DnsResolver instance = DnsResolver.instance;
        // The presets are flattened into one server list, and each entry is cast to DnsServer.
        final ArrayList flatten = IterableUtils.flatten((Iterable)DnsServerPresets.PRESETS);
        final ArrayList curNumRequests = new ArrayList();
        final int size = flatten.size();
        int i = 0;
        while (i < size) {
            final DnsServer endpoint = (DnsServer)flatten.get(i);
            i++;
            final String host = endpoint.host;
            DispatchTask2 dispatchTask2 = null;
            // Servers without a host get no task and are skipped; if no server has a host, the
            // request list is empty.
            if (host != null) {
                dispatchTask2 = new DispatchTask2(host, 5, s);
            }
            if (dispatchTask2 == null) {
                continue;
            }
            curNumRequests.add(dispatchTask2);
        }
        final KotlinPair firstSuccessfulResult = DnsServerPresets.firstSuccessfulResult(DnsResolver.executor, curNumRequests);
        List empty;
        // A missing first value in the pair becomes the empty list, so this method never returns
        // null.
        if ((empty = (List)firstSuccessfulResult.first) == null) {
            empty = EmptyList.INSTANCE;
        }
        return empty;
    }
    
    public static List resolveRecords(final String s) {
        try {
            final TableRecordReader reader = TableRecordReader.INSTANCE;
            final DnsName hostName = DnsName.from(s);
            final DnsRecord.RecordType type = DnsRecord.RecordType.A;
            final QueryResult result = reader.query(new DnsQuestion(hostName, type));
            // Any response code other than NO_ERROR gives the empty list rather than an exception.
            if (result.responseCode == DnsMessage.Rcode.NO_ERROR) {
                final Iterable iterable = (Iterable)result.answers();
                final ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
                // Every answer is cast to Ipv4Record. An answer of another type fails the cast,
                // and the catch below rethrows that ClassCastException.
                for (final Ipv4Record record : (Iterable<Ipv4Record>) iterable) {
                    list.add(record.toInetAddress());
                }
                return list;
            }
            return EmptyList.INSTANCE;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * Mirrors resolveRecords step for step, differing only in using FallbackResolver.INSTANCE.
     */
    public static List resolveRecordsFallback(final String s) {
        try {
            final FallbackResolver resolver = FallbackResolver.INSTANCE;
            final DnsName hostName = DnsName.from(s);
            final DnsRecord.RecordType type = DnsRecord.RecordType.A;
            final QueryResult result = resolver.query(new DnsQuestion(hostName, type));
            if (result.responseCode == DnsMessage.Rcode.NO_ERROR) {
                final Iterable iterable = (Iterable)result.answers();
                final ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
                for (final Ipv4Record record : (Iterable<Ipv4Record>) iterable) {
                    list.add(record.toInetAddress());
                }
                return list;
            }
            return EmptyList.INSTANCE;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked lookup failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Value type compared and hashed by name alone; name must not be null, because equals and
     * hashCode call methods on it.
     */
    public static final class DnsSource
    {
        public final String name;
        
        public DnsSource(final String name) {
            this.name = name;
        }
        
        @Override
        public final boolean equals(final Object o) {
            if (o instanceof DnsSource) {
                final String name = ((DnsSource)o).name;
                if (this.name.equals(name)) {
                    return true;
                }
            }
            return false;
        }
        
        @Override
        public final int hashCode() {
            return this.name.hashCode();
        }
        
        @Override
        public final String toString() {
            return StringConcat.concat("DnsSource(s=", this.name, ")");
        }
    }
}
