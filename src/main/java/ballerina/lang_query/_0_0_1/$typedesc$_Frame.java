/*
 * Type descriptor whose instantiate builds a new $value$_Frame bound to this descriptor, runs
 * _Frame__init_ on it, then applies the caller's initial entries.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$_Frame extends TypedescValueImpl implements TypedescValue {

    /**
     * Hands the type and closure maps straight to TypedescValueImpl.
     */
    public $typedesc$_Frame(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] bInitialValueEntries) {
        $value$_Frame valueFrame = new $value$_Frame(this);
        // Init runs on the given strand before any supplied entry is applied.
        $value$_Frame._Frame__init_(strand, valueFrame);
        // The cast throws ClassCastException unless the array's runtime type is
        // MappingInitialValueEntry[].
        valueFrame.populateInitialValues((MappingInitialValueEntry[]) bInitialValueEntries);
        return valueFrame;
    }
}
