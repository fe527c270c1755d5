/*
 * Bundles public slots for untyped Objects, a function-pointer value (FPValue), several BStrings
 * and one boolean, with an int state; there is no code beyond the empty constructor.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.api.BString;

public class _NestedFromFunction_initFrame {

    public Object _1;
    public FPValue _2;
    public boolean _syn0;
    public Object _3;
    public Object _4;
    public BString _6;
    public Object _7;
    public Object _8;
    public BString _10;
    public Object _11;
    public Object _12;
    public BString _14;
    public BString _17;
    public int state;

    public _NestedFromFunction_initFrame(
    ) {
    }

}
