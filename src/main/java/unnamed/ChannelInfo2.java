package unnamed;

public class ChannelInfo2 extends android.app.Activity {
}
