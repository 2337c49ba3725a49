/* Stand-in for Guava's RegularImmutableList: an unchangeable list over an array. */
package collect;

public final class ArrayFixedList<E> extends FixedList<E> {
    public final int size;
    private final Object[] items;

    public ArrayFixedList(Object[] items) {
        this.items = items.clone();
        this.size = items.length;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
