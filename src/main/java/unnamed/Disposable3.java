package unnamed;

public interface Disposable3 {
    /**
     * With a single abstract method, this interface can be implemented by a lambda.
     */
    void dispose();
}
