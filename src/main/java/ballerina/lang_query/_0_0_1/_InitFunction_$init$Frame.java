/*
 * Saved slots for two objects, two flags and a string, plus state.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.api.BString;

public class _InitFunction_$init$Frame {

    public Object _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public BString _5;
    public int state;
}
