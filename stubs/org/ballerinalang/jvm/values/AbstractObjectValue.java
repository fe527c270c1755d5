/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BString;

import java.util.HashMap;
import java.util.Map;

/**
 * An object value that keeps its fields by name.
 */
public abstract class AbstractObjectValue implements ObjectValue {
    private final Map<BString, Object> fields = new HashMap<>();

    @Override
    public Object get(BString fieldName) {
        return fields.get(fieldName);
    }

    @Override
    public void set(BString fieldName, Object value) {
        fields.put(fieldName, value);
    }
}
