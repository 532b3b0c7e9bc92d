/*
 * Runs one of three channel actions chosen by kind. Kind 0 routes the channel edit through the
 * edit guard. Kind 2 runs that edit directly. Every other kind starts recording: it records from
 * after the program now on air when that program ends more than a minute from now, and otherwise
 * opens the recording dialog.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingManager;

public final class ChannelAction implements Action {
   public final int kind;
   public final Activity activity;
   public final Channel channel;

   public ChannelAction(Activity activity, Channel channel) {
      // Kind 0: the edit runs through the edit guard, which needs the activity.
      this.kind = 0;
      this.activity = activity;
      this.channel = channel;
   }

   public ChannelAction(Channel channel, Activity activity) {
      // Kind 1 takes the default branch in invoke, the recording path.
      this.kind = 1;
      this.channel = channel;
      this.activity = activity;
   }

   /** Kind 2 (TaskRunner11 kind 7, behind the edit guard): the channel's edit, as kind 0 hands the guard ChannelCallback(1). */
   public ChannelAction(int kind, Channel channel) {
      this.kind = kind;
      this.activity = null;
      this.channel = channel;
   }

   @Override
   public final Object invoke() {
        switch(this.kind) {
         case 0:
            ChannelManageDialog.EditGuard.runIfEditable(new ChannelCallback(1, this.channel), this.activity);
            return UnitObject.instance;
         case 2:
            return new ChannelCallback(1, this.channel).invoke();
         default:
            Channel channel = this.channel;
            Activity activity = this.activity;
            Analytics analytics = Analytics.instance;
            ChannelListManager manager = Analytics.channelListManager;
            ListItem lo = ChannelListManager.createGuideItem(manager, channel, false, 0L, 6);
            long now = System.currentTimeMillis();
            // The program must not be expired and must end more than 60,000 ms from now; with now
            // = 1,000,000 the end time must be above 1,060,000.
            if (!lo.isExpired() && lo.program.endTime > 60000 + now) {
               // The new recording starts at the program's end time plus the end padding, so the
               // current program's padding is not cut short.
               long startFrom = RecordingManager.getEndPaddingMillis() + lo.program.endTime;
               RecordingDialogs.checkRecordingConflicts(activity, channel, now, startFrom, new RecordingTask(startFrom, channel, lo, activity));
               return UnitObject.instance;
            }
           // When the current program is expired or ends within a minute, the recording dialog
           // opens instead of the conflict check.
           RecordingDialogs.openRecordingOrRecord(channel, activity);
           return UnitObject.instance;
      }
   }
}
