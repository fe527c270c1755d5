/*
 * Holds public slots for four Objects, an ObjectValue, four BStrings, two TypedescValues, three
 * MapValues and a boolean, plus an int state. No code here ties one field to another, so each can
 * be set or cleared on its own without the class noticing.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _anonType_4_nextFrame {

    public Object _1;
    public ObjectValue _2;
    public BString _5;
    public Object _6;
    public boolean _9;
    public Object _11;
    public Object _13;
    public MapValue _14;
    public BString _16;
    public TypedescValue _18;
    public BString _20;
    public TypedescValue _21;
    public MapValue _22;
    public BString _23;
    public MapValue _25;
    public int state;

    public _anonType_4_nextFrame(
    ) {
    }

}
