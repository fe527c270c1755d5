/*
 * One ObjectValue slot and the state index, both public and mutable.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;

public class _Iterable___iteratorFrame {

    public ObjectValue _1;
    public int state;
}
