/*
 * Single-method interface: takes a string and returns a ResultCode.
 */
package unnamed;

public interface StringLoader {
	public ResultCode load(String str);
}
