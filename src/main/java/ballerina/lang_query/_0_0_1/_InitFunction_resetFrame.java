/*
 * Saved-state holder with slots for objects, strings, flags, two ErrorValue entries, two MapValue
 * entries and a TypedescValue. All fields are public and mutable.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InitFunction_resetFrame {

    public Object _1;
    public boolean _2;
    public BString _4;
    public Object _5;
    public ObjectValue _6;
    public Object _8;
    public BString _10;
    public ObjectValue _11;
    public BString _13;
    public ErrorValue _14;
    public BString _15;
    public ErrorValue _16;
    public Object _17;
    public MapValue _18;
    public TypedescValue _19;
    public MapValue _20;
    public BString _21;
    public BString _22;
    public Object _23;
    /**
     * Defaults to 0 until assigned.
     */
    public int state;
}
