package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CallbackAdapterTest {

    /** An error answer goes to the delegate's failure; the form without a delegate (an answer function) takes it quietly. */
    @Test
    public void errorAnswerReachesDelegateOrIsTakenWithoutOne() {
        List<Object> seen = new ArrayList<>();
        new CallbackAdapter(new ResultCallback() {
            @Override
            public void onFailure(Throwable error) {
                seen.add(error.getMessage());
            }
        }).onError("timeout");
        assertEquals(List.of("timeout"), seen);

        new CallbackAdapter(8, (UnaryFunction<Object, Object>) answer -> seen.add(answer)).onError("timeout");
        assertEquals(1, seen.size());
    }
}
