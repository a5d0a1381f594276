// Stand-in for Play-services tasks OnCompleteListener (onComplete(task)) under a relocated name.
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface ResultListener {
    void onResult(Task task);
}
