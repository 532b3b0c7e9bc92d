package unnamed;

import java.util.ArrayList;

public final class TokenState {
	public static final w0 colonMatcher = w0.w(new CharRule(':'));
	public static final w0 starMatcher = w0.w(new CharRule('*'));
	public final ArrayList items = new ArrayList();
	public int index = 0;
	public int depth = 0;
}
