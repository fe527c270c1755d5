/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list value.
 */
public class ArrayValue {
    private final List<Object> values;

    public ArrayValue(Object... values) {
        this.values = new ArrayList<>(Arrays.asList(values));
    }

    public void append(Object value) {
        values.add(value);
    }

    public Object get(long index) {
        return values.get((int) index);
    }

    public int size() {
        return values.size();
    }

    public IteratorValue getIterator() {
        return new IteratorValue(values.iterator());
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
