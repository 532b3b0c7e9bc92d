/*
 * Dependency node whose direction comes from the widget run: horizontal for an i62, vertical
 * otherwise.
 */
package unnamed;

import java.util.ArrayList;

public class ag1 extends id1 {
    public int m;

    public ag1(gj5 widgetRun) {
        super(widgetRun);
        if (widgetRun instanceof i62) {
            this.e = id1.a.HORIZONTAL_DIMENSION;
        } else {
            this.e = id1.a.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void d(int value) {
        // Only the first call stores the value and notifies each dependency, passing the
        // dependency to its own a; later calls do nothing.
        if (!this.j) {
            this.j = true;
            this.g = value;
            // Size is taken once; entries added while notifying are not visited
            ArrayList dependencies = this.k;
            int size = dependencies.size();
            for (int index = 0; index < size; index++) {
                ed1 dependency = (ed1) dependencies.get(index);
                dependency.a(dependency);
            }
        }
    }
}
