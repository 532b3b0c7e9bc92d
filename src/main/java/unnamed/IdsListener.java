package unnamed;

/** Told the ids of the items that a CacheOwner has just loaded (CallbackTask kind 1). */
public interface IdsListener {
    Object invoke(int[] ids);
}
