/*
 * Typedesc of an anonymous record type, used by the init function's reset to build its error
 * detail; instantiate makes a $value$_anonType_9, initializes it and then copies in the given
 * entries.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$_anonType_9 extends TypedescValueImpl implements TypedescValue {

    public $typedesc$_anonType_9(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] bInitialValueEntries) {
        $value$_anonType_9 valueAnonType9 = new $value$_anonType_9(this);
        $value$_anonType_9.$anonType$9__init_(strand, valueAnonType9);
        // The array must hold MappingInitialValueEntry objects, as the reset's single
        // KeyValueEntry for MESSAGE does, or the cast throws.
        valueAnonType9.populateInitialValues((MappingInitialValueEntry[]) bInitialValueEntries);
        return valueAnonType9;
    }
}
