package unnamed;

public interface StringLoader {
	public LoadedString load(String str);
}
