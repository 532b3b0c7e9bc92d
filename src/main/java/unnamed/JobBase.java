package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The job state machine under the coroutines (after kotlinx's JobSupport, kept to what the
 * subclasses and callers use). While incomplete the state is an Incomplete (new or active, maybe
 * cancelling with a root cause, maybe completing while children finish, with its handler nodes);
 * once complete it is the result value, or an Outcome for a failure or cancellation. Changes are
 * made under the job's lock; handlers run outside it.
 */
public abstract class JobBase extends ContextElementBase implements TaskHandle {
    public static final AtomicReferenceFieldUpdater parentHandleUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobBase.class, Object.class, "parentHandle");

    /** The handle this job holds on its parent (a ChildNode), null when it has none. */
    private volatile Object parentHandle;
    private volatile Object state;

    /** The state of a job that is not complete yet. */
    static final class Incomplete implements StatusProvider {
        boolean active;
        Throwable rootCause;
        boolean completing;
        boolean finishing;
        boolean cancellingNotified;
        Object proposedUpdate;
        final ArrayList<HandleNode> nodes = new ArrayList<>();

        Incomplete(boolean active) {
            this.active = active;
        }

        @Override
        public boolean isActive() {
            return active && rootCause == null;
        }

        /** Has no node list of that kind (kotlinx's Empty state answers none either). */
        @Override
        public AlwaysTrueResult getSession() {
            return null;
        }
    }

    public JobBase(boolean active) {
        super(TaskHandle.Creator.key);
        this.state = new Incomplete(active);
    }

    /** Attaches this job to its parent (none when parent is null), or cancels it if the parent is done. */
    public final void initParentJob(TaskHandle parent) {
        if (parent == null) {
            return;
        }
        parent.start();
        JobHandle handle;
        if (parent instanceof JobBase) {
            handle = ((JobBase) parent).attachChild(this);
        } else {
            handle = null;
        }
        parentHandle = handle;
        if (!(getState() instanceof Incomplete) && handle != null) {
            handle.dispose();
            parentHandle = null;
        }
    }

    public final Object getState() {
        return state;
    }

    @Override
    public final boolean isActive() {
        Object s = state;
        return s instanceof Incomplete && ((Incomplete) s).isActive();
    }

    @Override
    public final boolean start() {
        synchronized (this) {
            Object s = state;
            if (s instanceof Incomplete && !((Incomplete) s).active) {
                ((Incomplete) s).active = true;
                return true;
            }
            return false;
        }
    }

    // ---- hooks the subclasses override ----

    /** Whether a child's failure that cancels this job counts as handled here. */
    public boolean handlesException() {
        return true;
    }

    /** Whether cancelling completes the job at once (a job with no body of its own). */
    public boolean onCancelComplete() {
        return false;
    }

    /** A scope's coroutine hands its failure to its caller, not to its parent. */
    public boolean shouldHandleFailure() {
        return false;
    }

    /** Handles a failure that no parent took; true when handled. */
    public boolean onError(Throwable exception) {
        return false;
    }

    public void onCompletionException(kotlinx.coroutines.CompletionHandlerException exception) {
        throw exception;
    }

    public void onCompletionInternal(Object state) {
    }

    public String cancellationExceptionMessage() {
        return "Job was cancelled";
    }

    /** Runs once the job completed (after its children finished). */
    public void onComplete(Object state) {
    }

    /** Resumes whoever waits on this job, through its dispatcher. */
    public void completeInDispatcher(Object state) {
        onComplete(state);
    }

    /** Resumes whoever waits on this job, directly. */
    public void completeDirect(Object state) {
        completeInDispatcher(state);
    }

    /** Called when the job's own body ends and the job completed at once. */
    public void afterResume(Object state) {
        completeDirect(state);
    }

    // ---- cancellation ----

    @Override
    public final void cancel(CancellationException cause) {
        cancelImpl(cause != null ? cause : new CancellationException(cancellationExceptionMessage()));
    }

    public final void cancel(Throwable cause) {
        cancelImpl(cause);
    }

    /** A child's failure or cancellation: true when this job takes it (kotlinx's childCancelled). */
    public boolean accepts(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        return cancelImpl(cause) && handlesException();
    }

    /** The parent was cancelled: this job is cancelled with the parent's cause. */
    public final void parentCancelled(JobBase parent) {
        cancelImpl(parent.getCancellation());
    }

    @Override
    public final CancellationException getCancellation() {
        Object s = state;
        Throwable cause;
        if (s instanceof Incomplete) {
            cause = ((Incomplete) s).rootCause;
            if (cause == null) {
                throw new IllegalStateException("Job is still new or active: " + this);
            }
        } else if (s instanceof Outcome) {
            cause = ((Outcome) s).cause;
        } else {
            return new CancellationException(getClass().getSimpleName() + " has completed normally");
        }
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException wrapped = new CancellationException(cancellationExceptionMessage());
        wrapped.initCause(cause);
        return wrapped;
    }

    /** Starts cancelling with cause; false when the job was already complete. */
    final boolean cancelImpl(Throwable cause) {
        synchronized (this) {
            Object s = state;
            if (!(s instanceof Incomplete)) {
                return false;
            }
            Incomplete inc = (Incomplete) s;
            if (inc.rootCause != null) {
                return true;
            }
            inc.rootCause = cause;
        }
        notifyCancelling(cause);
        if (onCancelComplete()) {
            Object done = tryComplete(new Outcome(cause, false));
            if (done != Dispatch.COMPLETING_WAITING_CHILDREN && done != Dispatch.COMPLETING_ALREADY) {
                completeInDispatcher(done);
            }
        }
        return true;
    }

    /** The job has just started cancelling: its cancelling handlers (children too) are told, then its parent. */
    private void notifyCancelling(Throwable cause) {
        ArrayList<HandleNode> notify = new ArrayList<>();
        synchronized (this) {
            Object s = state;
            if (s instanceof Incomplete) {
                ((Incomplete) s).cancellingNotified = true;
                for (HandleNode node : ((Incomplete) s).nodes) {
                    if (node.onCancelling()) {
                        notify.add(node);
                    }
                }
            }
        }
        notifyNodes(notify, cause);
        cancelParent(cause);
    }

    /** Passes a failure to the parent; true when the parent (or the caller, for a scope) takes it. */
    private boolean cancelParent(Throwable cause) {
        if (shouldHandleFailure()) {
            return true;
        }
        boolean isCancellation = cause instanceof CancellationException;
        Object parent = parentHandle;
        if (!(parent instanceof ChildNode)) {
            return isCancellation;
        }
        return ((ChildNode) parent).childCancelled(cause) || isCancellation;
    }

    // ---- completion ----

    /**
     * Completes the job with its body's result: the final state, or
     * Dispatch.COMPLETING_WAITING_CHILDREN while children still run.
     */
    public final Object makeCompletingOnce(Object proposed) {
        Object result = tryComplete(proposed);
        if (result == Dispatch.COMPLETING_ALREADY) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
        }
        return result;
    }

    private Object tryComplete(Object proposed) {
        Throwable newCause = null;
        synchronized (this) {
            Object s = state;
            if (!(s instanceof Incomplete) || ((Incomplete) s).completing) {
                return Dispatch.COMPLETING_ALREADY;
            }
            Incomplete inc = (Incomplete) s;
            inc.completing = true;
            inc.proposedUpdate = proposed;
            if (proposed instanceof Outcome && inc.rootCause == null) {
                inc.rootCause = newCause = ((Outcome) proposed).cause;
            }
        }
        if (newCause != null) {
            notifyCancelling(newCause);
        }
        return finishIfChildrenDone();
    }

    /** Finishes a completing job once no child is incomplete, and returns its final state. */
    private Object finishIfChildrenDone() {
        Incomplete inc;
        Object finalState;
        ArrayList<HandleNode> nodes;
        synchronized (this) {
            Object s = state;
            if (!(s instanceof Incomplete)) {
                return Dispatch.COMPLETING_ALREADY;
            }
            inc = (Incomplete) s;
            if (inc.finishing) {
                return Dispatch.COMPLETING_WAITING_CHILDREN;
            }
            for (HandleNode node : inc.nodes) {
                if (node instanceof ChildNode && ((ChildNode) node).child instanceof JobBase
                        && ((JobBase) ((ChildNode) node).child).getState() instanceof Incomplete) {
                    return Dispatch.COMPLETING_WAITING_CHILDREN;
                }
            }
            inc.finishing = true;
            finalState = inc.rootCause != null && !(inc.proposedUpdate instanceof Outcome)
                    ? new Outcome(inc.rootCause, false)
                    : inc.proposedUpdate;
        }
        if (finalState instanceof Outcome) {
            Throwable cause = ((Outcome) finalState).cause;
            if (cancelParent(cause) || onError(cause)) {
                Outcome.HANDLED_UPDATER.compareAndSet(finalState, 0, 1);
            }
        }
        onCompletionInternal(finalState);
        synchronized (this) {
            state = finalState;
            nodes = new ArrayList<>(inc.nodes);
            inc.nodes.clear();
        }
        Object parent = parentHandle;
        if (parent instanceof JobHandle) {
            ((JobHandle) parent).dispose();
            parentHandle = null;
            if (parent instanceof ChildNode) {
                ((ChildNode) parent).job.childCompleted();
            }
        }
        Throwable cause = finalState instanceof Outcome ? ((Outcome) finalState).cause : null;
        ArrayList<HandleNode> remaining = new ArrayList<>();
        for (HandleNode node : nodes) {
            if (!(node instanceof ChildNode) && !(node.onCancelling() && inc.rootCause != null)) {
                remaining.add(node);
            }
        }
        notifyNodes(remaining, cause);
        return finalState;
    }

    /** A child completed: a job waiting for its children may finish now. */
    final void childCompleted() {
        boolean waiting;
        synchronized (this) {
            Object s = state;
            waiting = s instanceof Incomplete && ((Incomplete) s).completing;
        }
        if (waiting) {
            Object done = finishIfChildrenDone();
            if (done != Dispatch.COMPLETING_WAITING_CHILDREN && done != Dispatch.COMPLETING_ALREADY) {
                completeInDispatcher(done);
            }
        }
    }

    private void notifyNodes(ArrayList<HandleNode> nodes, Throwable cause) {
        kotlinx.coroutines.CompletionHandlerException failure = null;
        for (HandleNode node : nodes) {
            try {
                node.invoke(cause);
            } catch (Throwable t) {
                if (failure == null) {
                    failure = new kotlinx.coroutines.CompletionHandlerException("Exception in completion handler " + node + " for " + this, t);
                } else {
                    failure.addSuppressed(t);
                }
            }
        }
        if (failure != null) {
            onCompletionException(failure);
        }
    }

    // ---- handlers and children ----

    /** Installs node on this job; when the job is already done (or cancelling, for such a node) runs it now. */
    private JobHandle install(HandleNode node, boolean invokeImmediately) {
        node.job = this;
        Throwable cause;
        synchronized (this) {
            Object s = state;
            if (s instanceof Incomplete) {
                Incomplete inc = (Incomplete) s;
                if (inc.rootCause == null || !node.onCancelling() || !inc.cancellingNotified) {
                    inc.nodes.add(node);
                    return node;
                }
                inc.nodes.add(node);
                cause = inc.rootCause;
            } else {
                cause = s instanceof Outcome ? ((Outcome) s).cause : null;
            }
        }
        if (invokeImmediately) {
            node.invoke(cause);
        }
        return node;
    }

    final void removeNode(HandleNode node) {
        synchronized (this) {
            Object s = state;
            if (s instanceof Incomplete) {
                ((Incomplete) s).nodes.remove(node);
            }
        }
    }

    final JobHandle attachChild(JobBase child) {
        return install(new ChildNode(child), true);
    }

    @Override
    public final kotlinx.coroutines.ChildHandle attach(kotlinx.coroutines.ChildJob child) {
        return (ChildNode) install(new ChildNode(child), true);
    }

    @Override
    public final DisposableHandle schedule(boolean inline, boolean successfullyStarted, CompletionCallback block) {
        return install(new HandleNode() {
            @Override
            public boolean onCancelling() {
                return inline;
            }

            @Override
            public void invoke(Throwable cause) {
                block.invoke();
            }
        }, successfullyStarted);
    }

    @Override
    public String toString() {
        Object s = state;
        String name = s instanceof Incomplete
                ? (((Incomplete) s).rootCause != null ? "Cancelling" : ((Incomplete) s).active ? "Active" : "New")
                : s instanceof Outcome ? "Cancelled" : "Completed";
        return getClass().getSimpleName() + "{" + name + "}@" + Integer.toHexString(System.identityHashCode(this));
    }
}
