package unnamed;

import android.content.Intent;

public final class StartActivityForResult extends i9 {
    @Override
    public final Intent a(Object input) {
        return (Intent) input;
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
