/*
 * Public slots for two Objects, a TypedescValue, a MapValue and a BString, with an int state that
 * defaults to 0.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class ballerina_lang_query_0_0_1__init_Frame {

    public Object _0;
    public TypedescValue _1;
    public Object _3;
    public MapValue _4;
    public BString _6;
    public int state;

    public ballerina_lang_query_0_0_1__init_Frame(
    ) {
    }

}
