/*
 * Keeps four BString slots, a StreamValue, a MapValue, several Objects and three booleans public,
 * with an int state; the class adds no checks, so stored values stay exactly as they were
 * assigned.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.api.BString;

public class toStringFrame {

    public BString _0;
    public StreamValue _1;
    public boolean _syn0;
    public BString _2;
    public Object _4;
    public Object _7;
    public boolean _8;
    public Object _10;
    public MapValue _12;
    public BString _14;
    public boolean _15;
    public BString _18;
    public Object _23;
    public int state;

    public toStringFrame(
    ) {
    }

}
