/*
 * Holds the same three fields the anon-type init routines save: the result, the map instance and
 * the state.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;

public class _Frame__init_Frame {

    public Object _1;
    public MapValue $__self;
    public int state;
}
