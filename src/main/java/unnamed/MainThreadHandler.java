/*
 * Handler on the main looper that holds its messages while paused and drops them once its activity
 * is collected. While paused, dispatchMessage pushes a copy of each message onto a stack.
 * setPaused(false) puts those copies back at the front of the queue. cancelRunnable removes a
 * runnable both from the held stack and from the looper queue.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

public final class MainThreadHandler extends Handler {
   /** A plain handler on the main looper, made on first use (DialogClickListener posts to it). */
   public static final SynchronizedLazyImpl<Handler> lazyHandler = new SynchronizedLazyImpl<>(() -> new Handler(Looper.getMainLooper()));
   /**
    * Weak, so a pending message does not keep a finished activity alive; once the activity is
    * collected, arriving messages are dropped without running.
    */
   public final WeakReference<Activity> activityRef;
   public boolean paused;

   /**
    * Copies of messages dispatched while paused, newest on top.
    */
   public final Stack<Message> pendingMessages = new Stack<>();

   public MainThreadHandler(Activity receiver) {
      super(Looper.getMainLooper());
      this.activityRef = new WeakReference<>(receiver);
   }

   public final void cancelRunnable(Runnable runnable) {
      if (runnable == null) {
         return;
      }

      Stack<Message> pending = this.pendingMessages;
      if (!pending.isEmpty()) {
         Collection<Message> matching = new ArrayList<>();
         Iterator<Message> iterator = pending.iterator();

         while (iterator.hasNext()) {
            Message message = iterator.next();
            // Held messages are made with Message.obtain, which keeps the callback, so they can be
            // matched by callback just like queued ones.
            if (Objects2.areEqual(message.getCallback(), runnable)) {
               matching.add(message);
            }
         }

         pending.removeAll(matching);
      }

      // Also clears posts still waiting in the looper queue; those have not been dispatched yet,
      // so they are not on the stack.
      this.removeCallbacks(runnable);
   }

   public final void setPaused(boolean value) {
      // Setting the same value again does nothing.
      if (this.paused == value) {
         return;
      }

      if (value) {
         this.paused = true;
      } else {
         this.paused = false;

         // Re-posts held messages; popping and sending each to the front keeps their original order.
         while (true) {
            value = this.pendingMessages.isEmpty();
            if (!value) {
               Stack<Message> pending = this.pendingMessages;
               Message message = pending.pop();
               this.sendMessageAtFrontOfQueue(message);
               continue;
            }

            break;
         }
      }
   }

   @Override
   public final void dispatchMessage(Message message) {
      if (this.paused) {
         // A copy is kept because the looper recycles the original message after dispatchMessage
         // returns.
         Message copy = Message.obtain(message);
         this.pendingMessages.push(copy);
      } else {
         try {
            Reference<Activity> ref = this.activityRef;
            if (ref != null && ref.get() != null) {
               Runnable callback = message.getCallback();
               if (callback != null) {
                  // Callbacks run directly here; other messages go to the base Handler dispatch.
                  callback.run();
                  return;
               }

               super.dispatchMessage(message);
            }
         } catch (Exception e) {
            // An exception from a message is logged and swallowed, so one failing task does not
            // crash the main thread.
            TaskUtils.logError(e, null);
         }
      }
   }
}
