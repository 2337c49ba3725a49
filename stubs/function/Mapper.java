/* Stand-in for Guava's Function (guess): maps one value to another. */
package function;

public interface Mapper {
    Object apply(Object input);
}
