/*
 * Resolves DNS questions iteratively, starting from the root and working down. query wraps a
 * builder in a message and hands it, with a fresh AddressTracker, to resolveWithFallback, which
 * picks up to two starting servers from known address records or random root hints. queryServer
 * sends the request and returns any authoritative answer; otherwise it follows the NS referral,
 * first through glue addresses in the additional section and then by resolving name server names
 * through lookupAddresses, which re-enters resolveWithFallback. The tracker shared across this
 * recursion counts queries against maxSteps and remembers which question each server was asked, so
 * a repeated question becomes a LoopException. The mode value decides which address families are
 * used and in what order.
 */
package unnamed;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.logging.Level;

public class RecursiveResolver extends BaseResolver {
    public static final int DEFAULT_MODE = 0;
    /**
     * Cap on the queries one AddressTracker may count; queryServer throws MaxStepsException once
     * the count passes it, so with 128 the 129th counted query fails.
     */
    public int maxSteps = 128;

    public RecursiveResolver(FieldOps builder) {
        super(builder);
    }

    /**
     * Selects up to two server addresses, taking them from the first set before
     * the second one.
     */
    public static InetAddress[] selectAddresses(Set<? extends AddressRecordData> primary,
                                                Set<? extends AddressRecordData> secondary) {
        // Trace: primary {a, b} with secondary {c} gives [a, c]; the same primary with an empty
        // secondary gives [a, b]; an empty primary with secondary {c, d} gives [c, d]. Unfilled
        // slots stay null, and the picks follow set iteration order.
        InetAddress[] selected = new InetAddress[2];

        for (AddressRecordData record : primary) {
            if (selected[0] == null) {
                selected[0] = record.toInetAddress();
                // The second slot is taken from primary only when secondary is empty, so one
                // address from each set is kept whenever both have records.
                if (secondary.isEmpty()) {
                    continue;
                }
                // The second address comes from the other set
                break;
            }

            if (selected[1] == null) {
                selected[1] = record.toInetAddress();
            }
            break;
        }

        // If primary was empty, this loop fills both slots; if primary already filled both, it
        // breaks at once.
        for (AddressRecordData record : secondary) {
            if (selected[0] == null) {
                selected[0] = record.toInetAddress();
                continue;
            }

            if (selected[1] == null) {
                selected[1] = record.toInetAddress();
            }
            break;
        }
        return selected;
    }

    @Override
    public DnsMessage.MessageBuilder prepareRequest(DnsMessage.MessageBuilder mbuilder) {
        throw new NullPointerException();
    }

    @Override
    public final ResolveResult query(DnsMessage.MessageBuilder q) throws IOException {
        // A fresh tracker per top-level query means the step count and the loop record cover all
        // nested lookups made for this question.
        DnsMessage request = new DnsMessage(q);
        return resolveWithFallback(new AddressTracker(this), request);
    }

