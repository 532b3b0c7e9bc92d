package unnamed;

/** Makes the open helper of the database that DatabaseOptions describes. */
public interface OpenHelperFactory {
}
