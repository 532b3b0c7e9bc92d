package unnamed;

/** What a job keeps for the job it is attached to (its parent handle): it can be let go of. */
public interface JobHandle extends DisposableHandle {
}