    /**
     * Picks a server for the request from the known records or the root hints
     * and queries it, trying a second server if the first one fails.
     *
     * @param request The client request
     * @return Null if not found, result otherwise
     */
    public final ResolveResult resolveWithFallback(AddressTracker tracker,
                                                   DnsMessage request) throws IOException {
        InetAddress server1 = null;
        InetAddress server2 = null;

        DnsName queryName = request.question().name;
        DnsName label;

        // The starting servers come from known records found under label: the root for a root
        // question, otherwise queryName.suffix(labelCount() - 1).
        if (queryName.isRoot()) {
            label = DnsName.ROOT;
        } else {
            label = queryName.suffix(queryName.labelCount() - 1);
        }


        int mode = this.mode;
        // The mode index picks the address families: 0 uses IPv4 only, 1 IPv6 only, 2 IPv4 first
        // and then IPv6, 3 IPv6 first and then IPv4. server2 is the backup.
        switch (Logger2.toIndex(mode)) {
            case 0: {
                Iterator<Ipv4Record> v4records
                        = findRecords(label, DnsRecord.RecordType.A).iterator();
                while (v4records.hasNext()) {
                    Ipv4Record v4 = v4records.next();
                    if (server1 == null) {
                        server1 = v4.toInetAddress();
                        continue;
                    }

                    server2 = v4.toInetAddress();
                    break;
                }
            }
            break;
            case 1: {
                Iterator<Ipv6Record> v6records
                        = findRecords(label, DnsRecord.RecordType.AAAA).iterator();
                while (v6records.hasNext()) {
                    Ipv6Record v6 = v6records.next();
                    if (server1 == null) {
                        server1 = v6.toInetAddress();
                        continue;
                    }

                    server2 = v6.toInetAddress();
                    break;
                }
            }
            break;
            case 2: {
                Set<Ipv4Record> v4records
                        = findRecords(label, DnsRecord.RecordType.A);
                Set<Ipv6Record> v6records
                        = findRecords(label, DnsRecord.RecordType.AAAA);
                InetAddress[] addrs = selectAddresses(v4records, v6records);
                server1 = addrs[0];
                server2 = addrs[1];
            }
            break;
            case 3: {
                Set<Ipv6Record> v6records
                        = findRecords(label, DnsRecord.RecordType.AAAA);
                Set<Ipv4Record> v4records
                        = findRecords(label, DnsRecord.RecordType.A);
                InetAddress[] addrs = selectAddresses(v6records, v4records);
                server1 = addrs[0];
                server2 = addrs[1];
            }
            break;
            // Indexes outside 0–3 are reported to Diagnostics.unreachable and resolve to null.
            default:
                Diagnostics.unreachable();
                return null;
        }

        // With no known records, a random root hint is used instead. Modes 2 and 3 also take a
        // backup from the other family, while modes 0 and 1 leave server2 null.
        if (server1 == null) {
            // Hard coded root server hints
            DnsName root = DnsName.ROOT;
            Random random = this.random;
            switch (Logger2.toIndex(mode)) {
                case 0: {
                    Inet4Address[] roots = RootServers.ipv4Roots;
                    server1 = roots[random.nextInt(roots.length)];
                }
                break;
                case 1: {
                    Inet6Address[] roots = RootServers.ipv6Roots;
                    server1 = roots[random.nextInt(roots.length)];
                }
                break;
                case 2: {
                    Inet4Address[] roots4 = RootServers.ipv4Roots;
                    server1 = roots4[random.nextInt(roots4.length)];

                    Inet6Address[] roots6 = RootServers.ipv6Roots;
                    server2 = roots6[random.nextInt(roots6.length)];
                }
                break;
                case 3: {
                    Inet6Address[] roots6 = RootServers.ipv6Roots;
                    server1 = roots6[random.nextInt(roots6.length)];

                    Inet4Address[] roots4 = RootServers.ipv4Roots;
                    server2 = roots4[random.nextInt(roots4.length)];
                }
                break;
            }
        }

        List<Exception> save = new ArrayList<Exception>();
        try {
            return queryServer(tracker, request, server1);
        } catch (IOException exc) {
            // A loop means asking another server cannot help, so the backup is skipped and the
            // exception propagates; other failures are kept for the log.
            if (exc instanceof RecursiveResolverException.LoopException) {
                throw exc;
            }
            save.add(exc);
        }

        // Only when both servers fail, or the first fails with no backup, are the saved errors
        // logged and null returned.
        if (server2 != null) {
            try {
                return queryServer(tracker, request, server2);
            } catch (IOException exc) {
                save.add(exc);
            }
        }

        ErrorLogger3.logAll(save);
        return null;
    }

