/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values.api;

/**
 * A string value.
 */
public interface BString {
    String getValue();
}
