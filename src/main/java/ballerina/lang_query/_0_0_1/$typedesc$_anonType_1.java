/*
 * Type descriptor whose instantiate builds a new $value$_anonType_1 bound to this descriptor, runs
 * $anonType$1__init_ on it, then applies the caller's initial entries.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$_anonType_1 extends TypedescValueImpl implements TypedescValue {

    /**
     * Hands the type and closure maps straight to TypedescValueImpl.
     */
    public $typedesc$_anonType_1(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] bInitialValueEntries) {
        $value$_anonType_1 valueAnonType1 = new $value$_anonType_1(this);
        // Init runs on the given strand before any supplied entry is applied.
        $value$_anonType_1.$anonType$1__init_(strand, valueAnonType1);
        // The cast throws ClassCastException unless the array's runtime type is
        // MappingInitialValueEntry[].
        valueAnonType1.populateInitialValues((MappingInitialValueEntry[]) bInitialValueEntries);
        return valueAnonType1;
    }
}
