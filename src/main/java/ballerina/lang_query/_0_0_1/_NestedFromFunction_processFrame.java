/*
 * Provides public storage for objects, maps, a type descriptor, a function pointer, strings and
 * several booleans, together with an int state. The class carries no behaviour: callers fill and
 * read the fields directly, so changing what one field holds means changing every reader and
 * writer of it as well.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _NestedFromFunction_processFrame {

    public Object _1;
    public ObjectValue _2;
    public Object _4;
    public BString _6;
    public FPValue _7;
    public BString _10;
    public Object _11;
    public BString _14;
    public Object _15;
    public BString _18;
    public boolean _19;
    public BString _25;
    public boolean _26;
    public Object _28;
    public MapValue _29;
    public boolean _33;
    public ObjectValue _36;
    public Object _38;
    public ObjectValue _40;
    public BString _43;
    public boolean _44;
    public boolean _45;
    public Object _51;
    public ObjectValue _53;
    public Object _55;
    public boolean _56;
    public MapValue _58;
    public TypedescValue _59;
    public MapValue _61;
    public MapValue _63;
    public boolean _66;
    public Object _67;
    public Object _71;
    public Object _72;
    public BString _74;
    public int state;

    /**
     * A new instance starts with every reference null.
     */
    public _NestedFromFunction_processFrame(
    ) {
    }

}
