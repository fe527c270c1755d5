/*
 * Frame with no methods, carrying an ObjectValue, a function pointer, strings, objects, a flag and
 * a MapValue, with the int state, across suspension.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InputFunction_processFrame {

    public Object _1;
    public ObjectValue _2;
    public Object _4;
    public BString _6;
    public FPValue _7;
    public BString _10;
    public Object _11;
    public boolean _14;
    public Object _16;
    public MapValue _17;
    public int state;
}
