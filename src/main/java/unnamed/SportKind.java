package unnamed;

/**
 * The kinds of sport that the sports screen groups its events by, in the order of its filter row
 * and of the label tables in SportsScreen; OTHER takes the events of no known kind.
 */
public enum SportKind {
    FOOTBALL,
    HOCKEY,
    BASKETBALL,
    TENNIS,
    VOLLEYBALL,
    HANDBALL,
    COMBAT,
    MOTOR,
    AMERICAN_FOOTBALL,
    BASEBALL,
    RUGBY,
    CRICKET,
    GOLF,
    WINTER,
    OTHER
}
