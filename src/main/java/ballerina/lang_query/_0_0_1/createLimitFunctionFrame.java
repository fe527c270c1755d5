/*
 * Public slots for two ObjectValues, a long, an Object and a _syn0 flag, with an int state; the
 * long starts at 0.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;

public class createLimitFunctionFrame {

    public ObjectValue _0;
    public long _1;
    public boolean _syn0;
    public ObjectValue _2;
    public Object _6;
    public int state;

    public createLimitFunctionFrame(
    ) {
    }

}
