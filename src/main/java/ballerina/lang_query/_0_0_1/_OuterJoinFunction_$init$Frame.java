/*
 * Holds five public slots, among them an ObjectValue, an FPValue and two _syn flags, alongside an
 * int state.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class _OuterJoinFunction_$init$Frame {

    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public FPValue _3;
    public boolean _syn1;
    public int state;

    public _OuterJoinFunction_$init$Frame(
    ) {
    }

}
