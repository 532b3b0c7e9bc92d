package unnamed;

public class IntBackedHolder extends Utils {
    public IntBackedHolder(int i) {
        super(i);
    }
}
