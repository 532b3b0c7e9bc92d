/*
 * Contract for recording MotionEvents, exposing signals and touch data as JSON, and resetting.
 */
package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface TouchSignalCollector
{

    public void recordTouch(MotionEvent motionEvent);

    public JSONObject getSignalsJson();

    public JSONObject getTouchDataJson();

    public void reset();
}
