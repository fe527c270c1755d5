/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * An entry of a mapping constructor: a key and its value, or a spread of another mapping.
 */
public abstract class MappingInitialValueEntry implements BInitialValueEntry {

    /** A key and its value. */
    public static class KeyValueEntry extends MappingInitialValueEntry {
        public final Object key;
        public final Object value;

        public KeyValueEntry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Every field of a mapping. */
    public static class SpreadFieldEntry extends MappingInitialValueEntry {
        public final MapValue<?, ?> values;

        public SpreadFieldEntry(MapValue<?, ?> values) {
            this.values = values;
        }
    }
}
