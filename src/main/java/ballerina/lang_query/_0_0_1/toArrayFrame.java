/*
 * Holds public slots for a StreamValue, two ArrayValues, a long, a MapValue, a BString, several
 * Objects and four booleans (two of them _syn flags), plus an int state. The constructor assigns
 * nothing, so the long and the int start at 0 and both arrays start as null.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.api.BString;

public class toArrayFrame {

    public Object _0;
    public StreamValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public Object _3;
    public Object _6;
    public boolean _7;
    public Object _9;
    public ArrayValue _11;
    public long _12;
    public Object _13;
    public MapValue _14;
    public BString _16;
    public Object _17;
    public Object _20;
    public boolean _21;
    public int state;

    public toArrayFrame(
    ) {
    }

}
