/*
 * Frame of public slots, mostly Object and BString, with two ObjectValue entries and one flag,
 * plus the state index; it has no constructor logic or methods.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class _InitFunction_initFrame {

    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _3;
    public Object _4;
    public BString _6;
    public Object _7;
    public Object _8;
    public BString _10;
    public Object _11;
    public BString _14;
    public Object _15;
    public ObjectValue _16;
    public ObjectValue _19;
    public BString _21;
    public int state;
}
