package unnamed;

import android.os.BaseBundle;

public final class RequestIdSetter implements BundleWriter {

    public final int type;
    public final String requestId;

    public RequestIdSetter(String requestId, int type) {
        this.requestId = requestId;
        this.type = type;
    }

    @Override
    public void setRequestId(Object bundleHolder) {
        ((BundleHolder) bundleHolder).extraBundle.putString("request_id", requestId);
    }

    @Override
    public void writeToBundle(Object bundleHolder) {
        BaseBundle bundle = ((BundleHolder) bundleHolder).mainBundle;
        bundle.putString("request_id", requestId);
        if (type == 2) {
            bundle.putInt("", 1);
        }
    }
}
