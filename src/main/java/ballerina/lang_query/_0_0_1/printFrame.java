/*
 * Two public Objects, a _syn0 flag and an int state, with no other code.
 */
package ballerina.lang_query._0_0_1;

public class printFrame {

    public Object _0;
    public Object _1;
    public boolean _syn0;
    public int state;

    public printFrame(
    ) {
    }

}
