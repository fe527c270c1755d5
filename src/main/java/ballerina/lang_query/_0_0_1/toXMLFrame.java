/*
 * Holds public, mutable slots of stream, map, string, array, long, boolean and XML types, with no
 * methods, so code using them must agree on each slot's meaning.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class toXMLFrame {
    /**
     * Starts at zero, Java's int default, because no constructor or initializer sets it.
     */
    public int state;
    public boolean _syn0;
    public Object _7;
    public StreamValue _1;
    public boolean _11;
    public Object _10;
    public MapValue _15;
    public Object _13;
    public BString _17;
    public Object _27;
    public boolean _18;
    public long _5;
    public ArrayValue _4;
    public XMLValue _2;
    public XMLValue _6;
    public XMLValue _0;
    public XMLValue _22;
    public XMLValue _24;
}
