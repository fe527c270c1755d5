/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.IteratorValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Makes string values and iterates them.
 */
public class StringUtils {

    public static BString fromString(String value) {
        return new Text(value);
    }

    /** One item a character, each a string. */
    public static IteratorValue getIterator(BString value) {
        return new IteratorValue(value.getValue().codePoints().mapToObj(c -> fromString(Character.toString(c))).iterator());
    }

    private record Text(String getValue) implements BString {
        @Override
        public String toString() {
            return getValue;
        }
    }
}
