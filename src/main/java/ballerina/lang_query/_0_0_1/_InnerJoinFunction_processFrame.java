/*
 * Frame with the most varied slots of the join group: function pointer, ObjectValue, string,
 * boolean, MapValue and TypedescValue fields, all public. It keeps values across a strand
 * suspension.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InnerJoinFunction_processFrame {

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
    public boolean _46;
    public Object _47;
    public Object _52;
    public BString _54;
    public Object _56;
    /**
     * Starts at 0, the Java default, until a caller sets it.
     */
    public int state;
}
