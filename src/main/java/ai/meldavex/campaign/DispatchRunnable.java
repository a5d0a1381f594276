/*
 * Runs one deferred action, chosen by the integer taskId given at construction, so a single
 * Runnable type can serve trigger handling, event saving, in-app display, request sending, push
 * handling, font callbacks, event transport, StrictMode violations, profile installation, job
 * completion, provider injection, thread setup, future completion and preference loading. The
 * constructor stores an owner and an argument, and run() casts both to the types its chosen case
 * expects, so each id must be paired with matching objects. All three fields are final, so an
 * instance performs the same action every time it runs.
 */
package ai.meldavex.campaign;

import ai.meldavex.attribute.Attribute;
import ai.meldavex.event.Event;
import ai.meldavex.event.EventManager;
import ai.meldavex.inapp.InAppActivity;
import ai.meldavex.inapp.InAppDisplayer;
import ai.meldavex.network.Request;
import ai.meldavex.network.RequestManager;
import ai.meldavex.push.PushManager;
import ai.meldavex.push.PushMessage;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Random;
import java.util.concurrent.Callable;

import androidx.core.content.res.ResourcesCompat;

import ui.DialogListener;

import perf.PerfPreferences;

import profile.HandlerFactory;

import components.ProviderSet;
import components.OneTimeProvider;

/**
 * Runs one of several deferred tasks, chosen by {@code taskId}, on the given owner and argument.
 */
