/*
 * Gathers small static string and exception helpers with one instance type that stands in for
 * several callback interfaces. The instance stores only classId: the int constructor takes it as
 * given, while the two analytics-event constructors ignore their arguments and set 2 or 1. Each
 * interface method does one fixed thing whatever classId holds.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.ApkChecksum;
import android.provider.Settings;

import com.ctc.wstx.exc.WstxIOException;

import java.io.IOException;
import java.util.ArrayList;

public final class MultiAdapter implements ListenerSet2.Consumer2, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, com.applovin.impl.sdk.m.d, com.applovin.impl.w3.b {
    public final int classId;

    public MultiAdapter(int i) {
        this.classId = i;
    }

    public MultiAdapter(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventInfo, com.google.android.exoplayer2.source.LoadEventInfo loadEventDetails, com.google.android.exoplayer2.source.MediaLoadData mediaLoadDetails) {
        this.classId = 2;
    }

    public MultiAdapter(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventInfo, String str, long j, long j2) {
        this.classId = 1;
    }

    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static ApkChecksum toApkChecksum(Object obj) {
        return (ApkChecksum) obj;
    }

    /**
     * Counts from the end: i of 1 gives the last element and i of size gives the first; 0 or more
     * than size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int i, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Joins the two strings, then the number, so (3, "a", "b") gives "ab3".
     */
    public static String concatWithNumber(int i, String str, String str2) {
        return str + str2 + i;
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Appends to the caller's builder, so sb still holds both strings after the call.
     */
    public static String appendBoth(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static void throwNullSubfield(int i, Object obj) {
        // obj must be non-null, since toString is called on it to build the message.
        String str = "Source subfield " + i + " is present but null: " + obj.toString();
        throw new IllegalStateException(str);
    }

    public static void throwRuntime(int i, String str) {
        String str2 = new StringBuilder(str).append(i).toString();
        throw new RuntimeException(str2);
    }

    public static void throwWstxIOException(IOException e) throws WstxIOException {
        throw new WstxIOException(e);
    }

    public static void throwMessageRuntime(String str) {
        throw new MessageRuntimeException(str);
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String str2 = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalArgumentException(str2);
    }

    /**
     * Passes str3 and the text str2 followed by str to Log3.log.
     */
    public static void writeConcatenated(String str, String str2, String str3) {
        Log3.log(str3, str2.concat(String.valueOf(str)));
    }

    public static void throwMessage(String str) throws MessageException {
        throw new MessageException(str);
    }

    @Override // unnamed.ListenerSet2.Consumer2
    public final void invoke(Object obj) {
        com.google.android.exoplayer2.analytics.AnalyticsListener listener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
        // Both branches only call getClass on the listener, which throws NullPointerException when
        // it is null and otherwise has no effect.
        switch (this.classId) {
            case 1:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override // DrmSessionManager.DrmSessionReference
    public void release() {
    }

    @Override // com.applovin.impl.w3.b
    public Object a(Object obj) {
        // The argument must be a Long; any other type throws ClassCastException before
        // com.applovin.impl.y3.b is reached.
        return com.applovin.impl.y3.b((Long) obj);
    }

    @Override // com.applovin.impl.sdk.m.d
    public String a(ContentResolver contentResolver, String str) {
        // Reads the named secure setting through the given resolver; Android returns null when the
        // setting is absent.
        return Settings.Secure.getString(contentResolver, str);
    }

    /** Reports an output buffer too short for a cipher's result. */
    public static void fail(String message) {
        throw new StreamException(message);
    }
}
