/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.types;

/**
 * A type, known by its name.
 */
public class BType {
    private final String name;

    public BType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
