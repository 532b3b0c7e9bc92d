/*
 * Describes a named parameter by value provider, kind and optional attributes provider; equality
 * and hashing use the name alone.
 */
package unnamed;

import java.util.Map;

public final class ParameterSpec {
	public final String name;
	public final Action<String> valueProvider;
	public final ParameterKind kind;
	public final Action<Map<String, String>> attributes;

	/**
	 * Defaults to the Input kind with no attributes.
	 */
	public ParameterSpec(String name, Action valueProvider) {
		this(name, valueProvider, ParameterKind.Input, null);
	}

	public ParameterSpec(String name, Action<String> valueProvider, ParameterKind kind, Action<? extends Map<String, String>> attributes) {
		this.name = name;
		this.valueProvider = valueProvider;
		this.kind = kind;
		// Double cast lets the wildcard-typed map action fit the field.
		this.attributes = (Action<Map<String, String>>) (Action) attributes;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// A null argument gives a null class, so this returns false.
		Class cls = o != null ? o.getClass() : null;
		if (!ParameterSpec.class.equals(cls)) {
			return false;
		}
		ParameterSpec parameterSpec = (ParameterSpec) o;
		return Objects2.areEqual(this.name, parameterSpec.name);
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}
}
