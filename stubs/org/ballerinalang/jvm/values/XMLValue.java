/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An xml sequence: its items are markup text.
 */
public class XMLValue {
    private final List<String> items;

    public XMLValue(String... items) {
        this.items = Arrays.asList(items);
    }

    public XMLValue concatenate(XMLValue other) {
        List<String> all = new ArrayList<>(items);
        all.addAll(other.items);
        return new XMLValue(all.toArray(new String[0]));
    }

    /** Iterates the items, each as a sequence of one. */
    public IteratorValue getIterator() {
        return new IteratorValue(items.stream().map(XMLValue::new).iterator());
    }

    @Override
    public String toString() {
        return String.join("", items);
    }
}
