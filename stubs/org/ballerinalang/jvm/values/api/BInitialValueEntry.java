/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values.api;

/**
 * Marks an entry of a value constructor.
 */
public interface BInitialValueEntry {
}
