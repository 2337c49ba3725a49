/* Stand-in for Guava's ImmutableList: a list that cannot change. */
package collect;

import java.util.AbstractList;

public abstract class FixedList<E> extends AbstractList<E> {
}
