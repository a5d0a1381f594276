/*
 * Packs one deferred action into a Runnable with three untyped slots and an opcode, and run casts
 * the slots to the types that the opcode expects before acting. Opcodes 0 to 2 forward to
 * LocalTriggerManager, PushManager and Logger, and 3 loads EmojiCompat metadata on a supplied
 * executor. Opcodes 4 to 6 each wrap a header, body or trailer in a new Request and hand it to a
 * MessageSender, and any other opcode logs an experiment assignment to an AnalyticsConnector. The
 * slot order is part of each opcode's contract, and a mismatch shows up only at run time as a
 * ClassCastException.
 */
package ai.meldavex.campaign;

import ai.meldavex.push.PushManager;
import ai.meldavex.util.Logger;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import androidx.emoji2.text.h_2;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.s_2;

import app.login2.LoginPrefsProvider;

import icons.ButtonIcon;

import metrics.Body;
import metrics.Header;
import metrics.Request;
import metrics.RequestBuilder;
import metrics.SendContext;
import metrics.Trailer;

import analytics.AnalyticsTracker;

import experiments.ExperimentHandler;

import config.ExperimentConfig;
import config.ExperimentPatterns;

import androidx.emoji2.text.EmojiCompat;

import perf.Diagnostics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.inject.Provider;

