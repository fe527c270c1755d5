/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Makes error values.
 */
public class BallerinaErrors {

    public static ErrorValue createError(BString reason, MapValue detail) {
        return new ErrorValue(reason, detail);
    }

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(StringUtils.fromString("FutureCancelled"), null);
    }
}
