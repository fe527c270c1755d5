/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import java.util.Map;

/**
 * A mapping value.
 */
public interface MapValue<K, V> extends Map<K, V> {
}
