/*
 * Holds an object, a function pointer, a flag and state.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;

public class _InputFunction_$init$Frame {

    public Object _1;
    public FPValue _2;
    public boolean _syn0;
    public int state;
}
