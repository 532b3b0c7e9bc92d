package unnamed;

public class BaseHandler {
    public void onEvent(Event2 aEvent) {
    }
}
