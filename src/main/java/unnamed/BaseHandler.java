/*
 * An event handler whose onEvent ignores the view model it receives, an empty default.
 */
package unnamed;

public class BaseHandler {
    public void onEvent(ViewModel viewModel) {
    }
}
