package unnamed;

public interface ResultSource<T> extends IoConsumer<T, Writer2> {
}
