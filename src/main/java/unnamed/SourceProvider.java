package unnamed;

/** Gives a data source for a kind of data (SourceFactory2 makes a new one from its factory each time). */
public interface SourceProvider {
    DataSource2 provide(int dataType);
}
