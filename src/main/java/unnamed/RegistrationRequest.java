package unnamed;

/** Which measurement registrations to delete (androidx DeletionRequest); the API call that takes it builds its own platform request. */
public final class RegistrationRequest {
}