public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final Object owner;
    public final int taskId;

    /**
     * Arguments arrive as receiver, taskId, arg; the receiver becomes owner, the object whose
     * method or state the chosen case works on.
     */
    public DispatchRunnable(Object receiver, int taskId, Object arg) {
        this.taskId = taskId;
        this.owner = receiver;
        this.argument = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts owner and argument to its own types, so a mismatched pair throws
        // ClassCastException only when run() executes, not at construction.
        switch (this.taskId) {
            case 0:
                LocalTriggerManager.handleEvent((LocalTriggerManager) this.owner, (Event) this.argument);
                return;
            case 1:
                LocalTriggerManager.handleAttribute((LocalTriggerManager) this.owner, (Attribute) this.argument);
                return;
            case 2:
                LocalTriggerManager.handleBroadcast((LocalTriggerManager) this.owner, (BroadcastReceiver.PendingResult) this.argument);
                return;
            case 3:
                EventManager.saveEventInBackground((EventManager) this.owner, (Event) this.argument);
                return;
            case 4:
                InAppDisplayer.setErrorAction((InAppDisplayer) this.owner, (String) this.argument);
                return;
            case 5:
                InAppDisplayer.resetActivityAction((InAppActivity) this.owner, (InAppDisplayer) this.argument);
                return;
            case 6:
                InAppDisplayer.dismissAction((InAppDisplayer) this.owner, (kotlin.jvm.functions.Function1) this.argument);
                return;
            case 7:
                RequestManager.runEnqueueSendRequest((RequestManager) this.owner, (Request) this.argument);
                return;
            case 8:
                PushManager.handlePushMessage((PushManager) this.owner, (PushMessage) this.argument);
                return;
            case 9:
                DialogListener dialogListener = (DialogListener) this.owner;
                Runnable runnable = (Runnable) this.argument;
                // getClass() throws NullPointerException on a null listener before the try block
                // starts, so in that case onTaskFinished is not called.
                dialogListener.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    dialogListener.onTaskFinished();
                }
            case 10:
                ((ResourcesCompat.FontCallback) this.owner).onFontRetrieved((Typeface) this.argument);
                return;
            // Reached by every id without its own case, for instance 11, 17 or a negative id; the
            // queued event's payload and state are handed to send().
            default:
                transport.EventTransport eventTransport = (transport.EventTransport) this.owner;
                transport.QueuedEvent queuedEvent = (transport.QueuedEvent) this.argument;
                logging.LogWriter logWriter = transport.EventTransport.LOGGER;
                eventTransport.getClass();
                eventTransport.send(queuedEvent.payload, queuedEvent.state);
                return;
            case 12:
                String className = (String) this.owner;
                strictmode.PolicyViolation violation = (strictmode.PolicyViolation) this.argument;
                strictmode.ViolationPolicy policy = strictmode.StrictModeSettings.defaultPolicy;
                com.google.gson.internal.bind.a_2.H(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + className, violation);
                // After logging the class name with the violation, the violation is rethrown, so
                // it propagates out of run() to whatever thread executes this.
                throw violation;
            case 13:
                Context appContext = (Context) this.argument;
                ((ProfileInstallerInitializer) this.owner).getClass();
                Handler handler;
                // From API 28 the main-looper handler comes from HandlerFactory.createAsync; older
                // releases use a plain Handler on the same looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the task is posted
                // 5000 to 5999 ms later; a draw of 250 gives 5250 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new profile.ProfileTask(appContext, 0), nextInt + 5000);
                return;
            case 14:
                JobService jobService = (JobInfoSchedulerService) this.owner;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the scheduler the job is done and should not be rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            case 15:
                OneTimeProvider oneTimeProvider = (OneTimeProvider) this.owner;
                com.google.firebase.inject.Provider valueProvider = (com.google.firebase.inject.Provider) this.argument;
                // Only a call that finds the delegate still EMPTY proceeds; a second call sees the
                // delegate already replaced and reaches the IllegalStateException.
                if (oneTimeProvider.delegate == OneTimeProvider.EMPTY) {
                    com.google.firebase.inject.Deferred.DeferredHandler pendingHandler;
                    synchronized (oneTimeProvider) {
                        pendingHandler = oneTimeProvider.handler;
                        oneTimeProvider.handler = null;
                        oneTimeProvider.delegate = valueProvider;
                    }
                    // The pending handler is read and cleared inside the lock but used outside it;
                    // the call throws if no handler was waiting.
                    pendingHandler.handle(valueProvider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 16:
                ProviderSet providerSet = (ProviderSet) this.owner;
                com.google.firebase.inject.Provider pendingProvider = (com.google.firebase.inject.Provider) this.argument;
                // Holding the set's lock keeps the check of values and the add together: while
                // values is null the provider is queued in providers, otherwise it is resolved at
                // once with get() and its value stored.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.providers.add(pendingProvider);
                    } else {
                        providerSet.values.add(pendingProvider.get());
                    }
                }
                return;
            case 18:
                concurrent.ThreadSettings threadSettings = (concurrent.ThreadSettings) this.owner;
                Runnable task = (Runnable) this.argument;
                int priority = threadSettings.priority;
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the task runs and are not reset afterwards, so they remain on that
                // thread.
                android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            case 19:
                Callable callable = (Callable) this.owner;
                debug.DebugLog debugLog = (debug.DebugLog) this.argument;
                try {
                    Object result = callable.call();
                    concurrent.TaskFuture taskFuture = (concurrent.TaskFuture) debugLog.future;
                    int mode = concurrent.TaskFuture.MODE;
                    taskFuture.getClass();
                    // A null result is swapped for NULL_VALUE so that null in the future keeps
                    // meaning not yet completed for the compare-and-set below.
                    if (result == null) {
                        result = futures.ResultFuture.NULL_VALUE;
                    }
                    // The set succeeds only if nothing completed the future first; if it fails,
                    // the earlier outcome stands and complete() is skipped.
                    if (futures.ResultFuture.ATOMIC.compareAndSetValue(taskFuture, null, result)) {
                        futures.ResultFuture.complete(taskFuture);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    debugLog.fail(exception);
                    return;
                }
            case 20:
                PerfPreferences perfPreferences = (PerfPreferences) this.owner;
                Context context = (Context) this.argument;
                // Preferences are loaded at most once, and only when a context is supplied; mode 0
                // is Context.MODE_PRIVATE. A later call, or a null context, leaves the field
                // unchanged.
                if (perfPreferences.preferences == null) {
                    if (context != null) {
                        perfPreferences.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
