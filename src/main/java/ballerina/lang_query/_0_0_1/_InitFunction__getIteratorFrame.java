/*
 * The largest frame here: it stores ObjectValue, ArrayValue, MapValue, XMLValue, TableValueImpl,
 * StreamValue and string slots side by side, so one holder can keep locals of several kinds
 * between suspension and resume. All fields are public and stay unset until assigned.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TableValueImpl;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InitFunction__getIteratorFrame {

    public ObjectValue _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public ArrayValue _6;
    public ObjectValue _8;
    public boolean _9;
    public Object _10;
    public MapValue _13;
    public ObjectValue _15;
    public boolean _16;
    public Object _17;
    public MapValue _20;
    public ObjectValue _22;
    public boolean _23;
    public Object _24;
    public BString _26;
    public boolean _29;
    public Object _30;
    public XMLValue _32;
    public boolean _35;
    public Object _36;
    public TableValueImpl _39;
    public ObjectValue _41;
    public boolean _42;
    public Object _43;
    public ObjectValue _46;
    public ObjectValue _48;
    public boolean _49;
    public BString _51;
    public StreamValue _53;
    public ObjectValue _55;
    /**
     * Kept as a plain int alongside the slots; the anon-type init routines use a field of the same
     * name to pick the switch case on resume.
     */
    public int state;
}
