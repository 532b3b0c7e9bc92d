/*
 * Runs versioned upgrade steps, picking from a fixed table those whose target version is above the
 * stored last version. Each table entry pairs a Migration, which holds its versions, a background
 * flag and a predicate, with a factory for its MigrationTask. runUpgrade runs the foreground
 * tasks, applies preferences after each one, then raises the stored version to at least a fixed
 * floor. onFirstRun handles a fresh install and then runs the background tasks. A failing task is
 * logged and does not stop the others.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MigrationRunner {

    public static final class Migration {
        public final int fromVersion;
        public final Action<Boolean> predicate;
        public final int toVersion;
        public final boolean background;

        /**
         * Background is true exactly when the 4 bit of flags is clear: flags 12 has that bit set
         * and gives false, while flags 8 lacks it and gives true.
         */
        public Migration(int fromVersion, int toVersion, int flags) {
            this(fromVersion, toVersion, (flags & 4) == 0, new DefaultValueSupplier2(24));
        }

        public Migration(int fromVersion, int toVersion, boolean background, Action<Boolean> predicate) {
            this.fromVersion = fromVersion;
            this.toVersion = toVersion;
            this.background = background;
            this.predicate = predicate;
        }
    }

    /**
     * Table order does not decide run order, because collectTasks sorts the selected entries by
     * fromVersion; the last two entries share the same version range and differ only in predicate
     * and task.
     */
    public final List<KotlinPair<Migration, Action<MigrationTask>>> actions = Arrays.asList(
            new KotlinPair<>(new Migration(0, 1070102, 12), new LazyValueSupplier(26)),
            new KotlinPair<>(new Migration(1070202, 1070105, 12), new SwitchSupplier(24)),
            new KotlinPair<>(new Migration(1070304, 1070401, 12), new ValueSupplier(0)),
            new KotlinPair<>(new Migration(1070401, 1070501, 8), new Factory(0)),
            new KotlinPair<>(new Migration(1070501, 1070502, 12), new FlagSupplier(23)),
            new KotlinPair<>(new Migration(1070502, 1070503, true, new ConstantSupplier(23)), new ProvisionFactory(26)),
            new KotlinPair<>(new Migration(1070502, 1070503, true, new ConfigSupplier(26)), new ValueProvider4(23))
    );

    // Tasks of the migrations newer than the stored version, ordered by their starting version.
    public final List<MigrationTask> collectTasks(boolean background) {
        long version = SettingsDefaults2.lastVersion.getVersion();
        // A stored version of 0 yields an empty list, so no migration in the table runs on a fresh
        // install.
        if (version == 0) {
            return EmptyList.instance;
        }
        Iterable collection = actions;
        ArrayList arrayList = new ArrayList();
        for (Object obj : collection) {
            Migration migration = (Migration) ((KotlinPair) obj).first;
            // An entry is kept only if its target is above the stored version, its background flag
            // matches the request and its predicate holds; the predicate is evaluated only when
            // the first two checks pass. With a stored version of 1070501, an entry ending at
            // 1070502 qualifies but one ending at 1070501 does not.
            if (migration.toVersion > version && migration.background == background && migration.predicate.invoke().booleanValue()) {
                arrayList.add(obj);
            }
        }
        // Tasks are created only after sorting, one per selected entry, so creation and run order
        // both follow ascending fromVersion.
        Iterable sortedWith = ListUtils.sortedWith(arrayList, new VersionComparator());
        ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(sortedWith, 10));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            arrayList2.add((MigrationTask) ((Action) ((KotlinPair) it.next()).second).invoke());
        }
        return arrayList2;
    }

    public final void runUpgrade() {
        try {
            // When the first-run key is absent, every entry of the tracking preferences is
            // imported into the settings store; any failure is logged and the migrations still
            // run.
            if (!Prefs.TrackingState.getPreferences().contains(Prefs.FIRST_RUN.key)) {
                SettingsStore.instance.importAll(Prefs.TrackingState.getPreferences().getAll());
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        for (MigrationTask migrationTask : collectTasks(false)) {
            try {
                migrationTask.migrate();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            // Preferences are applied after each task, including one that threw.
            SettingsApplier.applyPreferences(true);
        }
        Labels settingsRepository = SettingsDefaults2.lastVersion;
        // The stored version is only raised, never lowered: a value already at or above 1070601 is
        // left as it is.
        if (settingsRepository.getVersion() < 1070601) {
            settingsRepository.set((long) 1070601);
        }
    }

    public final void onFirstRun() {
        // Only when the stored version is 0 does this block set the install state to new if it has
        // no value and write the first-run key.
        if (SettingsDefaults2.lastVersion.getVersion() == 0) {
            Labels settingsRepository = SettingsDefaults2.installState;
            if (settingsRepository.getValue() == null) {
                settingsRepository.set("new");
            }
            Prefs.TrackingState prefsWrapper = Prefs.trackingState;
            SharedPreferences preferences = Prefs.TrackingState.getPreferences();
            if (!preferences.contains(Prefs.FIRST_RUN.key)) {
                XorStringTable.decode(4);
                // The first-run key is written only when missing, so a value that is already
                // stored is kept.
                Prefs.TrackingState.put(prefsWrapper, Prefs.FIRST_RUN, StringDecoder6.decode(1));
            }
        }
        // Background tasks are collected after the block above, and collectTasks returns an empty
        // list while the stored version is still 0, so no background task runs in that case.
        List<MigrationTask> migrations = collectTasks(true);
        if (!migrations.isEmpty()) {
            for (MigrationTask migrationTask : migrations) {
                try {
                    migrationTask.migrate();
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
        }
    }
}
