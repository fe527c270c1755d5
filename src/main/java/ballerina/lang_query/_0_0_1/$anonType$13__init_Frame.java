/*
 * No methods; the fields state, $__self and _1 start at 0 or null.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$13__init_Frame {
    public int state;
    public MapValue $__self;
    public Object _1;
}
