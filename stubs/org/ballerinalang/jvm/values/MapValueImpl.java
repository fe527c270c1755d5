/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mapping value of a type, keeping its fields in the order they were put.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    /**
     * This stub drops the type, unlike the runtime's MapValueImpl, which keeps it.
     */
    public MapValueImpl(BType type) {
    }

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    @Override
    public V put(K key, V value) {
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        validateFreezeStatus();
        return super.put(key, value);
    }

    /** Values here are never frozen, so every change is allowed. */
    protected void validateFreezeStatus() {
    }

    /** Applies the entries in order, so a later entry wins. */
    @SuppressWarnings("unchecked")
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        for (MappingInitialValueEntry entry : initialValues) {
            if (entry instanceof MappingInitialValueEntry.KeyValueEntry keyValue) {
                put((K) keyValue.key, (V) keyValue.value);
            } else {
                for (Map.Entry<?, ?> field : ((MappingInitialValueEntry.SpreadFieldEntry) entry).values.entrySet()) {
                    put((K) field.getKey(), (V) field.getValue());
                }
            }
        }
    }

    /** Iterates the values. */
    public IteratorValue getIterator() {
        return new IteratorValue(values().iterator());
    }
}
