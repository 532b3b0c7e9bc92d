package unnamed;

/**
 * The reward that an ad response or a mediation callback names: its type (a) and amount (b).
 * ResultDispatcher turns it into the RewardItem that the ad service hands on.
 */
public final class b87 {
    public final String a;
    public final int b;

    public b87(String type, int amount) {
        this.a = type;
        this.b = amount;
    }
}
