/*
 * Interface that turns a RequestSpec into a ConfigBuilder2 through its single create method.
 */
package unnamed;

public interface RequestFactory2 {
    ConfigBuilder2 create(RequestSpec requestData);
}
