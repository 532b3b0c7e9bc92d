/*
 * A deferred action whose kind picks what invoke does with the three stored objects and the
 * timestamp. Kind 0 queues a one-item batch for a download source. Any other kind runs an account
 * step first and then a recording task for the given program and channel.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.recording.RecordingDialogs;

public final class ActionTask2 implements Action {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Comparable third;
   public final long timestamp;

   public ActionTask2(Object first, Object second, Comparable third, long timestamp, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Comparable third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            DownloadSource source = (DownloadSource) first;
            String title = (String) second;
            Uri uri = (Uri) third;
            // The title, URI and timestamp form a single triple, so the batch task always receives
            // a list of one item.
            List items = Collections.singletonList(new ArchiveTriple<>(title, uri, timestamp));
            ProgressReporter reporter = new ProgressReporter(source.listener);
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.schedule2(new BatchTask(items, reporter, source, 2));
            return UnitObject.instance;
         }
         default: {
            Activity activity = (Activity) first;
            ProgramEntry entry = (ProgramEntry) second;
            Channel channel = (Channel) third;
            // The recording task is built from the timestamp, channel, entry and activity, and is
            // passed to the account step to run afterwards.
            RecordingDialogs.ensureAccountThen(new RecordTask(timestamp, channel, entry, activity), activity);
            return UnitObject.instance;
         }
      }
   }
}
