/*
 * Has public slots for three StreamValue references, two ObjectValues, two TypedescValues, two
 * BStrings and an Object, plus an int state, and holds no boolean flags. Every field can be
 * written from outside the class.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _StreamPipeline_getStreamFrame {

    public StreamValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public TypedescValue _7;
    public BString _9;
    public Object _10;
    public StreamValue _12;
    public TypedescValue _14;
    public BString _16;
    public StreamValue _18;
    public int state;

    public _StreamPipeline_getStreamFrame(
    ) {
    }

}
