/*
 * Public fields for two Objects, an ObjectValue and a BString, with an int state starting at 0.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _StreamPipeline_resetFrame {

    public Object _1;
    public ObjectValue _2;
    public BString _5;
    public Object _7;
    public int state;

    public _StreamPipeline_resetFrame(
    ) {
    }

}
