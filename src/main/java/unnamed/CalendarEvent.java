package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: a creative's request to add a calendar event (title,
 * place, description, begin and end times, -1 when unset); an error is kept for the creative.
 */
public class CalendarEvent {
    public Context context;
    public String title;
    public String location;
    public String description;
    public long beginTime = -1L;
    public long endTime = -1L;
    public String error;

    public void sendError(String message) {
        error = message;
        AdsLogBase.debug(message);
    }
}
