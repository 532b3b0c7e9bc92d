/*
 * Joins iz6 and cz6 and narrows b to take a String.
 */
package unnamed;

public interface StringSink extends iz6, cz6 {
    @Override
    void b(String str);
}
