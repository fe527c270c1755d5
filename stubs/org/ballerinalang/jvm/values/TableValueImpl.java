/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.types.BType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A table value: rows in order, no two with the same values of the key fields.
 */
public class TableValueImpl {
    private final String[] keyFieldNames;
    private final List<MapValue> rows = new ArrayList<>();
    private final Set<List<Object>> keys = new HashSet<>();

    public TableValueImpl(BType type, String... keyFieldNames) {
        this.keyFieldNames = keyFieldNames;
    }

    public void add(MapValue row) {
        List<Object> key = new ArrayList<>();
        for (String name : keyFieldNames) {
            key.add(row.get(StringUtils.fromString(name)));
        }
        if (keyFieldNames.length > 0 && !keys.add(key)) {
            throw BallerinaErrors.createError(StringUtils.fromString("KeyConstraintViolation"), null);
        }
        rows.add(row);
    }

    public int size() {
        return rows.size();
    }

    public IteratorValue getIterator() {
        return new IteratorValue(rows.iterator());
    }
}
