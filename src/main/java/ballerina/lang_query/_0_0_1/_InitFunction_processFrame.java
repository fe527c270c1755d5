/*
 * Holds objects, strings, a flag, two MapValue slots and a TypedescValue between suspension and
 * resume, with the int state alongside. Nothing here validates or links the fields.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InitFunction_processFrame {

    public Object _1;
    public ObjectValue _2;
    public Object _4;
    public BString _6;
    public Object _7;
    public Object _10;
    public boolean _11;
    public MapValue _13;
    public TypedescValue _14;
    public MapValue _16;
    public int state;
}
