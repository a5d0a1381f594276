// Stands in for a library result callback under a relocated name: handling it runs it.
package app.result;

public abstract class ResultHandler {
    public abstract void onResult();

    public static void handle(ResultHandler handler) {
        handler.onResult();
    }
}
