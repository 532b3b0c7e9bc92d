package unnamed;

/**
 * The app's VOD item index under the name LauncherMenuController reads (vodIndex): GlobalContext's
 * stream repository, asked in IdLookupTask's form.
 */
public final class ContentRepository {
    public static final ContentRepository vodIndex = new ContentRepository();

    private ContentRepository() {
    }

    /** The VOD item with this id, or null when the repository holds none or none is set. */
    public VodItem findItem(String id) {
        StreamRepository repository = GlobalContext.repository;
        return repository != null ? repository.findItem(id, null) : null;
    }
}
