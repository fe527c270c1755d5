/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * A stream value: its items come from the next method of its iterator object.
 */
public class StreamValue {
    private final ObjectValue iteratorObj;

    /**
     * The constraint is dropped in this stub, unlike the runtime, which keeps it.
     */
    public StreamValue(BType constraint, ObjectValue iteratorObj) {
        this.iteratorObj = iteratorObj;
    }

    public ObjectValue getIteratorObj() {
        return iteratorObj;
    }
}
