/*
 * Fluent builder: each setter returns the builder for chaining, and build() produces the result.
 */
package unnamed;

public interface ConfigBuilder2 {
    ConfigBuilder2 setClock(FactorySource clock);

    ConfigBuilder2 setSource(RequestConfig source);

    Object build();
}
