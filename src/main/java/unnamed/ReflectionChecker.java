package unnamed;

/**
 * The watched list's holder (ProgrammeRepository) under the name SwitchAction2 22 asks it by:
 * ReflectionChecker.INSTANCE.check is ProgrammeRepository.check.
 */
public final class ReflectionChecker {
    public static final ProgrammeRepository INSTANCE = ProgrammeRepository.INSTANCE;

    private ReflectionChecker() {
    }
}
