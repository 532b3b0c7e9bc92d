/*
 * Runs MediaCodec work on the looper given to the handler. Message 1 queues a plain input buffer,
 * 2 queues a secure input buffer under a shared static lock, 3 opens the holder's lock, and 4
 * applies codec parameters. Codec RuntimeExceptions and unknown message codes are recorded into
 * the holder's pendingError through KvLog rather than thrown. The PendingBuffer carried by
 * messages 1 and 2 goes back to the shared static pool once the message is handled.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;

public final class CodecMessageHandler extends Handler {
  public final MediaCodecHolder holder;

  public CodecMessageHandler(MediaCodecHolder holder, Looper looper) {
    super(looper);
    this.holder = holder;
  }

  @Override
  public final void handleMessage(Message message) {
    PendingBuffer pda1 = null;
    MediaCodecHolder holder = this.holder;
    switch (message.what) {
      case 1: {
        pda1 = (PendingBuffer) message.obj;
        int index = pda1.index;
        int size = pda1.size;
        long timeUs = pda1.presentationTimeUs;
        int flags = pda1.flags;
        try {
          holder.codec.queueInputBuffer(index, 0, size, timeUs, flags);
        } catch (RuntimeException e) {
          KvLog.record(holder.pendingError, e);
        }
        break;
      }
      case 2: {
        pda1 = (PendingBuffer) message.obj;
        int index = pda1.index;
        MediaCodec.CryptoInfo cryptoInfo = pda1.cryptoInfo;
        long timeUs = pda1.presentationTimeUs;
        int flags = pda1.flags;
        try {
          Object lock = MediaCodecHolder.poolLock;
          // The secure queue call runs under MediaCodecHolder.poolLock, so it never overlaps other
          // code that holds that same lock.
          synchronized (lock) {
            holder.codec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
          }
        } catch (RuntimeException e) {
          KvLog.record(holder.pendingError, e);
        }
        break;
      }
      case 3: {
        // Returns before the pool step, because message 3 carries no buffer.
        holder.lock.open();
        return;
      }
      case 4: {
        Bundle bundle = (Bundle) message.obj;
        try {
          holder.codec.setParameters(bundle);
        } catch (RuntimeException e) {
          KvLog.record(holder.pendingError, e);
        }
        break;
      }

      default: {
        KvLog.record(holder.pendingError, new IllegalStateException(String.valueOf(message.what)));
      }
    }
    // pda1 is set only in cases 1 and 2, and it is returned to the pool even when the queue call
    // threw.
    if (pda1 != null) {
      ArrayDeque arrayDeque = MediaCodecHolder.pool;
      synchronized (arrayDeque) {
        arrayDeque.add(pda1);
        return;
      }
    }
  }
}
