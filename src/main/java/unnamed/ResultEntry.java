package unnamed;

/** One entry of a list of results (NonNullFilter drops the null ones). */
public class ResultEntry {
}
