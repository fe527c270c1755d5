/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BString;

import java.util.Iterator;

/**
 * An iterator object over a Java iterator: next gives {value: item}, or nil at the end.
 */
public class IteratorValue extends AbstractObjectValue {
    private static final BType ITEM_TYPE = new BType("record {| any value; |}");
    private static final BString VALUE = StringUtils.fromString("value");
    private final Iterator<?> iterator;

    public IteratorValue(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        if (!"next".equals(funcName) || !iterator.hasNext()) {
            return null;
        }
        MapValueImpl<Object, Object> item = new MapValueImpl<>(ITEM_TYPE);
        item.put(VALUE, iterator.next());
        return item;
    }
}
