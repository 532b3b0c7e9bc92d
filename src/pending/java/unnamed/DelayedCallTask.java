/*
 * A Kotlin function reference bound to a TaskScheduler: each invoke casts the receiver, calls its
 * run and returns the Unit object.
 */
package unnamed;

public final class DelayedCallTask extends kotlin.jvm.internal.FunctionReferenceImpl implements Action {

    @Override
    public final Object invoke() {
        TaskScheduler taskScheduler = (TaskScheduler) this.receiver;
        taskScheduler.run();
        return UnitObject.INSTANCE;
    }

    public DelayedCallTask(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

}
