package unnamed;

/** Marks the parameters that a cipher, key generator or encoder is set up with. */
public interface Tagged {
}
