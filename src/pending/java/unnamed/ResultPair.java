package unnamed;

public final class ResultPair {

    public final Outcome first;
    public final ServerResponse second;

    public ResultPair(Outcome outcome, ServerResponse response) {
        this.first = outcome;
        this.second = response;
    }
}
