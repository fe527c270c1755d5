/*
 * Five public slots (an Object, an ObjectValue, a TypedescValue and two _syn flags) and an int
 * state, with no behaviour.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class _anonType_4_$init$Frame {

    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public TypedescValue _3;
    public boolean _syn1;
    public int state;

    public _anonType_4_$init$Frame(
    ) {
    }

}
