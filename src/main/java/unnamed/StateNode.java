/*
 * Thread state element exposing its latest context and able to copy itself.
 */
package unnamed;

public interface StateNode<S> extends ThreadStateElement<S>
{
    ElementContext getLatestState();
    
    StateNode<S> copyState();
}
