/*
 * Handles a dialog button by reporting the error "Operation denied by user." to the owning
 * CalendarEvent, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final CalendarEvent owner;

    public DenyClickListener(CalendarEvent calendarEvent) {
        this.owner = calendarEvent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.sendError("Operation denied by user.");
    }
}
