/*
 * Decides when the player keeps loading media and when playback may start. It compares the
 * buffered duration in LoadParams against fixed thresholds and checks allocation against a byte
 * target summed from the track selections. e() computes that target and passes it to the
 * allocator. c() remembers its last answer in isBuffering so loading continues through the middle
 * band. b, d and f clear that state, and d and f also reset the allocator under its lock.
 */
package unnamed;

/**
 * Load control implementation that uses simple
 * buffering thresholds to control when to start or continue playback.
 */
public final class BufferingLoadControl implements kz9 {

    public final vka allocator = new vka();
    /**
     * Below minBufferUs c() always asks to load and above maxBufferUs it stops; in between it
     * continues only an ongoing load while allocation is under target.
     */
    public long minBufferUs = 15000000L;
    public long maxBufferUs = 30000000L;
    /**
     * The buffered duration a() requires before playback; the rebuffer value applies when
     * params.loading is set.
     */
    public long bufferForPlaybackUs = 2500000L;
    public long bufferForPlaybackAfterRebufferUs = 5000000L;
    public int targetBufferSize;
    public boolean isBuffering;

    @Override
    public final boolean C1() {
        ExoLog.logWarning("LoadControl", "shouldContinuePreloading needs to be implemented when playlist preloading is enabled");
        return false;
    }

    @Override
    public final vka F1() {
        return this.allocator;
    }

    @Override
    public final long L() {
        return 0L;
    }

    @Override
    public final boolean a(LoadParams params) {
        // For example, with loading set and 3000000 buffered, 3000000 < 5000000 gives false; a
        // threshold of 0 or less always gives true.
        long threshold = params.loading ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        return threshold <= 0L || params.bufferedDurationUs >= threshold;
    }

    @Override
    public final void b(h7a playerId) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
    }

    @Override
    public final boolean c(LoadParams params) {
        long bufferedDuration = params.bufferedDurationUs;
        long maxUs = this.maxBufferUs;
        int bufferState;
        if (bufferedDuration > maxUs) {
            bufferState = 0; // over-buffered
        } else if (bufferedDuration < this.minBufferUs) {
            bufferState = 2; // under-buffered
        } else {
            bufferState = 1; // ideal
        }
        vka synchronizedAllocator = this.allocator;
        int totalAllocated;
        synchronized (synchronizedAllocator) {
            // The allocation total is read under the allocator's lock as its b field times 65536.
            totalAllocated = synchronizedAllocator.b * 65536;
        }
        int target = this.targetBufferSize;
        boolean shouldLoad = false;
        // A duration exactly equal to maxBufferUs falls in the middle band.
        if (bufferState == 2 || (bufferState == 1 && this.isBuffering && totalAllocated < target)) {
            shouldLoad = true;
        }
        // Stored so that the middle band only continues a load that is already running.
        this.isBuffering = shouldLoad;
        return shouldLoad;
    }

    @Override
    public final void d(h7a playerId) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
        vka synchronizedAllocator = this.allocator;
        synchronized (synchronizedAllocator) {
            synchronizedAllocator.a(0);
        }
    }

    @Override
    public final void e(LoadParams params, dka[] selections) {
        this.targetBufferSize = 0;
        for (hka selection : selections) {
            if (selection != null) {
                int current = this.targetBufferSize;
                int size;
                // Adds a fixed byte amount for each selection's type code; for example, codes 1
                // and 2 give 13107200 + 131072000 = 144179200.
                switch (selection.a().c) {
                    case 0:
                        size = 144310272;
                        break;
                    case 1:
                        size = 13107200;
                        break;
                    case 2:
                        size = 131072000;
                        break;
                    case 3:
                    case 5:
                    case 6:
                        size = 131072;
                        break;
                    default:
                        // An unlisted code returns before the allocator is updated.
                        o0.j();
                        return;
                }
                this.targetBufferSize = current + size;
            }
        }
        this.allocator.a(this.targetBufferSize);
    }

    @Override
    public final void f(h7a playerId) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
        vka synchronizedAllocator = this.allocator;
        synchronized (synchronizedAllocator) {
            synchronizedAllocator.a(0);
        }
    }

}
