/*
 * Holds a fixed set of public, typed slots for runtime values: objects, maps, an array, strings,
 * XML, a table, a stream, errors and a type descriptor, each paired here and there with boolean
 * flags, plus an int state. It has no logic of its own, so whatever code writes and reads these
 * slots decides their meaning and the order they are filled.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TableValueImpl;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class _NestedFromFunction__getIteratorFrame {

    public ObjectValue _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public ArrayValue _6;
    public ObjectValue _8;
    public boolean _9;
    public MapValue _12;
    public ObjectValue _14;
    public boolean _15;
    public MapValue _18;
    public ObjectValue _20;
    public boolean _21;
    public BString _23;
    public boolean _26;
    public XMLValue _28;
    public boolean _31;
    public TableValueImpl _34;
    public ObjectValue _36;
    public boolean _37;
    public ObjectValue _40;
    public ObjectValue _42;
    public boolean _43;
    public StreamValue _46;
    public ObjectValue _48;
    public ErrorValue _49;
    public BString _50;
    public ErrorValue _51;
    public Object _52;
    public MapValue _53;
    public TypedescValue _54;
    public MapValue _55;
    public BString _56;
    public BString _57;
    public Object _58;
    /**
     * A plain int, so a fresh instance starts at 0; nothing in the class limits its range.
     */
    public int state;

    /**
     * The empty constructor leaves every slot at its Java default, null for references and false
     * for booleans, until a caller assigns it.
     */
    public _NestedFromFunction__getIteratorFrame(
    ) {
    }

}