import transport.MessageSender;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class MultiTask
       implements Runnable {
    /**
     * Fixed at construction; every value outside 0 to 6 takes the experiment branch in run.
     */
    public final    int  opcode;
    /**
     * The meaning of these three slots changes with opcode; for opcode 4, for example, they hold a
     * MessageSender, a Header and a SendContext.
     */
    public final     Object      first;
    public final     Object      second;
    public final     Object      third;

    public MultiTask(Object first, Object second, Object third, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Object s;
        switch(opcode) {
            case 0:
                LocalTriggerManager.handleBroadcast((LocalTriggerManager)this.first, (String)this.second, (BroadcastReceiver.PendingResult)this.third);
                break;
            case 1:
                PushManager.handleMessage((PushManager) this.first, (String) second, (String) third);
                break;
            case 2:
                // Here the message is read from second, the Throwable from first and the Logger
                // from third, which is the order in which the three-argument constructor below
                // fills them.
                Logger.writeEntry((String)this.second, (Throwable) this.first, (Logger) this.third);
                break;
            case 3:
                LoginPrefsProvider agent1 = (LoginPrefsProvider) this.first;
                EmojiCompat.MetadataRepoLoaderCallback loggedInCheck = (EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;

                try {

                    // A null result from ButtonIcon.create is turned into a RuntimeException so
                    // that it takes the same catch path as any other error.
                    s = ButtonIcon.create(agent1.appContext);
                    if (s == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        synchronized(((s_2)((h_2)s).a).x) {
                            ((s_2)((h_2)s).a).z = executor;
                        }

                        ((h_2)s).a.e(new n_2(loggedInCheck, executor));
                    }
                } catch (Throwable error) {
                    // Every failure, including the null case above, is reported to the callback,
                    // and the executor is then shut down so it accepts no further work after a
                    // failed load.
                    loggedInCheck.onFailed(error);
                    executor.shutdown();
                }
                break;
            case 4:
                MessageSender sender0 = (MessageSender) this.first;
                Header header = (Header) this.second;
                SendContext registry = (SendContext) this.third;
                Diagnostics searchEntry6 = MessageSender.DIAGNOSTICS;
                // getClass() throws NullPointerException when the sender is null, so that case
                // fails before any request is built.
                sender0.getClass();
                RequestBuilder builder0 = Request.newBuilder();
                builder0.copyOnWrite();
                Request.setHeader((Request) builder0.instance, header);
                // Opcodes 5 and 6 repeat this sequence with only the setter changed to setBody or
                // setTrailer, so each of the three opcodes sets just one part on a fresh builder.
                sender0.send(builder0, registry);
                break;
            case 5:
                MessageSender sender1 = (MessageSender) this.first;
                Body body = (Body) this.second;
                SendContext registry0 = (SendContext) this.third;
                Diagnostics searchEntry7 = MessageSender.DIAGNOSTICS;
                sender1.getClass();
                RequestBuilder builder1 = Request.newBuilder();
                builder1.copyOnWrite();
                Request.setBody((Request) builder1.instance, body);
                sender1.send(builder1, registry0);
                break;
            case 6:
                MessageSender sender2 = (MessageSender) this.first;
                Trailer trailer = (Trailer) this.second;
                SendContext registry1 = (SendContext) this.third;
                Diagnostics searchEntry8 = MessageSender.DIAGNOSTICS;
                sender2.getClass();
                RequestBuilder builder2 = Request.newBuilder();
                builder2.copyOnWrite();
                Request.setTrailer((Request) builder2.instance, trailer);
                sender2.send(builder2, registry1);
                break;
            default:
                // This branch expects an ExperimentHandler, a key string and an ExperimentConfig,
                // and it logs only when a connector is available, the metadata and values are both
                // non-empty, the key has a metadata object, and that object holds a non-empty
                // choiceId.
                ExperimentHandler e_handler = (ExperimentHandler)this.first;
                String s0 = (String)this.second;
                ExperimentConfig config = (ExperimentConfig)this.third;
                Pattern pattern = ExperimentPatterns.PATTERN;
                AnalyticsTracker state = e_handler.tracker;
                AnalyticsConnector sink =
                        (AnalyticsConnector)((Provider)state.sinkProvider).get();
                if (sink != null) {
                    JSONObject armObject = config.metadata;
                    if (armObject.length() >= 1) {
                        JSONObject armValues = config.values;
                        if (armValues.length() >= 1) {
                            JSONObject valueObject = armObject.optJSONObject(s0);
                            if (valueObject != null) {
                                // optString returns an empty string, not null, when choiceId is
                                // absent, so the isEmpty check also covers a missing id.
                                String s1 = valueObject.optString("choiceId");
                                if (!s1.isEmpty()) {
                                    Map assignments = (Map)state.assignments;

                                    // Log each choice only once per key.
                                    synchronized (assignments) {
                                        // The comparison and the put share one lock, so two tasks
                                        // for the same key cannot both see the old choice and both
                                        // log; a new or changed choice replaces the entry before
                                        // the events go out.
                                        if (s1.equals(((Map) state.assignments).get(s0))) {
                                            return;
                                        }
                                        ((Map) state.assignments).put(s0, s1);
                                    }

                                    Bundle value2 = new Bundle();
                                    value2.putString("arm_key", s0);
                                    // The arm value is read from the values object under the same
                                    // key, and armIndex defaults to -1 when it is absent.
                                    value2.putString("arm_value", armValues.optString(s0));
                                    value2.putString("personalization_id", valueObject.optString("personalizationId"));
                                    value2.putInt("arm_index", valueObject.optInt("armIndex", -1));
                                    value2.putString("group", valueObject.optString("group"));
                                    AnalyticsConnector logger1 = (AnalyticsConnector)sink;
                                    // Two events are sent for each new choice: first the
                                    // assignment details, then a second event that carries only
                                    // the choice id, under _fpid.
                                    logger1.logEvent("fp", "personalization_assignment", value2);
                                    Bundle value3 = new Bundle();
                                    value3.putString("_fpid", s1);
                                    logger1.logEvent("fp", "_fpc", value3);
                                }
                            }
                        }
                    }
                }
        }

    }

    /**
     * Builds the opcode 2 logging task with the message in second and the Throwable in first, the
     * order in which case 2 reads them.
     */
    public MultiTask(String message, Throwable error, Logger logger) {
        this.opcode = 2;
        this.second = message;
        this.first = error;
        this.third = logger;
    }

}
