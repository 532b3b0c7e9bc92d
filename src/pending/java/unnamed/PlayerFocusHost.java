package unnamed; public class PlayerFocusHost {
  public static class Companion {}
  public static class FocusState {}
  public static class FocusTask {}
  public static class Listener {}
}
