/*
 * Public Object, ObjectValue, TypedescValue and two BString slots, two _syn booleans and an int
 * state; the constructor leaves all of them at their defaults.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class _anonType_4_initFrame {

    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public TypedescValue _3;
    public boolean _syn1;
    public BString _6;
    public BString _9;
    public int state;

    public _anonType_4_initFrame(
    ) {
    }

}
