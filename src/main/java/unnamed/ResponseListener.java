/*
 * Callback that receives the requesting component together with its resulting media Timeline.
 */
package unnamed;

public interface ResponseListener {
    void onResponse(ManagedComponent requester, com.google.android.exoplayer2.Timeline result);
}
