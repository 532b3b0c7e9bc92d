/*
 * Turns a task input into a future. Kind 0 converts an ExecutionException into a failed future.
 * Any other kind packs a list of timing records into a message, Base64-encodes its bytes and
 * completes with that text.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.ExecutionException;

public final class TaskResultMapper implements unnamed.Converter3 {
   public final int kind;

   public TaskResultMapper(final int kind) {
      this.kind = kind;
   }

   @Override
   public final ListenableFuture2 convert(Object input) {
      switch(kind) {
         case 0: {
            Throwable error = (ExecutionException)input;
            // The cause is unwrapped so callers see the original failure; an exception without a
            // cause is passed on itself.
            return FutureUtils.failedFuture(error.getCause() != null ? error.getCause() : error);
         }
         default: {
            TimingRecordList records = (TimingRecordList)input;
            ListenableFuture2 result;
            if (records == null) {
               // A null list gives a payload holding an empty string rather than a failure.
               result = FutureUtils.completedFuture(new EncodedPayload("", 1));
            } else {
               BaseHolder return_builder = TimingReportMessage.newBuilder();
               for (TimingRecord source : records.records) {
                  BaseHolder return_entry_builder = TimingMessage.newBuilder();
                  int rdret_return_entry_status = source.status;
                  // copyOnWrite comes before each setter so the builder changes its own copy of
                  // the message.
                  return_entry_builder.copyOnWrite();
                  TimingMessage.setStatus((TimingMessage) return_entry_builder.instance, rdret_return_entry_status);
                  long rdr_return_entry_start = source.startTime;
                  return_entry_builder.copyOnWrite();
                  TimingMessage.setStartTime((TimingMessage) return_entry_builder.instance, rdr_return_entry_start);
                  long rdr_return_entry_end = source.endTime;
                  return_entry_builder.copyOnWrite();
                  TimingMessage.setEndTime((TimingMessage) return_entry_builder.instance, rdr_return_entry_end);
                  // Each record becomes one entry, with status, start and end copied as they are,
                  // and entries are added in list order.
                  TimingMessage entry = (TimingMessage) return_entry_builder.build();
                  return_builder.copyOnWrite();
                  TimingReportMessage.addTiming((TimingReportMessage) return_builder.instance, entry);
               }
               // No trailing '=', but line breaks are still inserted.
               String encoded = Base64.encodeToString(((TimingReportMessage) return_builder.build()).toByteArray(), Base64.NO_PADDING);
               result = FutureUtils.completedFuture(new EncodedPayload(encoded, 1));
            }
            return result;
         }
      }
   }
}
