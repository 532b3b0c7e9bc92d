/*
 * Single-method contract that supplies a GeneratedMessageLite from getSession.
 */
package unnamed;

public interface SessionProvider {
    GeneratedMessageLite getSession();
}
