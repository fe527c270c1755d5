/*
 * Public slots for two Objects, a TypedescValue and two _syn flags, plus an int state; no logic is
 * attached.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.TypedescValue;

public class _StreamPipeline_$init$Frame {

    public Object _1;
    public Object _2;
    public boolean _syn0;
    public TypedescValue _3;
    public boolean _syn1;
    public int state;

    public _StreamPipeline_$init$Frame(
    ) {
    }

}
