package unnamed;

/** A dispatcher that runs each task at once on the calling thread; it never needs a dispatch. */
public final class DirectDispatcher extends TaskDispatcher {
    public static final DirectDispatcher INSTANCE = new DirectDispatcher();

    @Override
    public void dispatch(ElementContext context, Runnable block) {
        block.run();
    }
}
