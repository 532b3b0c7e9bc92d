package unnamed;

import android.util.Log;

/** The log sink that SerialBase.forClass picks on Dalvik: debug lines go to the Android log, tagged with the class name. */
public final class DalvikLogSink extends SerialBase {
    public final String name;

    public DalvikLogSink(String name) {
        super(20);
        this.name = name;
    }

    @Override
    public final void setLabel(String message) {
        Log.d("isoparser", this.name + ":" + message);
    }
}
