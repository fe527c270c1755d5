/*
 * Offers public slots for maps, a type descriptor, objects, an array, strings, booleans and
 * several long counters, with an int state. With no methods, it enforces nothing about the values
 * stored in them.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _OuterJoinFunction_getNilFrameFrame {

    public MapValue _1;
    public MapValue _2;
    public boolean _syn0;
    public MapValue _3;
    public TypedescValue _4;
    public MapValue _6;
    public MapValue _9;
    public ObjectValue _10;
    public ObjectValue _13;
    public Object _14;
    public Object _18;
    public boolean _19;
    public ArrayValue _21;
    public MapValue _23;
    public BString _25;
    public Object _29;
    public boolean _30;
    public long _32;
    public Object _33;
    public Object _34;
    public MapValue _36;
    public long _38;
    public Object _39;
    public MapValue _40;
    public long _43;
    public BString _44;
    public Object _45;
    public Object _46;
    public long _49;
    public BString _50;
    public int state;

    /**
     * Assigns nothing, so the long fields start at 0, booleans at false and references at null.
     */
    public _OuterJoinFunction_getNilFrameFrame(
    ) {
    }

}
