/*
 * A Thread whose run simply calls the static ___init.$moduleStop() on whichever thread runs it.
 */
package ballerina.lang_query._0_0_1;

class ___init$SignalListener extends Thread {

    public ___init$SignalListener() {
    }

    public void run() {
        ___init.$moduleStop();
    }
}
