/*
 * Keeps an Object, an FPValue and a _syn0 flag public, with an int state starting at 0.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.FPValue;

public class _SelectFunction_$init$Frame {

    public Object _1;
    public FPValue _2;
    public boolean _syn0;
    public int state;

    public _SelectFunction_$init$Frame(
    ) {
    }

}
