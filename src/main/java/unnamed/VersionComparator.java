/*
 * Orders pairs whose first element is a Migration by ascending fromVersion; collectTasks uses it
 * to sort the selected migration entries.
 */
package unnamed;

import java.util.Comparator;

public final class VersionComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return BitOps.compareInts(((MigrationRunner.Migration) ((KotlinPair) obj1).first).fromVersion, ((MigrationRunner.Migration) ((KotlinPair) obj2).first).fromVersion);
    }
}
