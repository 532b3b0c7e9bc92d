package unnamed;

import java.util.Locale;

/**
 * Action bound to a LiveHudController. Kind 0 updates the player's screen config with arguments 0
 * and 3 and returns Unit. Any other kind returns the display name of the player's screen with its
 * first character title-cased.
 */
public final class SettingsActionSupplier implements Action {
  public final int kind;
  public final studio.daldefen.ottnavigator.LiveHudController app;

  public SettingsActionSupplier(studio.daldefen.ottnavigator.LiveHudController app, int kind) {
    this.kind = kind;
    this.app = app;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    studio.daldefen.ottnavigator.LiveHudController app = this.app;
    switch (kind) {
      case 0: {
        studio.daldefen.ottnavigator.StreamConfig.update(app.playerState.screenConfig, 0, 3);
        return UnitObject.instance;
      }
      default: {
        String p1 = PlayerLayoutUtils.displayName(app.playerState.screenName);
        // An empty name is returned as is.
        if (p1.length() > 0) {
          // Capitalize the first character.
          StringBuilder sb = new StringBuilder();
          char charAt = p1.charAt(0);
          // A first character that is not lowercase is kept as a one-character string. It is
          // passed with the name and start index 1.
          p1 = StringJoiner.appendFrom(sb,
              Character.isLowerCase(charAt) ?
              CharUtils.titleCase(charAt, Locale.getDefault()) :
              String.valueOf(charAt), p1, 1);
        }
        return p1;
      }
    }
  }
}
