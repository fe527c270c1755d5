/*
 * Three public slots (an Object, an ObjectValue and a BString) plus an int state, and nothing
 * more.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _StreamPipeline_nextFrame {

    public Object _1;
    public ObjectValue _2;
    public BString _5;
    public int state;

    public _StreamPipeline_nextFrame(
    ) {
    }

}
