package unnamed;

/**
 * The value that one kind of player listener event carries beside its event time (ResourceUtils'
 * event lambda takes it). The code does not show which player value it is, and no caller reads it.
 */
public final class ParamHolder {
}
