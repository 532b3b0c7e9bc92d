package unnamed;

/**
 * The setting that LiveFragment reads before it reopens the last played channel: a value below
 * zero means the live screen starts without it. The key is the field's name (Prefs' rule); no
 * caller gives a default, so it is the plainest one.
 */
public final class CastService {
    public static final Prefs.Setting<Integer> resumeOption = new Prefs.Setting<>("resume_option", 0);

    private CastService() {
    }
}
