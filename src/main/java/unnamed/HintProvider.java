package unnamed;

/** A view that gives the hint of the text field inside it. */
public interface HintProvider {
    CharSequence getHint();
}
