/*
 * Joins two element contexts while copying or merging their state elements, and finds the nearest
 * scope-state frame above a continuation. mergeContexts asks each side, through a fold with
 * ContextKeys.instance, whether it needs copying. If either side does, it folds the left side
 * element by element, copying its state nodes or merging them with a matching key on the right,
 * then appends what is left of the right side. findCallerFrame climbs the caller chain and
 * restores the scope state it finds with the given context and message.
 */
package unnamed;

public final class CoroutineContextsKt {
    /**
     * Each fold starts from FALSE, so an empty context never counts as needing a copy. When
     * neither side needs one, the two are simply added together.
     */
    public static final ElementContext mergeContexts(ElementContext left, ElementContext right, final boolean copyElements) {
        boolean leftNeedsCopy  = ((Boolean) left.fold(Boolean.FALSE, ContextKeys.instance)).booleanValue();
        boolean rightNeedsCopy = ((Boolean) right.fold(Boolean.FALSE, ContextKeys.instance)).booleanValue();

        if (!leftNeedsCopy && !rightNeedsCopy) {
            return left.plus(right);
        }

        // The holder lets ElementMerger remove matched keys from the right side during the fold.
        // Because of this, the right side appended at the end holds only keys the left side did
        // not match.
        final Holder<ElementContext> holder = new Holder<>();
        holder.value = right;

        // Copies or merges the state elements of the left context, removing matched keys from the right one
        final class ElementMerger extends kotlin.jvm.internal.Lambda implements BinaryFunction {
            public ElementMerger() {
                super(2);
            }

            @Override
            public final Object invoke(Object acc, Object element) {
                ElementContext accumulated = (ElementContext) acc;
                ElementContext.Element2 elem = (ElementContext.Element2) element;

                // Elements that are not state nodes pass through unchanged.
                if (!(elem instanceof StateNode)) {
                    return accumulated.plus(elem);
                }

                // Example: if the left side holds a state node with key K and the right side has
                // no K, the node is copied when copyElements is set and kept as is otherwise. If
                // the right side also has K, K is removed from the right side and the left node's
                // latest state is added instead.
                if (holder.value.get(elem.getKey()) == null) {
                    return accumulated.plus(copyElements ? ((StateNode) elem).copyState() : (StateNode) elem);
                } else {
                    holder.value = holder.value.minusKey(elem.getKey());
                    return accumulated.plus(((StateNode) elem).getLatestState());
                }
            }
        }

        // The fold starts from the empty context, so the result holds only what ElementMerger
        // adds.
        ElementContext result = left.fold(EmptyContext.instance, new ElementMerger());

        // The remaining right-side state nodes are copied only when the right side needs it.
        // Otherwise they are appended as they are.
        if (rightNeedsCopy) {
            holder.value = holder.value.fold(EmptyContext.instance, ContextElementReducer.INSTANCE);
        }

        // Right-side elements are added after the left-side ones.
        return result.plus(holder.value);
    }

    /**
     * A fold step that copies every state node and passes all other elements through. The single
     * shared INSTANCE has arity 2.
     */
    public static final class ContextElementReducer extends kotlin.jvm.internal.Lambda implements BinaryFunction {
        
        public static final ContextElementReducer INSTANCE = new ContextElementReducer(2);

        public ContextElementReducer(int arity) {
            super(arity);
        }

        @Override 
        public final Object invoke(Object acc, Object element) {
            ElementContext accumulated = (ElementContext) acc;
            ElementContext.Element2 elem = (ElementContext.Element2) element;

            if (elem instanceof StateNode) {
                return accumulated.plus(((StateNode) elem).copyState());
            }
            return accumulated.plus(elem);
        }
    }
    /**
     * Returns null unless cont is a CoroutineFrame and the context holds ThreadLocalKeys.KEY.
     */
    public static final ScopeState<?> findCallerFrame(final KtContinuation<?> cont, final ElementContext context, final Object message) {

        boolean isFrame = cont instanceof CoroutineFrame;

        if (!isFrame || context.get(ThreadLocalKeys.KEY) == null) {
            return null;
        }

        // Walk up the caller frames until a scope state is found
        CoroutineFrame current = (CoroutineFrame) cont;
        ScopeState<?> result = null;

        // The loop ends with no result at a ResumeOnceContinuation or at the top of the chain. It
        // ends with a result at the first caller that is a ScopeState. Only callers are tested, so
        // cont itself is never returned.
        while (true) {
            if (current instanceof ResumeOnceContinuation) {
                result = null;
                break;
            }

            CoroutineFrame callerFrame = current.getCallerFrame();
            if (callerFrame == null) {
                result = null;
                break;
            }

            if (callerFrame instanceof ScopeState) {
                result = (ScopeState<?>) callerFrame;
                break;
            }

            current = callerFrame;
        }

        // The found state is restored with the context and message before it is returned.
        if (result != null) {
            result.restore(context, message);
        }

        return result;
    }
}