    /**
     * Sends the request to a server and follows the referrals of a
     * non-authoritative answer.
     *
     * @param request - The request to resolve
     * @param server  - The IP of the server to resolve under
     * @return The authoritative result
     */
    public final ResolveResult queryServer(AddressTracker tracker,
                                           DnsMessage request, InetAddress server) throws IOException {
        DnsQuestion question = request.question();

        // addressSets maps each server to the questions already sent to it; sending the same
        // question to the same server a second time counts as a loop.
        if (!tracker.addressSets.containsKey(server)) {
            tracker.addressSets.put(server, new HashSet<DnsQuestion>());
        } else if (tracker.addressSets.get(server).contains(question)) {
            String serverTxt = String.valueOf(server);
            String questionTxt = String.valueOf(question);
            String text = "Resolution loop detected: We already asked " + serverTxt + " about " + questionTxt;
            throw new RecursiveResolverException.LoopException(text);
        }

        tracker.count++;
        if (tracker.count > tracker.owner.maxSteps) {
            throw new RecursiveResolverException.MaxStepsException("Maxmimum steps reached");
        }

        // The question is recorded only after the step check passes, so a MaxStepsException leaves
        // no entry behind.
        tracker.addressSets.get(server).add(question);
        ResolveResult answer = sendQuery(request, server);

        // An authoritative response ends the descent; anything else is treated as a referral.
        if (answer.response.authoritative) {
            return answer;
        }

        List<DnsRecord> addrs = answer.response.authorities;
        // This copy of the authority section lets records be removed as they are ruled out without
        // changing the response itself.
        List<DnsRecord> finAuth = new ArrayList<DnsRecord>(addrs.size());
        finAuth.addAll(addrs);
        List<Exception> save = new ArrayList<Exception>();
        Iterator<DnsRecord> it = finAuth.iterator();
        int mode = globalMode;

        List<InetAddress> addresses;

        while (it.hasNext()) {
            DnsRecord r = it.next();
            // Records for which dataAs(NsRecord.class) gives null are dropped, so the fallback
            // loop below sees only records whose data it casts to NsRecord.
            r = r.dataAs(NsRecord.class);
            if (r == null) {
                it.remove();
                continue;
            }

            NsRecord srv = (NsRecord) r.data;
            DnsName name = srv.name;
            int sub;

            List<InetAddress> soa4 = new ArrayList<InetAddress>(8);
            List<InetAddress> soa6 = new ArrayList<InetAddress>(8);

            // Collect the glue addresses of this name server from the additional section
            for (DnsRecord additional : answer.response.additionals) {
                if (!additional.name.equals(name)) {
                    continue;
                }

                DnsRecordData da = additional.data;
                try {
                    // Only A and AAAA glue is used; the continue in the default branch moves on to
                    // the next additional record.
                    switch (additional.type) {
                        case A:
                            Ipv4Record a = (Ipv4Record) da;
                            soa4.add(InetAddress.getByAddress(name.text, a.address.clone()));
                            break;
                        case AAAA:
                            Ipv6Record aaaa = (Ipv6Record) da;
                            soa6.add(InetAddress.getByAddress(name.text, aaaa.address.clone()));
                            break;
                        default:
                            continue;
                    }
                } catch (UnknownHostException exc) {
                    // The return null is reached only if Helper.rethrow returns.
                    Helper.rethrow(exc);
                    return null;
                }
            }

            // sub counts the glue usable under the mode index: IPv4 only for 0, IPv6 only for 1,
            // both otherwise. Zero gives this name server no addresses here.
            switch (Logger2.toIndex(mode)) {
                case 0:
                    sub = soa4.size();
                    break;
                case 1:
                    sub = soa6.size();
                    break;
                default:
                    sub = soa4.size() + soa6.size();
            }

            if (sub == 0) {
                addresses = Collections.emptyList();
            } else {
                List<InetAddress> result4 = soa4;
                List<InetAddress> result6 = soa6;

                // Each family is shuffled when its predicate holds for mode; the combined list
                // then holds IPv4 glue before IPv6 glue.
                boolean prefer4 = ResultHelper.isSuccessKind(mode);
                boolean prefer6 = ResultHelper.isFailureKind(mode);

                if (prefer4) {
                    Collections.shuffle(result4, random);
                }
                if (prefer6) {
                    Collections.shuffle(result6, random);
                }

                result4 = new ArrayList<InetAddress>(sub);
                result4.addAll(soa4);
                result4.addAll(soa6);
                addresses = Collections.unmodifiableList(result4);
            }

            Iterator<InetAddress> addressIterator = addresses.iterator();
            while (addressIterator.hasNext()) {
                InetAddress addr = addressIterator.next();
                try {
                    // Recurses into the referred server; the first address that yields a result
                    // ends the whole search.
                    ResolveResult result = queryServer(tracker, request, addr);
                    return result;
                } catch (IOException e) {
                    if (e instanceof RecursiveResolverException.LoopException) {
                        throw e;
                    }

                    Level level = Level.FINER;
                    String message = "Exception while recursing";
                    BaseResolver.LOGGER.log(level, message, e);

                    // Each failed attempt gives back one step, but not the steps spent inside it;
                    // the error is logged at FINER and saved.
                    tracker.count--;
                    save.add(e);
                    // Drop the name server once all of its glue addresses have failed
                    if (!addressIterator.hasNext()) {
                        // A name server with no usable glue is never removed here, so the fallback
                        // below resolves its name instead.
                        it.remove();
                    }
                }
            }
        }

        // Fallback if there are no usable glue records: resolve the name servers themselves
        for (DnsRecord nsInfo : finAuth) {
            DnsQuestion attemptQuestion = request.question();
            NsRecord ns = (NsRecord) nsInfo.data;
            // Resolving a name server's own name to answer an A or AAAA question for that same
            // name would ask the very question being answered, so such servers are skipped.
            if (attemptQuestion.name.equals(ns.name)) {
                if (attemptQuestion.type == DnsRecord.RecordType.A ||
                        attemptQuestion.type == DnsRecord.RecordType.AAAA) {
                    // Hopefully we have additionals
                    continue;
                }
            }

            ShuffledAddresses result = null;
            try {
                // lookupAddresses re-enters resolveWithFallback with the same tracker, so its
                // queries count toward maxSteps and go through the loop check.
                result = lookupAddresses(tracker, ns.name);
            } catch (IOException exc) {
                // A failed lookup gives back one step and moves on to the next name server.
                tracker.count--;
                save.add(exc);
            }

            if (result == null) {
                continue;
            }
            for (InetAddress ip : result.addresses) {
                try {
                    ResolveResult queryResult = queryServer(tracker, request, ip);
                    return queryResult;
                } catch (IOException e) {
                    tracker.count--;
                    save.add(e);
                }
            }
        }

        // Reached when every referral path failed or none existed; all saved errors are logged
        // before the NoAnswerException is thrown.
        ErrorLogger3.logAll(save);
        throw new RecursiveResolverException.NoAnswerException(
                "Did not receive an authoritative answer, nor did the result contain any glue records");
    }

