/*
 * Scans a MediaFolder tree in parallel and collects media files into a shared list. Each task
 * lists one path, starts a new task on the shared executor for each subfolder, and adds matching
 * files while holding the list's lock. All tasks share one counter of unfinished tasks. The
 * counter must already include a task before that task runs, because each task's finally block
 * decrements it and only a result of exactly zero releases the latch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Recursive folder scanner. Each directory scan spawns child tasks
 * on the shared executor. A CountDownLatch tracks completion.
 */
public final class ScanTask implements Runnable {
   public final MediaFolder archive;
   public final ArrayList results;
   public final int depth;
   public final Holder errorHolder;
   public final ExecutorService executor;
   public final CountDownLatch doneLatch;
   public final AtomicInteger pendingCount;
   public final String path;

   public ScanTask(MediaFolder service, String path, int depth,
            ArrayList results, Holder errorHolder,
            AtomicInteger pendingCount, CountDownLatch doneLatch,
            ExecutorService executor) {
      this.archive = service;
      this.path = path;
      this.depth = depth;
      this.results = results;
      this.errorHolder = errorHolder;
      this.pendingCount = pendingCount;
      this.doneLatch = doneLatch;
      this.executor = executor;
   }

   @Override
   public final void run() {
      try {
         MediaFolder archive = this.archive;
         String path = this.path;

         try {
            Iterator<FileStat> iterator = archive.listEntries(path).iterator();

            while (iterator.hasNext()) {
               FileStat stat = iterator.next();
               Set<String> names = NfoLibraryTask.ignoredNames;
               if (NfoLibraryTask.FolderScanner.isIgnoredName(stat.name)) {
                  continue;
               }

               String childPath = stat.name;
               // The root path is empty, so its children keep bare names; below the root, path "a"
               // with child "b" becomes "a/b".
               if (path.length() != 0) {
                  childPath = path + "/" + childPath;
               }

               if (stat.directory) {
                  // Subfolders are followed only while depth is below 8, so with the root at depth
                  // 0, folders nine levels down are never listed.
                  if (this.depth < 8) {
                     int size;
                     // The size is read under the same lock that add uses, because other tasks
                     // append concurrently.
                     synchronized (this.results) {
                        size = this.results.size();
                     }

                     // Once 200000 results exist, no new subfolder tasks start. Tasks already
                     // running still add files, so the list can grow past that number.
                     if (size < 200000) {
                        // Incremented before execute, so the count cannot reach zero between this
                        // task finishing and the child starting.
                        this.pendingCount.incrementAndGet();
                        this.executor.execute(new ScanTask(this.archive, childPath, this.depth + 1, this.results, this.errorHolder, this.pendingCount, this.doneLatch, this.executor));
                     }
                  }
               } else if (NfoLibraryTask.FolderScanner.isMediaFile(stat.name)) {
                  synchronized (this.results) {
                     this.results.add(new FileEntry(childPath, stat.size, stat.modified));
                  }
               }
            }
         } catch (Exception e) {
            // Only a failure at the root path is recorded; a failing subfolder is skipped, but
            // entries added before the failure stay.
            if (path.length() == 0) {
               this.errorHolder.value = e;
            }

            SynchronizedLazy handlerDelegate = TaskUtils.mainHandler;
         }
      } finally {
         // Runs even when listing fails, so the count stays balanced and the waiting caller is
         // released.
         if (pendingCount.decrementAndGet() == 0) {
            doneLatch.countDown();
         }
      }
   }
}
