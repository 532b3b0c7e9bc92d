package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The base of the readers that a transport or program stream hands each elementary stream's
 * payload to (AudioFrameReader, AvcReader, DtsReader, NalUnitReader), with the track output they
 * write to in {@link #output}. A packet runs startPacket (packetStarted, seek(long, boolean)), then
 * consume (process) for each piece of payload, then packetFinished (flush); reset (seek()) drops
 * the parse state. Each reader overrides the names it knows, and the others lead to them.
 * The same base carries what WordDigest (a digest made under {@link #lock}), WeakScrollListener (a
 * weak reference to its view, attached to the view's observer) and CsiReporterTask (a task whose
 * work is {@link #j()}) take from it; the kind is the number their constructors give.
 */
public abstract class BaseReader implements Runnable {
    public final int kind;
    public final Object output;
    public final Object lock = new Object();
    public final Object viewReference;
    public final Object viewRef;
    private MessageDigest cachedDigest;

    public BaseReader(int kind) {
        this(kind, null);
    }

    public BaseReader(int kind, Object output) {
        this.kind = kind;
        this.output = output;
        this.viewReference = null;
        this.viewRef = null;
    }

    /** Keeps the view weakly; the caller attaches this to the view's observer. */
    public BaseReader(View view) {
        this.kind = 0;
        this.output = null;
        this.viewReference = new WeakReference<>(view);
        this.viewRef = this.viewReference;
    }

    /** Drops the parse state, as after a seek. */
    public void reset() {
        seek();
    }

    public void seek() {
    }

    /** A new payload unit starts at the given time. */
    public void startPacket(long timeUs, boolean dataAlignment) {
        packetStarted(timeUs, dataAlignment);
    }

    public void packetStarted(long timeUs, boolean dataAlignment) {
        seek(timeUs, dataAlignment);
    }

    public void seek(long timeUs, boolean dataAlignment) {
    }

    /** Reads a piece of the current payload unit. */
    public void consume(ByteBuffer2 data) {
        process(data);
    }

    public void process(ByteBuffer2 data) {
    }

    /** The current payload unit has ended. */
    public void packetFinished() {
        flush();
    }

    public void flush() {
    }

    public void release() {
    }

    /** Registers this with the observer of the view it keeps. */
    public void attach(ViewTreeObserver observer) {
    }

    public final void attachToObserver(ViewTreeObserver observer) {
        attach(observer);
    }

    /** The work of a task of this kind. */
    public void doWork() {
    }

    @Override
    public void run() {
        doWork();
    }

    /** An MD5 digest, made once and kept; null where the platform has none. */
    public MessageDigest newDigest() {
        synchronized (this.lock) {
            if (this.cachedDigest == null) {
                try {
                    this.cachedDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    return null;
                }
            }
            return this.cachedDigest;
        }
    }
}
