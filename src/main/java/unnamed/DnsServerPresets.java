/*
 * Holds fixed groups of resolver definitions and a helper that runs a set of tasks on an executor
 * and reports what they left behind. firstSuccessfulResult gives every task a FirstResultRunnable.
 * All the runnables share one result slot, one found flag, one single-count latch and one
 * remaining-task counter. The helper then blocks until the latch opens or the time limit passes,
 * and returns the slot and the flag as a pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsServerPresets {
    /**
     * Three groups of two DnsServer entries each, built with two different constructor shapes;
     * some entries leave their second URL null.
     */
    public static final List<List<DnsServer>> PRESETS = Arrays.asList(
        Arrays.asList(
            new DnsServer(
                Arrays.asList("1.1.1.1", "1.0.0.1", "2606:4700:4700::1111", "2606:4700:4700::1001"),
                true,
                "https://cloudflare-dns.com/dns-query",
                "https://cloudflare-dns.com/dns-query"
            ),
            new DnsServer(8, "https://dns.google/dns-query", "https://dns.google/resolve",
                Arrays.asList("8.8.8.8", "8.8.4.4", "2001:4860:4860::8888", "2001:4860:4860::8844"))
        ),
        Arrays.asList(
            new DnsServer(16, "https://dns10.quad9.net/dns-query", null,
                Arrays.asList("9.9.9.10", "149.112.112.10", "2620:fe::10", "2620:fe::fe:10")),
            new DnsServer(
                Arrays.asList("94.140.14.140", "94.140.14.141", "2a10:50c0::1:ff", "2a10:50c0::2:ff"),
                true,
                "https://unfiltered.adguard-dns.com/dns-query",
                "https://unfiltered.adguard-dns.com/resolve"
            )
        ),
        Arrays.asList(
            new DnsServer(8, "https://dns.nextdns.io/dns-query", "https://dns.nextdns.io/dns-query",
                Arrays.asList("45.90.28.0", "45.90.30.0", "2a07:a8c0::", "2a07:a8c1::")),
            new DnsServer(24, "https://freedns.controld.com/p0", null,
                Arrays.asList("76.76.2.0", "76.76.10.0", "2606:1a40::", "2606:1a40:1::"))
        )
    );

    // Runs every task on the executor and waits up to 4 seconds for the latch
    public static final KotlinPair firstSuccessfulResult(Executor executor, ArrayList tasks) {
        // An empty list returns (null, false) at once, without submitting anything or waiting.
        if (tasks.isEmpty()) {
            return new KotlinPair(null, false);
        }

        AtomicReference resultRef = new AtomicReference(null);
        AtomicBoolean foundValidResult = new AtomicBoolean(false);
        // A count of one means a single countDown releases the waiting caller.
        CountDownLatch latch = new CountDownLatch(1);
        // Starts at the number of tasks and is shared by every runnable.
        AtomicInteger remainingTasks = new AtomicInteger(tasks.size());

        Iterator it = tasks.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Each element must be an Action; a wrong element throws ClassCastException after the
            // earlier tasks were already submitted.
            FirstResultRunnable command = new FirstResultRunnable(
                resultRef,
                (Action) next,
                latch,
                remainingTasks,
                foundValidResult
            );
            executor.execute(command);
        }

        try {
            // The boolean result is ignored, so a timeout and an early release both lead to the
            // same read of the shared state; tasks still running are not cancelled here.
            latch.await(4000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The InterruptedException is rethrown as it is, not wrapped.
            throw DnsServerPresets.<RuntimeException>sneakyThrow(e);
        }

        return new KotlinPair(resultRef.get(), foundValidResult.get());
    }

    /**
     * Lets a checked exception escape without a throws clause: T is inferred as RuntimeException
     * at the call site, and the erased cast does nothing at runtime.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
