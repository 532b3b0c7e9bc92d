/*
 * Single-method interface that supplies an AdComponentFactory.
 */
package unnamed;

public interface ExecutorProvider {
    AdComponentFactory createAdapter();
}
