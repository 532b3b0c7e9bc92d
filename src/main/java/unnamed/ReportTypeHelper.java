/*
 * Groups stateless static helpers for arithmetic, string building, registry insertion and throwing
 * exceptions with composed messages. It also acts as one instance type that implements several
 * callback interfaces and keeps an int kind. The instance methods rank a codec, map an object
 * through an external call, and accept tag events.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import android.graphics.Insets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import jcifs.dcerpc.ndr.NdrException;

public final class ReportTypeHelper implements
        ListenerSet2.Action,
        IterationFinishedEvent,
        CodecRanking.Scorer,
        Mapper {

    public final int kind;

    public ReportTypeHelper(int kind) {
        this.kind = kind;
    }

    public ReportTypeHelper(Tag.Builder event, int value) {
        this.kind = 2;
    }

    public ReportTypeHelper(Tag.Builder event, String name, long first, long second) {
        this.kind = 3;
    }

    public static int hashCombine(int a, int b, int c, int d) {
        // Adds the first three values and passes the sum with d to MathUtils.scale; the int sum
        // can overflow and wrap before scaling.
        return MathUtils.scale(a + b + c, d);
    }

    public static int charAtOffset(int i, String str, int i2, int i3) {
        // Returns the char code at index i minus i2 plus i3; for 'c' (99) with i2 = 97 and i3 = 0
        // the result is 2. An index outside the string throws StringIndexOutOfBoundsException.
        return str.charAt(i) - i2 + i3;
    }

    public static int computeIndex(int priority, int shift, int base) {
        // Multiplies the tag size computed for priority by shift, then adds base.
        return ProtoSizeComputer.computeTagSize(priority) * shift + base;
    }

    public static int topInset(Insets insets) {
        return insets.top;
    }

    public static StringBuilder concat2(String p1, int p2, String p3, int p4, String p5) {
        // Appends the five parts in order, with the ints written as decimal text, so ("a", 1, "b",
        // 2, "c") gives a1b2c. The builder is returned rather than a string, so callers can keep
        // appending.
        return new StringBuilder(p1).append(p2).append(p3).append(p4).append(p5);
    }

    public static void register(int priority, int primaryEventId, ASN1ObjectIdentifier extensions, HashMap registry, Integer key) {
        // An existing entry for the same key is replaced, as HashMap.put does; the raw map does
        // not check key or value types.
        registry.put(key, new Registration(priority, primaryEventId, extensions));
    }

    public static void throwIllegalState(int stateId, String message) {
        // The id goes after the message, so (7, "bad state ") gives the message "bad state 7".
        String str = message + stateId;
        throw new IllegalStateException(str.toString());
    }

    public static void throwIllegalArgument(Object argument, String message) {
        String str = message + argument;
        throw new IllegalArgumentException(str.toString());
    }

    public static void throwNdrException(String message) throws NdrException {
        throw new NdrException(message);
    }

    public static void throwIOException(String tag, Object from, Object to) throws IOException {
        // The message reads tag, from, " to ", to in that order; for ("Move ", a, b) it is "Move a
        // to b".
        throw new IOException(new StringBuilder(tag).append(from).append((Object) " to ").append(to).toString());
    }

    public static void throwRuntime(String prefix, Object suffix, Throwable cause) {
        // The cause is passed on, so the original stack trace stays attached to the new exception.
        throw new RuntimeException(new StringBuilder(prefix).append(suffix).toString(), cause);
    }

    public static void addPair(String first, String second, ArrayList list) {
        list.add(new KotlinPair(first, second));
    }

    public static int sumOf(int a, int varVal, int b, int c) {
        // Adds the varint size of a to the three other values as they are.
        return ProtoSizeComputer.computeUInt32SizeNoTag(a) + varVal + b + c;
    }

    /**
     * Maps a crash report type name (e.g. "CRASH") to its int identifier.
     * A null or unknown name is reported as an error.
     */
    public static int parseReportType(String name) {
        // Null is handled first because a switch on a null string would throw
        // NullPointerException.
        if (name == null) {
            DispatchAdapter.throwNull("Name is null");
            return 0;
        }
        // Matching is exact and case-sensitive, so "crash" falls to the default branch.
        switch (name) {
            case "CRASH":
                return 1;
            case "NON_FATAL":
                return 2;
            case "FATAL":
                return 3;
            case "ERROR":
                return 4;
            case "WARNING":
                return 5;
            case "NOTICE":
                return 6;
            case "INFO":
                return 7;
            case "DEBUG":
                return 8;
            case "MINIDUMP":
                return 9;
            case "ANR":
                return 10;
            default:
                Preconditions4.fail("No enum constant ru.ok.tracer.crash.report.ReportType." + name);
                return 0;
        }
    }

    @Override
    public int rankCodec(Object obj) {
        // Codecs whose name starts with the checked prefix score 1 and all others score 0, so the
        // ranking favours that prefix.
        return ((com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.c3.u((com.applovin.impl.n5) obj);
    }

    @Override
    public void invoke(Object obj) {
        Tag tag = (Tag) obj;
        if (kind != 2) {
            tag.getClass();
        } else {
            tag.getClass();
        }
    }

    @Override
    public void onResult(Object obj, SparseBooleanSet booleanSet) {
        Tag tag = (Tag) obj;
    }
}
