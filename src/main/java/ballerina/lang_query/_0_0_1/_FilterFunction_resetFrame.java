/*
 * Public-field frame storing object, string, flag and ObjectValue slots along with the state
 * index.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _FilterFunction_resetFrame {

    public Object _1;
    public Object _2;
    public BString _5;
    public boolean _6;
    public ObjectValue _8;
    public Object _10;
    public int state;
}
