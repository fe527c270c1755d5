/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BString;

/**
 * An error value; a panic throws it.
 */
public class ErrorValue extends RuntimeException {
    private final BString reason;
    private final Object details;

    public ErrorValue(BString reason, Object details) {
        super(reason.getValue());
        this.reason = reason;
        this.details = details;
    }

    public BString getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }
}
