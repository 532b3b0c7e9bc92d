/*
 * Callback that receives two byte arrays together once both are ready.
 */
package unnamed;

public interface KeyResultCallback {
    void onKeysReady(byte[] k1, byte[] k2);
}
