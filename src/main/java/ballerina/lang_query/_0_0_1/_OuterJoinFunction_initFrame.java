/*
 * Carries public Object, ObjectValue, FPValue and BString slots, two _syn booleans and an int
 * state; every field is public and non-final, so any class can read or overwrite it.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _OuterJoinFunction_initFrame {

    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public FPValue _3;
    public boolean _syn1;
    public BString _6;
    public BString _9;
    public Object _10;
    public Object _11;
    public BString _13;
    public Object _14;
    public Object _15;
    public BString _17;
    public int state;

    public _OuterJoinFunction_initFrame(
    ) {
    }

}
