package unnamed;

public class ParentOwner {
}
