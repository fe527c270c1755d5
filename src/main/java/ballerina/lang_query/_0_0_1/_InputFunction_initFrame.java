/*
 * Public slots for a function pointer, a flag, strings and objects, plus the resume state.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InputFunction_initFrame {

    public Object _1;
    public FPValue _2;
    public boolean _syn0;
    public BString _5;
    public Object _6;
    public Object _7;
    public BString _9;
    public int state;
}
