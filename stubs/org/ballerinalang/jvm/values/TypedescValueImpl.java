/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * A type descriptor of a mapping type; it builds a plain mapping of that type.
 */
public class TypedescValueImpl implements TypedescValue {
    private final BType type;

    public TypedescValueImpl(BType type, MapValue[] closures) {
        this.type = type;
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        MapValueImpl<Object, Object> value = new MapValueImpl<>(type);
        value.populateInitialValues((MappingInitialValueEntry[]) initialValues);
        return value;
    }

    @Override
    public BType getDescribingType() {
        return type;
    }
}
