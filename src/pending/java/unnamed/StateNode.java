package unnamed;

public interface StateNode<S> extends StateView<S>
{
    StateContext getLatestState();
    
    StateNode<S> copyState();
}
