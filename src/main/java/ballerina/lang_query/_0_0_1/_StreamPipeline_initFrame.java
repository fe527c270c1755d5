/*
 * Holds three Objects, a TypedescValue, two ObjectValues, two BStrings and two _syn flags as
 * public fields with an int state, none of them set by the constructor.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _StreamPipeline_initFrame {

    public Object _1;
    public Object _2;
    public boolean _syn0;
    public TypedescValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public ObjectValue _5;
    public Object _9;
    public BString _12;
    public BString _15;
    public int state;

    public _StreamPipeline_initFrame(
    ) {
    }

}
