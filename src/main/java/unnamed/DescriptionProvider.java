package unnamed;

public interface DescriptionProvider {
	String describe(Format3 format);
}
