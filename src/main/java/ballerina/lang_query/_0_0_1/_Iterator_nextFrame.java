/*
 * A single object slot and the state index, both public.
 */
package ballerina.lang_query._0_0_1;

public class _Iterator_nextFrame {

    public Object _1;
    public int state;
}
