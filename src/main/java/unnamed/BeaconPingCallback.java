package unnamed;

/**
 * The result of one URL that BeaconDispatcher.fetchUrls resolves: the resolved URL is pinged at
 * once, or stored with its kind while the ad config buffers pings. It stood in BitBuffer as that
 * class's second kind (BitBuffer(BeaconDispatcher, int)); the QR code's bit buffer is the other.
 */
public final class BeaconPingCallback implements FutureCallback {
    public final BeaconDispatcher data;
    public final int size;

    public BeaconPingCallback(BeaconDispatcher beaconDispatcher, int i) {
        this.size = i;
        this.data = beaconDispatcher;
    }

    @Override
    public final void onMessage(Object obj) {
        String str = (String) obj;
        int i = this.size;
        BeaconDispatcher beaconDispatcher = this.data;
        ClockSource clockSource = beaconDispatcher.adConfig;
        boolean bufferPings = clockSource.bufferPings;
        if (!bufferPings) {
            Sender sender = beaconDispatcher.sender;
            String trackingTag = clockSource.trackingTag;
            EventLogger eventLogger = beaconDispatcher.requestParams;
            sender.send(str, trackingTag, eventLogger);
            return;
        }
        EventReporter pingRecorder = beaconDispatcher.eventReporter;
        String identifier = beaconDispatcher.clientInfo.requestId;
        pingRecorder.getClass();
        App.instance.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        PingStore pingDatabase = pingRecorder.store;
        pingDatabase.getClass();
        pingDatabase.submit(new StoreEventTask(pingDatabase, new TimedEntry(currentTimeMillis, i, identifier, str)));
    }

    @Override
    public final void onError(Throwable th) {
        App.instance.errorReporter.report("BufferingUrlPinger.attributionReportingManager", th);
    }
}
