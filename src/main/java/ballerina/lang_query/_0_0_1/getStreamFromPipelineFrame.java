/*
 * Two public StreamValue slots, an ObjectValue and a _syn0 flag, plus an int state; the
 * constructor sets none of them.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;

public class getStreamFromPipelineFrame {

    public StreamValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public StreamValue _4;
    public int state;

    public getStreamFromPipelineFrame(
    ) {
    }

}
