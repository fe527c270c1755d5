/*
 * Holder for an object, an ObjectValue, a function pointer, two flags and the state.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class _InnerJoinFunction_$init$Frame {

    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public FPValue _3;
    public boolean _syn1;
    public int state;
}
