/*
 * Keeps public Object, BString, boolean and ObjectValue slots plus an int state; nothing here
 * computes, checks or copies the values stored.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _NestedFromFunction_resetFrame {

    public Object _1;
    public Object _2;
    public Object _3;
    public BString _5;
    public Object _6;
    public Object _7;
    public BString _9;
    public Object _10;
    public BString _13;
    public boolean _14;
    public ObjectValue _16;
    public Object _18;
    public int state;

    public _NestedFromFunction_resetFrame(
    ) {
    }

}