    /**
     * Looks up and returns addresses matching the name passed in. The returned
     * results are shuffled according to the address mode of the resolver.
     *
     * @param name The name of the domain to lookup
     * @return The addresses for the domain
     */
    public final ShuffledAddresses lookupAddresses(AddressTracker tracker, DnsName name) throws IOException {
        ArrayList<InetAddress> ips4 = new ArrayList<InetAddress>(8);
        ArrayList<InetAddress> ips6 = new ArrayList<InetAddress>(8);

        int mode = this.mode;
        Random sr = secureRandom;
        // The isSuccessKind predicate on mode gates the A lookup, and isFailureKind gates the AAAA
        // lookup below; either, both or neither may run.
        if (ResultHelper.isSuccessKind(mode)) {
            DnsQuestion q = new DnsQuestion(name, DnsRecord.RecordType.A);
            DnsMessage.MessageBuilder mb = new DnsMessage.MessageBuilder();
            mb.opcode = DnsMessage.Opcode.QUERY;
            mb.responseCode = DnsMessage.Rcode.NO_ERROR;
            mb.deadline = -1L;
            (mb.questions = new ArrayList<DnsQuestion>(1)).add(q);
            // DNS ids are 16 bits, so the secure random int is masked to 0–65535; e.g. -1 becomes
            // 65535.
            mb.id = sr.nextInt() & 0xFFFF;

            // The builder passes through prepareRequest before it becomes the message resolved
            // with the shared tracker.
            DnsMessage request = new DnsMessage(prepareRequest(mb));
            ResolveResult result = resolveWithFallback(tracker, request);
            DnsMessage message = null;
            if (result != null) {
                message = result.response;
            }

            // A null result leaves this family empty instead of failing the lookup.
            if (message != null) {
                for (DnsRecord route : message.answers) {
                    if (route.matches(q)) {
                        Ipv4Record a = (Ipv4Record) route.data;

                        try {
                            ips4.add(InetAddress.getByAddress(name.text, a.address.clone()));
                        } catch (UnknownHostException e) {
                            Helper.rethrow(e);
                            return null;
                        }
                    } else if (route.type == DnsRecord.RecordType.CNAME) {
                        // A CNAME for the looked-up name restarts the lookup at its target and
                        // discards the addresses gathered so far, skipping the AAAA phase.
                        if (route.name.equals(name)) {
                            CnameRecord cn = (CnameRecord) route.data;
                            return lookupAddresses(tracker, cn.target);
                        }
                    }
                }
            }
        }
        if (ResultHelper.isFailureKind(mode)) {
            DnsQuestion q = new DnsQuestion(name, DnsRecord.RecordType.AAAA);
            DnsMessage.MessageBuilder mb = new DnsMessage.MessageBuilder();
            mb.opcode = DnsMessage.Opcode.QUERY;
            mb.responseCode = DnsMessage.Rcode.NO_ERROR;
            mb.deadline = -1L;
            (mb.questions = new ArrayList<DnsQuestion>(1)).add(q);
            mb.id = sr.nextInt() & 0xFFFF;

            DnsMessage request = new DnsMessage(prepareRequest(mb));
            ResolveResult result = resolveWithFallback(tracker, request);
            DnsMessage message = null;
            if (result != null) {
                message = result.response;
            }

            if (message != null) {
                for (DnsRecord route : message.answers) {
                    if (route.matches(q)) {
                        Ipv6Record aaaa = (Ipv6Record) route.data;

                        try {
                            ips6.add(InetAddress.getByAddress(name.text, aaaa.address.clone()));
                        } catch (UnknownHostException e) {
                            Helper.rethrow(e);
                            return null;
                        }
                    } else if (route.type == DnsRecord.RecordType.CNAME) {
                        if (route.name.equals(name)) {
                            CnameRecord cn = (CnameRecord) route.data;
                            return lookupAddresses(tracker, cn.target);
                        }
                    }
                }
            }
        }

        // The shuffle uses the random field, while secureRandom supplies only the message ids.
        return new ShuffledAddresses(ips4, ips6, random);
    }

