/*
 * Parameter spec carrying no values, for APIs that require an AlgorithmParameterSpec.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class EmptyAlgorithmSpec implements AlgorithmParameterSpec {
}
