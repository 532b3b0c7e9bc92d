package unnamed;

/** Common base of the small value holders (a rectangle of floats, a state that is always active). */
public class BaseValue {
}
