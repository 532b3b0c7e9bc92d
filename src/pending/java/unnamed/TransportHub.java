package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The event transport of this app: each transport that it gives out keeps the events sent through
 * it on this machine, in the order they came, under the transport's name. Nothing leaves the
 * process.
 */
public final class TransportHub {
    private static volatile TransportHub instance;
    public final Context context;
    private final List<Sent> sent = Collections.synchronizedList(new ArrayList<>());

    private TransportHub(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (TransportHub.class) {
                if (instance == null) {
                    instance = new TransportHub(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportHub get() {
        TransportHub hub = instance;
        if (hub == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return hub;
    }

    public final Factory forDestination(TransportDestination destination) {
        return new Factory(destination);
    }

    /** The events sent so far through the transports of the given name. */
    public final List<pn> sentEvents(String name) {
        List<pn> events = new ArrayList<>();
        synchronized (sent) {
            for (Sent item : sent) {
                if (item.name.equals(name)) {
                    events.add(item.event);
                }
            }
        }
        return events;
    }

    public final class Factory {
        public final TransportDestination destination;

        Factory(TransportDestination destination) {
            this.destination = destination;
        }

        public final gv4 getTransport(String name, EncodingName encoding, gz transformer) {
            if (name == null || encoding == null) {
                throw new NullPointerException();
            }
            return event -> sent.add(new Sent(name, event));
        }
    }

    private static final class Sent {
        final String name;
        final pn event;

        Sent(String name, pn event) {
            this.name = name;
            this.event = event;
        }
    }
}
