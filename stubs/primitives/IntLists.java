/* Stand-in for Guava's Ints.asList view: an int array seen as a List of Integers. */
package primitives;

import java.util.AbstractList;

public final class IntLists {
    public static final class ArrayView extends AbstractList<Integer> {
        private final int[] array;

        public ArrayView(int[] array) {
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            return array[index];
        }

        @Override
        public int size() {
            return array.length;
        }
    }
}
