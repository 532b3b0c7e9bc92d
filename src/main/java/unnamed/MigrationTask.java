package unnamed;

/**
 * One step of MigrationRunner: it brings the stored settings and data of an older version to the
 * form that a newer one reads. A failing step is logged and the next one still runs.
 */
public interface MigrationTask {
    void migrate() throws Exception;
}
