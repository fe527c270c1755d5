/*
 * Stores two Objects, two ObjectValues, three BStrings and a _syn0 flag in public fields, next to
 * an int state; the empty constructor leaves them null, false and 0.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _StreamPipeline_addStreamFunctionFrame {

    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public BString _6;
    public Object _7;
    public BString _10;
    public BString _13;
    public int state;

    public _StreamPipeline_addStreamFunctionFrame(
    ) {
    }

}
