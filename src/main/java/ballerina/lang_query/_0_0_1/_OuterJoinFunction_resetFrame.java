/*
 * Holds nine public slots of Object, BString, boolean and ObjectValue types next to an int state,
 * with only a do-nothing constructor.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _OuterJoinFunction_resetFrame {

    public Object _1;
    public Object _2;
    public Object _3;
    public BString _5;
    public Object _6;
    public BString _9;
    public boolean _10;
    public ObjectValue _12;
    public Object _14;
    public int state;

    public _OuterJoinFunction_resetFrame(
    ) {
    }

}
