/*
 * Holds a StreamValue, several Objects and five booleans (one a _syn flag) as public fields, plus
 * an int state, with no logic attached.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.StreamValue;

public class consumeStreamFrame {

    public Object _0;
    public StreamValue _1;
    public boolean _syn0;
    public Object _2;
    public Object _4;
    public Object _6;
    public boolean _7;
    public boolean _8;
    public boolean _14;
    public Object _16;
    public Object _18;
    public boolean _19;
    public int state;

    public consumeStreamFrame(
    ) {
    }

}
