package unnamed;

/** Work that starts asynchronously and hands back the future of its result. */
public interface AsyncCallable {
    ListenableFuture2 callAsync() throws Exception;
}
