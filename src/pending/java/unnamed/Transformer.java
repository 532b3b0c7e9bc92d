package unnamed;

public interface Transformer {
    Element2 transform(Element2 element);
}
