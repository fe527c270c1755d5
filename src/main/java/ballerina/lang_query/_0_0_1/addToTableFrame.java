/*
 * Carries public fields for a StreamValue, a TableValueImpl, two MapValues, a BString, several
 * Objects and seven booleans (three of them _syn flags), with an int state. The class validates
 * nothing, so any code reading an Object slot has to check the runtime type of its value itself.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TableValueImpl;
import org.ballerinalang.jvm.values.api.BString;

public class addToTableFrame {

    public Object _0;
    public StreamValue _1;
    public boolean _syn0;
    public TableValueImpl _2;
    public boolean _syn1;
    public Object _3;
    public boolean _syn2;
    public Object _4;
    public Object _7;
    public boolean _8;
    public Object _10;
    public Object _13;
    public MapValue _14;
    public Object _15;
    public MapValue _16;
    public BString _18;
    public Object _19;
    public boolean _20;
    public boolean _22;
    public Object _30;
    public boolean _31;
    public int state;

    public addToTableFrame(
    ) {
    }

}
