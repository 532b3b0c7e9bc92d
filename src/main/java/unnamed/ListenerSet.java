/*
 * Keeps listeners, each wrapped in a KeyedHolder, and delivers queued events to them on the thread
 * of the handler's looper, which assertThread checks when throwOnWrongThread is set. queueEvent
 * stores an event in pendingQueue, and flush moves pending events into queue and runs them in
 * order. release marks the set released, so later add calls are ignored, and reports each holder
 * still flagged before clearing the set.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
   public final ExoClock clock;
   public final SystemHandlerWrapper handler;
   public final IterationFinishedEvent invoker;
   public final CopyOnWriteArraySet listeners;
   public final ArrayDeque queue;
   public final ArrayDeque pendingQueue;
   public final Object lock;
   public final boolean throwOnWrongThread;
   public boolean released;

   public ListenerSet(Looper looper, ExoClock clock, IterationFinishedEvent invoker) {
      this(new CopyOnWriteArraySet(), looper, clock, invoker, true);
   }

   public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, ExoClock clock, IterationFinishedEvent callback, boolean throwOnWrongThread) {
      this.clock = clock;
      this.listeners = listeners;
      this.invoker = callback;
      this.lock = new Object();
      this.queue = new ArrayDeque();
      this.pendingQueue = new ArrayDeque();
      this.handler = clock.createHandler(looper, new ListenerSetCallback(this));
      this.throwOnWrongThread = throwOnWrongThread;
   }

   public final void add(Object listener) {
      // add does not check the thread, so the lock keeps it from racing with release setting
      // released.
      synchronized (this.lock) {
         if (!this.released) {
            this.listeners.add(new KeyedHolder(listener));
         }
      }
   }

   public final void flush() {
      this.assertThread();
      if (!this.pendingQueue.isEmpty()) {
         // A front-of-queue handler message is sent only when none is already waiting.
         if (!this.handler.hasMessages()) {
            SystemHandlerWrapper handler = this.handler;
            handler.sendAtFront(handler.obtainMessage(1));
         }

         // If queue was not empty, an outer flush further up the stack is already draining it.
         // This call only appends, so events keep their order and are not run twice.
         boolean isIdle = this.queue.isEmpty();
         this.queue.addAll(this.pendingQueue);
         this.pendingQueue.clear();
         if (isIdle) {
            while (!this.queue.isEmpty()) {
                ((Runnable)this.queue.peekFirst()).run();
                this.queue.removeFirst();
            }
         }
      }
   }

   public final void queueEvent(int eventType, Callback3 callbacks) {
      this.assertThread();
      // The listeners are copied now, so a listener added after queueing does not receive this
      // event.
      CopyOnWriteArraySet listeners = new CopyOnWriteArraySet(this.listeners);
      QueuedEvent event = new QueuedEvent(eventType, 0, listeners, callbacks);
      this.pendingQueue.add(event);
   }

   public final void release() {
      this.assertThread();
      Object lock = this.lock;
      synchronized (lock) {
         this.released = true;
      }

      Iterator iterator = this.listeners.iterator();
      while (iterator.hasNext()) {
          KeyedHolder value = (KeyedHolder)iterator.next();

          IterationFinishedEvent invoker = this.invoker;
          // Every holder gets flagA; only those with flagB set are reported to the invoker, once,
          // with flagB cleared first.
          value.flagA = true;
          if (value.flagB) {
              value.flagB = false;
              invoker.onResult(value.value, value.metadata.build());
          }
      }

      this.listeners.clear();
   }

   public final void assertThread() {
      if (this.throwOnWrongThread) {
         SharedUtils.checkValid(Thread.currentThread() == this.handler.handler.getLooper().getThread());
      }
   }
}
