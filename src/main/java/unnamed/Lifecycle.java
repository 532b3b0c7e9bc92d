/*
 * Callback contract for start, stop and destroy events; the interface itself imposes no call
 * order.
 */
package unnamed;

public interface Lifecycle {
	void onStart();

	void onStop();

	void onDestroy();
}
