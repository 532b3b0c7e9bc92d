package unnamed;

/** A source of JCA security objects; BcProvider is the BouncyCastle one. */
public interface SecurityProvider {
}
