package unnamed;

/**
 * Being an interface field, DEFAULT_CONFIG is implicitly public static final and is built once.
 */
public interface ConstantsHolder4 {

  Crypto DEFAULT_CONFIG = new Crypto(29);
}
