/*
 * Callback for completion, a result, or a failure with info.
 */
package unnamed;

public interface CallbackListener {

	void notifyCompleted();

	void notifyResult(ResponseResult response);

	void notifyFailed(ResponseInfoParcel info);

}
