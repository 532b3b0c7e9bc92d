/*
 * Single Runnable that dispatches on kind to one of many small jobs, casting target to the type
 * each job needs; a mismatched target fails with ClassCastException when run. Kind 0 drives a
 * per-frame callback loop. Kinds 1 to 6 act on views, a listener, a fragment and an ad view. Kind
 * 7 starts background work on a one-shot executor, and kind 8 writes a typed key-value map to a
 * file. The remaining kinds forward the target to applovin classes.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The target's frameHandler leads back to the owning FrameScheduler, whose
                // callback list is walked here.
                FrameScheduler frameScheduler = ((FrameScheduler) this.target).frameHandler.this$0;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList<FrameScheduler.TimedFrameItem> arrayList = frameScheduler.callbacks;
                // The clock is read twice: the first reading is the frame time passed to onFrame,
                // and the second is compared against delayed start times.
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i = 0; i < arrayList.size(); i++) {
                    FrameScheduler.TimedFrameItem item = arrayList.get(i);
                    // Null slots mark callbacks removed during a frame. They are skipped here and
                    // compacted below.
                    if (item != null) {
                        androidx.collection.SimpleArrayMap<FrameScheduler.TimedFrameItem, Long> timestampMap = frameScheduler.delayedStartTimes;
                        Long l = timestampMap.get(item);
                        // Items whose delayed start time has not yet been reached are skipped this frame
                        if (l != null) {
                            if (l.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            // A start time equal to now still waits one more frame. Example: with
                            // a start time of 1000, a clock reading of 1000 skips the item, while
                            // 1001 removes the entry and calls onFrame, so later frames call it
                            // without a delay check.
                            timestampMap.remove(item);
                        }
                        item.onFrame(uptimeMillis);
                    }
                }
                if (frameScheduler.listDirty) {
                    // Walks backwards so removing a slot does not shift indices that have not been
                    // visited yet.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (arrayList.get(size) == null) {
                            arrayList.remove(size);
                        }
                    }
                    // An emptied list reports idle, but only on API 33 and above.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        frameScheduler.idle.onIdle();
                    }
                    frameScheduler.listDirty = false;
                }
                // Re-posts the frame task for the next frame while any callbacks remain. An empty
                // list ends the loop until something posts it again.
                if (arrayList.size() > 0) {
                    FrameScheduler.ChoreographerHolder choreographerHolder = frameScheduler.choreographerHolder;
                    choreographerHolder.choreographer.postFrameCallback(new FrameCallbackRunnable(frameScheduler.frameTask));
                    return;
                }
                return;
            case 1:
                int i2 = CollapsingColumn.INITIAL_OFFSET;
                ((CollapsingColumn) this.target).requestLayout();
                return;
            case 2:
                ((ReadyListener) this.target).onReady(null);
                return;
            case 3:
                ((DpadRecyclerView) this.target).requestLayout();
                return;
            case 4:
                ((DpadListController) this.target).scrollToPosition(0);
                return;
            case 5:
                MaxAdViewImpl.p((MaxAdViewImpl) this.target);
                return;
            case 6:
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.target;
                if (vodLibraryFragment.isAttached() && vodLibraryFragment.lastVodTab != null) {
                    vodLibraryFragment.scrollToSelectedTab();
                }
                return;
            case 7:
                // With core size 0 and a keep-alive of 0 ms, one worker thread runs the task and
                // ends once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new DelayedTaskRunnable(6, (Context) this.target));
                return;
            case 8:
                TypedValueFile cacheEntry2 = (TypedValueFile) this.target;
                try {
                    // Map read from the lazily obtained AtomicReference, as returned by
                    // CollectionUtils.copyMap.
                    Map values = CollectionUtils.copyMap((Map) ((AtomicReference) cacheEntry2.cachedValues.getValue()).get());
                    File file = cacheEntry2.fileProvider.invoke();
                    DataOutputStream dataOutputStream2 = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
                    try {
                        // The file holds an int 1, then the entry count, then for each entry the
                        // UTF key, an int type tag and the value. The tags are String 1, Boolean
                        // 2, Integer 3, Long 4, Float 5 and Double 6. Example: {"a": true} writes
                        // 1, 1, "a", 2, true.
                        dataOutputStream2.writeInt(1);
                        dataOutputStream2.writeInt(values.size());
                        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                            dataOutputStream2.writeUTF((String) entry.getKey());
                            Object value = entry.getValue();
                            if (value instanceof Boolean) {
                                dataOutputStream2.writeInt(2);
                                dataOutputStream2.writeBoolean(((Boolean) value).booleanValue());
                            } else if (value instanceof Integer) {
                                dataOutputStream2.writeInt(3);
                                dataOutputStream2.writeInt(((Number) value).intValue());
                            } else if (value instanceof Long) {
                                dataOutputStream2.writeInt(4);
                                dataOutputStream2.writeLong(((Number) value).longValue());
                            } else if (value instanceof Float) {
                                dataOutputStream2.writeInt(5);
                                dataOutputStream2.writeFloat(((Number) value).floatValue());
                            } else if (value instanceof Double) {
                                dataOutputStream2.writeInt(6);
                                dataOutputStream2.writeDouble(((Number) value).doubleValue());
                            } else if (value instanceof String) {
                                dataOutputStream2.writeInt(1);
                                dataOutputStream2.writeUTF((String) value);
                            } else {
                                // Any other value type stops the write partway through the file.
                                throw new IllegalArgumentException("Write unknown type of value " + value);
                            }
                        }
                        UnitObject unitObject = UnitObject.instance;
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            // closeFinally closes the stream, keeping any close failure attached
                            // to th, before the original error is rethrown.
                            kotlin.io.CloseableKt.closeFinally(dataOutputStream2, th);
                            throw th2;
                        }
                    }
                    dataOutputStream2.close();
                } catch (Exception e) {
                    return;
                }
                return;
            case 9:
                // Kinds 9 and 10, and every value not matched above, pass the target to a static
                // method of the target's own class.
                com.applovin.impl.sdk.g.a((com.applovin.impl.sdk.g) this.target);
                return;
            case 10:
                com.applovin.impl.sdk.l.l((com.applovin.impl.sdk.l) this.target);
                return;
            default:
                com.applovin.impl.z1.C((com.applovin.impl.z1) this.target);
                return;
        }
    }
}
