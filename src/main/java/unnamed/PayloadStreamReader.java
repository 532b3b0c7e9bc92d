package unnamed;

/** ElementaryStreamReader under the name AvcStreamReader implements. */
public interface PayloadStreamReader extends ElementaryStreamReader {
}
