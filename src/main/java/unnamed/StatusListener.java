/*
 * Callback that receives a string together with a boolean status.
 */
package unnamed;

public interface StatusListener {
    void onResult(String str, boolean status);
}
