/* Stand-in for Guava's ImmutableList.Builder: collects entries, build() gives an unchangeable list of them. */
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableSequence {
    public static final class Builder<E> {
        private final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public List<E> build() {
            return new ArrayFixedList<E>(items.toArray());
        }
    }
}
