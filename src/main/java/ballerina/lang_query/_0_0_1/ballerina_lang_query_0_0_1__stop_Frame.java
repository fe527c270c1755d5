/*
 * A single public Object field and an int state, both left at their defaults.
 */
package ballerina.lang_query._0_0_1;

public class ballerina_lang_query_0_0_1__stop_Frame {

    public Object _0;
    public int state;

    public ballerina_lang_query_0_0_1__stop_Frame(
    ) {
    }

}
