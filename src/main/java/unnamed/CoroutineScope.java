package unnamed;

/** Something that coroutines are launched in: it gives the context they inherit. */
public interface CoroutineScope {
    ElementContext getContext();
}
