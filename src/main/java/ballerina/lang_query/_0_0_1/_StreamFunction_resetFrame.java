/*
 * Two public fields only: an Object reference, initially null, and an int state, initially 0.
 */
package ballerina.lang_query._0_0_1;

public class _StreamFunction_resetFrame {

    public Object _1;
    public int state;

    public _StreamFunction_resetFrame(
    ) {
    }

}
