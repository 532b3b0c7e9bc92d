package unnamed;

public interface ComponentProvider2 {
    AdSlotController get();
}
