/*
 * Opens the calendar event editor, prefilled from a CalendarEvent, when a dialog button is
 * clicked, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

public final class AddEventClickListener implements DialogInterface.OnClickListener {
   public final CalendarEvent event;

   public AddEventClickListener(CalendarEvent event) {
      this.event = event;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // An EDIT intent on the Events content URI asks a calendar app to create an event, with the
      // extras below as starting values.
      Intent intent = (new Intent("android.intent.action.EDIT")).setData(CalendarContract.Events.CONTENT_URI);
      CalendarEvent event = this.event;
      intent.putExtra("title", event.title);
      intent.putExtra("eventLocation", event.location);
      intent.putExtra("description", event.description);
      long beginTime = event.beginTime;
      // A value of -1 or less means the time is unset, so the extra is left out; a value of 0 is
      // still sent.
      if (beginTime > -1L) {
         intent.putExtra("beginTime", beginTime);
      }

      long endTime = event.endTime;
      if (endTime > -1L) {
         intent.putExtra("endTime", endTime);
      }

      // NEW_TASK is set because the launch goes through event.context, which need not be an
      // activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      CookieLogger logger = App.instance.logger;
      CookieLogger.launch(event.context, intent);
   }
}
