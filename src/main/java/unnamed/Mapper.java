package unnamed;

/** A function from one value to another, as a future's transform applies it to the result. */
public interface Mapper {
    Object apply(Object input);
}
