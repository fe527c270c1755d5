/*
 * Frame with long, flag, string and object slots plus two ErrorValue, two MapValue and one
 * TypedescValue entry. Longs default to 0 and references to null until a caller assigns them.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _LimitFunction_initFrame {

    public Object _1;
    public long _2;
    public boolean _syn0;
    public BString _5;
    public Object _6;
    public Object _7;
    public BString _9;
    public long _11;
    public boolean _12;
    public ErrorValue _13;
    public BString _14;
    public ErrorValue _15;
    public Object _16;
    public MapValue _17;
    public TypedescValue _18;
    public MapValue _19;
    public BString _20;
    public BString _21;
    public Object _22;
    public int state;
}
