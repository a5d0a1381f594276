// Stands in for a library's serial executor (relocated name): the hook run after each task; a plain stand-in with no queue behind it.
package ui;

public class DialogListener {
    // Nothing queues tasks through this stand-in, so there is no next task to start.
    public void onTaskFinished() {
    }
}
