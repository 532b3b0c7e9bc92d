package unnamed;

public interface StoreOwner {

    ResourceCache2 getStore();
}
