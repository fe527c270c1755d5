/*
 * Mutable record of one suspension: ObjectValue and function-pointer slots, two flags, several
 * strings and objects, and the int state to resume from.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InnerJoinFunction_initFrame {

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
}
