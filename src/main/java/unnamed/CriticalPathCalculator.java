/*
 * Works out how far a chain of dependency nodes reaches from a starting node. findMinOffset and
 * findMaxOffset walk the dependencies recursively, adding each link's value to a running offset,
 * and return the smallest or largest offset met. The walk stops at nodes whose run is a StartNode
 * and skips links back into the same run. It crosses a run's full length when it reaches that
 * run's start (for the minimum) or its end (for the maximum).
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {
   public WidgetRun root;
   public ArrayList<WidgetRun> children;

   /**
    * Example: with offset 100, a run of length 30 and end.value 5, arriving at the run's start
    * gives letGo 70. Then 65, and whatever the walk from the end reaches from 70, compete for the
    * minimum.
    */
   public static long findMinOffset(DependencyNode node, long offset) {
      WidgetRun runs = node.run;
      ArrayList widgets = node.dependencies;
      if (runs instanceof StartNode) {
         return offset;
      } else {
         int count = widgets.size();
         long min = offset;

         for(int i = 0; i < count; ++i) {
            DependencyContext depend = (DependencyContext)widgets.get(i);
            if (depend instanceof DependencyNode) {
               DependencyNode child = (DependencyNode)depend;
               if (child.run != runs) {
                  min = Math.min(min, findMinOffset(child, child.value + offset));
               }
            }
         }

         DependencyNode start = runs.start;
         DependencyNode end = runs.end;
         if (node == start) {
            long letGo = offset - runs.getLength();
            min = Math.min(Math.min(min, findMinOffset(end, letGo)), letGo - end.value);
         }

         return min;
      }
   }

   /**
    * Mirror of findMinOffset: at a run's end the length is added, so offset 100 and length 30 walk
    * on from the start at 130 and also offer 130 minus start.value.
    */
   public static long findMaxOffset(DependencyNode node, long offset) {
      WidgetRun runs = node.run;
      ArrayList widgets = node.dependencies;
      if (runs instanceof StartNode) {
         return offset;
      } else {
         int count = widgets.size();
         long max = offset;

         for(int i = 0; i < count; ++i) {
            DependencyContext depend = (DependencyContext)widgets.get(i);
            if (depend instanceof DependencyNode) {
               DependencyNode child = (DependencyNode)depend;
               if (child.run != runs) {
                  max = Math.max(max, findMaxOffset(child, child.value + offset));
               }
            }
         }

         DependencyNode end = runs.end;
         DependencyNode start = runs.start;
         if (node == end) {
            long letGo = runs.getLength() + offset;
            max = Math.max(Math.max(max, findMaxOffset(start, letGo)), letGo - start.value);
         }

         return max;
      }
   }
}
