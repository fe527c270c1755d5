/*
 * Public fields for two ObjectValues, an FPValue, an Object and one _syn0 boolean, plus an int
 * state starting at 0.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class createLetFunctionFrame {

    public ObjectValue _0;
    public FPValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public Object _6;
    public int state;

    public createLetFunctionFrame(
    ) {
    }

}
