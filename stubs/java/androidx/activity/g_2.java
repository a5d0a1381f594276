// Stands in for androidx.activity's ComponentActivity under an obfuscated name: the platform back press that its back dispatcher falls back to (Activity.onBackPressed finishes the activity).
package androidx.activity;

public class g_2 extends ComponentActivity {
    public static void access$001(g_2 activity) {
        // Finishes at once; Activity.onBackPressed first tries to collapse the action bar and pop
        // framework fragments.
        activity.finishAfterTransition();
    }
}
