/*
 * Two Objects, two ObjectValues and two _syn flags as public fields, with an int state.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.ObjectValue;

public class addStreamFunctionFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public Object _5;
    public int state;

    public addStreamFunctionFrame(
    ) {
    }

}
