package unnamed;

public interface CallbackListener {

	void onComplete();

	void onResult(ResultData resultData);

	void onResponse(ResponseInfoParcel responseInfoParcel);

}
