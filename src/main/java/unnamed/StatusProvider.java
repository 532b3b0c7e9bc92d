/*
 * Reports whether something is active and exposes its session result.
 */
package unnamed;

public interface StatusProvider {

    boolean isActive();

    AlwaysTrueResult getSession();

}
