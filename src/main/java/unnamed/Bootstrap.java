/*
 * Loading this class runs its static block, which constructs one instance and discards it.
 */
package unnamed;

@Deprecated
public final class Bootstrap extends BaseComponent {
    static {
        new Bootstrap();
    }
}
