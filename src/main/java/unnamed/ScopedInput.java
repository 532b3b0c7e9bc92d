/*
 * An input that also exposes a stream format and an integer code.
 */
package unnamed;

public interface ScopedInput extends BaseInput {

  Format2 getStream();

  int getCode();
}
