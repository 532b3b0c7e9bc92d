/*
 * Supplies a fallback source for a channel. It asks the provider registered for the channel for a
 * title, and when there is one, it may show a one-time snackbar suggesting a codec change in the
 * picture-in-picture controller's activity. It then returns that title together with the channel.
 */
package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class CodecFallbackCallback implements Action {
    public final Channel channel;
    public final PipController pip;

    public CodecFallbackCallback(Channel channel, PipController pip) {
        this.channel = channel;
        this.pip = pip;
    }

    @Override
    public final Object invoke() {
        Channel channel = this.channel;
        BaseProvider provider = ProviderRegistry.findHandler(channel);
        String fallbackSource;
        // A channel with no registered provider yields null, which also skips the hint and the
        // flag below.
        if (provider != null) {
            fallbackSource = provider.getTitle(channel);
        } else {
            fallbackSource = null;
        }
        if (fallbackSource != null) {
            PipController pip = this.pip;
            // hint once that another codec may help when nothing plays
            if (!pip.codecHintShown && Prefs.codecMode.getValue() == 0) {
                PlayerActivity activity = pip.activity;
                String message = BaseApplication.instance.getString(appnovatica.stbp.R.string.change_codec_if_no_playback);
                Integer duration = 1500;
                UiUtils.showSnackbar(activity, message, duration);
            }
            // Set even when the snackbar was skipped because a codec mode other than 0 is chosen,
            // so the hint is offered at most once per controller.
            pip.codecHintShown = true;
        }
        if (fallbackSource == null) {
            return null;
        }
        return new ArchiveTriple<>(fallbackSource, channel, null);
    }
}
