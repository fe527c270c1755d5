/*
 * Two ObjectValues, two Objects, a TypedescValue and two _syn flags, all public, with an int state
 * starting at 0.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class createPipelineFrame {

    public ObjectValue _0;
    public Object _1;
    public boolean _syn0;
    public TypedescValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public Object _8;
    public int state;

    public createPipelineFrame(
    ) {
    }

}
