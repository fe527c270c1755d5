/*
 * No methods; the fields state, _0 and _ret start at 0, false and null.
 */
package ballerina.lang_query._0_0_1;

public class $moduleInitFrame {
    public int state;
    public boolean _0;
    public Object _ret;
}
