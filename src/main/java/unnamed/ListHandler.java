/*
 * Callback set that lets generic code treat items of type T and BuilderParent elements the same
 * way, from validation and merging through size measurement to writing on a CodedOutputWriter.
 */
package unnamed;

import java.io.IOException;

public interface ListHandler<T> {

    int hash(T item);

    boolean check(T item);

    void prepare(T item);

    void merge(BuilderParent item1, BuilderParent item2);

    int measure(BuilderParent element);

    void writeTo(T builderMessage, CodedOutputWriter writer) throws IOException;

    boolean sameAs(BuilderParent item1, BuilderParent item2);
}
