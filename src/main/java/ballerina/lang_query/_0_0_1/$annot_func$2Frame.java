/*
 * No methods: an int state plus five typed public slots, each at its Java default (0, null or
 * false) until assigned.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $annot_func$2Frame {
    public int state;
    public Object _4;
    public MapValue _0;
    public BString _3;
    public boolean _5;
    public TypedescValue _1;
}
