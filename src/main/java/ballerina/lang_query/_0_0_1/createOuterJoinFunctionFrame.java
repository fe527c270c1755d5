/*
 * Three ObjectValues, an FPValue, an Object and two _syn booleans as public fields, with an int
 * state, none of them set at construction.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class createOuterJoinFunctionFrame {

    public ObjectValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public FPValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public Object _8;
    public int state;

    public createOuterJoinFunctionFrame(
    ) {
    }

}