    public static final class ShuffledAddresses {
        public final List<InetAddress> addresses;

        public ShuffledAddresses(ArrayList<InetAddress> addrs4,
                                 ArrayList<InetAddress> addrs6, Random random) {
            // Follows the same ordering as the glue handling in queryServer but reads globalMode;
            // e.g. index 2 with two IPv4 and one IPv6 address gives three entries, IPv4 first.
            int mode = globalMode;
            int available;
            switch (Logger2.toIndex(mode)) {
                case 0:
                    available = addrs4.size();
                    break;
                case 1:
                    available = addrs6.size();
                    break;
                default:
                    available = addrs4.size() + addrs6.size();
            }

            // The list is empty when the families counted for the mode have no addresses, even if
            // the other family has some.
            if (available == 0) {
                addresses = Collections.emptyList();
                return;
            }

            boolean prefer4 = ResultHelper.isSuccessKind(mode);
            boolean prefer6 = ResultHelper.isFailureKind(mode);

            if (prefer4) {
                Collections.shuffle(addrs4, random);
            }
            if (prefer6) {
                Collections.shuffle(addrs6, random);
            }

            List<InetAddress> result = new ArrayList<InetAddress>(available);
            result.addAll(addrs4);
            result.addAll(addrs6);
            addresses = Collections.unmodifiableList(result);
        }
    }

}
