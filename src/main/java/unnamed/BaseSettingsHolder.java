/*
 * Declares no members; all of its behaviour comes from AbstractTrackBase.
 */
package unnamed;

public final class BaseSettingsHolder extends AbstractTrackBase
{
}
