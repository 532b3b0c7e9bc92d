/*
 * A deferred action for a channel shown in an activity, where the order of the constructor's
 * arguments sets the kind. Kind 0 opens the schedule-days recording dialog. Kind 1 builds the
 * channel's guide item. If the item has a program that is not already recorded, it checks the
 * padded time window for conflicts and passes a MultiAction to run as the follow-up.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

public final class ActivityAction4 implements Action {
    public final int kind;
    public final Activity activity;
    public final Channel item;

    public ActivityAction4(Activity activity, Channel item) {
        this.kind = 0;
        this.activity = activity;
        this.item = item;
    }

    public ActivityAction4(Channel item, Activity activity) {
        this.kind = 1;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(this.kind) {
            case 0: {
                RecordingDialogs.showScheduleDays(this.item, this.activity);
                return UnitObject.instance;
            }
            default: {
                Analytics.Companion.getClass();
                ListItem guideItem = ChannelListManager.createGuideItem(Analytics.store, this.item, true, 0L, 4);
                // The action ends with nothing scheduled when the guide item is empty, or when a
                // recording with this channel key already exists at the program's start.
                if(guideItem.isEmpty() || (RecordingRepository.findRecordingByStart(guideItem.program.startTime, this.item.channelKey) != null)) {
                    result = UnitObject.instance;
                }
                else {
                    long start = guideItem.program.startTime;
                    ThreadSafeCache recordings = RecordingManager.activeRecordings;
                    long preRoll = RecordingManager.getPreRollMillis();
                    long postRoll = RecordingManager.getPostRollMillis();
                    // The window is padded on both ends; for example, start 600000 with a pre-roll
                    // of 120000 is checked from 480000, and the end grows by the post-roll in the
                    // same way.
                    RecordingDialogs.checkRecordingConflicts(this.activity, this.item, start - preRoll, guideItem.program.endTime + postRoll, new MultiAction(this.activity, this.item, guideItem, 10));
                    result = UnitObject.instance;
                }

                return result;
            }
        }
    }
}
