/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import java.util.function.Function;

/**
 * A function value.
 */
public class FPValue<T, R> {
    private final Function<T, R> func;

    public FPValue(Function<T, R> func) {
        this.func = func;
    }

    public R call(T t) {
        return func.apply(t);
    }
}
