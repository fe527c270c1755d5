/*
 * Stores working values in public fields: maps, two TypedescValue slots, an FPValue, objects,
 * strings and booleans, plus an int state. Nothing is encapsulated or validated, so the declared
 * field types are the only contract: a typed slot accepts only its declared type, while the Object
 * slots accept any value.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _OuterJoinFunction_processFrame {

    public Object _1;
    public FPValue _2;
    public BString _5;
    public ObjectValue _6;
    public Object _8;
    public BString _10;
    public ObjectValue _11;
    public BString _14;
    public Object _15;
    public BString _18;
    public boolean _19;
    public BString _25;
    public boolean _26;
    public Object _28;
    public boolean _31;
    public MapValue _33;
    public TypedescValue _34;
    public MapValue _36;
    public MapValue _38;
    public boolean _42;
    public boolean _43;
    public TypedescValue _44;
    public MapValue _46;
    public MapValue _49;
    public MapValue _51;
    public boolean _53;
    public Object _54;
    public Object _59;
    public BString _61;
    public Object _63;
    public int state;

    /**
     * Leaves every field at its default.
     */
    public _OuterJoinFunction_processFrame(
    ) {
    }

}
