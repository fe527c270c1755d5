/*
 * Holds several long slots beside strings, an ObjectValue, objects and a flag, plus the int state;
 * it has no methods.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _LimitFunction_processFrame {

    public Object _1;
    public ObjectValue _2;
    public Object _4;
    public BString _6;
    public long _7;
    public BString _9;
    public long _10;
    public BString _12;
    public boolean _13;
    public Object _14;
    public long _17;
    public BString _19;
    public long _20;
    public long _21;
    public BString _23;
    public int state;
}
