/*
 * Implements three unrelated callbacks in one class, each reading first, second and third as
 * different types. accept sends a topic over a service connection and completes a task,
 * createRequest builds track selection definitions for one track group with a flag for tracks
 * within a pixel limit, and get builds an EventScheduler from three providers. Callers must supply
 * objects of the types that the method they use casts to.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestAdapter implements ResultConsumer, RemoteConsumer, Factory2 {
   public final Object first;
   public final Object second;
   public final Object third;

   public RequestAdapter(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public void accept(Object client, Object completionSource) throws RemoteException {
      ClientHolder clientHolder = (ClientHolder) this.first;
      ListenerOwner.Listener listener = (ListenerOwner.Listener) this.second;
      String topic = (String) this.third;
      ConnectionClient gmsClient = (ConnectionClient) client;
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
      Preconditions3.checkState("Not active connection", clientHolder.connectionState != 1);
      // With no listener nothing is sent, but the task still completes with a null result.
      if (listener != null) {
         SynchronousCallExecutor executor = (SynchronousCallExecutor) gmsClient.getService();
         Parcel parcel = executor.obtainParcel();
         parcel.writeString(topic);
         // The topic is the only content of the parcel, sent with transaction code 12.
         executor.transact(parcel, 12);
      }
      taskCompletionSource.setResult(null);
   }

   @Override
   public RegularArrayList createRequest(int index, TrackGroup2 group, int[] formatSupports) {
      TrackSelectionParams params = (TrackSelectionParams) this.first;
      int rendererSupport = ((int[]) this.third)[index];
      int maxWidth = params.firstLimit;
      int maxHeight = params.secondLimit;
      int maxPixels;
      // The pixel limit applies only when both bounds are set; otherwise every track passes.
      if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
         // Smallest format size that still fills the viewport, turned to match each format's orientation
         maxPixels = Integer.MAX_VALUE;
         for (int i = 0; i < group.length; i++) {
            Format2 format = group.formats[i];
            int width = format.width;
            int height = format.height;
            if (width > 0 && height > 0) {
               int viewHeight;
               int viewWidth;
               if ((width > height) != (maxWidth > maxHeight)) {
                  viewHeight = maxWidth;
                  viewWidth = maxHeight;
               } else {
                  viewWidth = maxWidth;
                  viewHeight = maxHeight;
               }
               int widthByViewHeight = width * viewHeight;
               int heightByViewWidth = height * viewWidth;
               Point point;
               // Scales the bounds to the format's aspect ratio, rounding up. Bounds 1280x720 and
               // a 1920x1080 format give point (1280, 720); that format reaches 98% of both sides,
               // so its 2073600 pixels become the limit, while a 640x360 format fails 640 >= 1254
               // and is not a candidate.
               if (widthByViewHeight >= heightByViewWidth) {
                  point = new Point(viewWidth, (heightByViewWidth + width - 1) / width);
               } else {
                  point = new Point((widthByViewHeight + height - 1) / height, viewHeight);
               }
               int formatWidth = format.width;
               int pixelCount = formatWidth * height;
               if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                  maxPixels = pixelCount;
               }
            }
         }
      } else {
         maxPixels = Integer.MAX_VALUE;
      }

      ListBuilder listBuilder = new ListBuilder();
      for (int track = 0; track < group.length; track++) {
         Format2 format = group.formats[track];
         int width = format.width;
         int height;
         int pixelCount;
         if (width != -1 && (height = format.height) != -1) {
            pixelCount = width * height;
         } else {
            pixelCount = -1;
         }
         // If no format qualified, maxPixels stays at Integer.MAX_VALUE and every track passes;
         // otherwise a track of unknown size fails.
         boolean isUnderLimit = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
         String language = (String) this.second;
         int formatSupport = formatSupports[track];
         listBuilder.add(new TrackSelectionDefinition(index, group, track, params, formatSupport, language, isUnderLimit));
      }
      return listBuilder.build();
   }

   @Override
   public Object get() {
      // Each call resolves the three providers again and returns a new EventScheduler.
      Context context = (Context) ((ValueProvider) this.first).get();
      EventStore eventStore = (EventStore) ((ValueProvider) this.second).get();
      Options options = (Options) ((Gf2mMath) this.third).get();
      return new EventScheduler(context, eventStore, options);
   }
}
