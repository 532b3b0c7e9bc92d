package unnamed;

import java.util.Arrays;

public final class BitBuffer implements ResultCallback6 {
    public final int kind;
    public int size;
    public Object data;

    public void writeBit(boolean bit) {
        Object obj = this.data;
        if (this.size == ((int[]) obj).length * 8) {
            int[] words = (int[]) obj;
            this.data = Arrays.copyOf(words, words.length + 32);
        }
        if (bit) {
            Object obj2 = this.data;
            int[] words2 = (int[]) obj2;
            int i = this.size;
            words2[i / 8] = (128 >>> (i % 8)) | words2[i / 8];
        }
        this.size++;
    }

    @Override
    public final void onMessage(Object obj) {
        String str = (String) obj;
        int i = this.size;
        BeaconDispatcher beaconDispatcher = (BeaconDispatcher) this.data;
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
        String identifier = beaconDispatcher.clientInfo.clientId;
        pingRecorder.getClass();
        App.instance.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        EventStore pingDatabase = pingRecorder.store;
        pingDatabase.getClass();
        pingDatabase.submit(new StoreEventTask(pingDatabase, new TimedEntry(currentTimeMillis, i, identifier, str)));
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < this.size; i++) {
                    sb.append(((((int[]) this.data)[i / 8] >>> (7 - (i % 8))) & 1) == 1 ? '1' : '0');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BitBuffer() {
        this.kind = 0;
    }

    public final void writeBits(int value, int count) {
        for (int i = 0; i < count; i++) {
            writeBit(((value >>> ((count - i) - 1)) & 1) == 1);
        }
    }

    @Override
    public final void onError(Throwable th) {
        App.instance.errorReporter.report("BufferingUrlPinger.attributionReportingManager", th);
    }

    public BitBuffer(BeaconDispatcher beaconDispatcher, int i) {
        this.kind = 1;
        this.size = i;
        this.data = beaconDispatcher;
    }
}
