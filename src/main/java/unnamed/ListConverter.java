package unnamed;

import java.util.List;

/**
 * Turns the string lists that a VOD JSON reader collects (actors, genres, directors, cast) into
 * the lists stored on the programme (MovieFieldParser; MultiActionFunction2's list reader is
 * handed one).
 */
public interface ListConverter {
    List<String> convert(List<String> items);
}
