/*
 * Five constructors fill the same seven Object fields with unrelated things, and each method casts
 * them the way one of those layouts expects. From a Context, it inflates the tooltip layout and
 * prepares window params for it. From a ComponentSpec and a runtime, it becomes a dependency
 * container: it sorts the declared keys into sets, checks every request against the matching set
 * and forwards allowed requests to the runtime. From an InstallationEntry it holds the entry's
 * values for build(), and from seven factories get() assembles a PerformanceMonitor.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.firebase.components.DependencyException;

import app.browser.EasingCurves;
import app.config.AppHandle;
import app.dialog.BrowserDialogFragment;
import app.event.EventPublisher;
import app.factory.InstanceFactory;
import app.inject.ComponentSpec;
import app.inject.Dependency;
import app.inject.DependencyContainer;
import app.inject.DependencyKey;
import app.inject.DependencyRuntime;
import app.inject.RestrictedPublisher;
import app.install.InstallationEntry;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import app.monitor.PerformanceMonitor;
import app.provide.ValueProvider;
import app.session.SessionTracker;
import app.source.DataSource;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.gpshopper.pcrichard.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TooltipPopup implements DependencyContainer, InstanceFactory {
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Fields are filled in this order: window params, a Rect, two int[2] arrays, the context, the
     * inflated root view and its message view. third is null if the layout has no view with id
     * message.
     */
    public TooltipPopup(Context context) {
        this.fourth = new WindowManager.LayoutParams();
        this.fifth = new Rect();
        this.sixth = new int[2];
        this.seventh = new int[2];
        this.first = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        this.second = inflate;
        this.third = (TextView) inflate.findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.fourth).setTitle(TooltipPopup.class.getSimpleName());
        ((WindowManager.LayoutParams) this.fourth).packageName = ((Context) this.first).getPackageName();
        // The tooltip window's type, size, format, animation style and flags are set once here,
        // and no other method in the class writes to them.
        Object params = this.fourth;
        ((WindowManager.LayoutParams) params).type = 1002;
        ((WindowManager.LayoutParams) params).width = -2;
        ((WindowManager.LayoutParams) params).height = -2;
        ((WindowManager.LayoutParams) params).format = -3;
        ((WindowManager.LayoutParams) params).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) params).flags = 24;
    }

    @Override
    public final Object getByClass(Class type) {
        // Only keys declared as direct instances may be fetched. Any other class throws before the
        // runtime is consulted. A request for EventPublisher gets the runtime's instance wrapped
        // in a RestrictedPublisher that allows only the component's published events.
        if (!((Set) this.first).contains(DependencyKey.of(type))) {
            // The Class object itself is formatted, so an undeclared String.class gives
            // "Attempting to request an undeclared dependency class java.lang.String.".
            String message = String.format("Attempting to request an undeclared dependency %s.", type);
            throw new DependencyException(message);
        }
        Object instance = ((DependencyContainer) this.seventh).getByClass(type);
        if (!type.equals(EventPublisher.class)) {
            return instance;
        }
        EventPublisher publisher = (EventPublisher) instance;
        // The wrapper is given the published event set that the ComponentSpec constructor stored
        // in sixth.
        return new RestrictedPublisher((Set) this.sixth, publisher);
    }

    @Override
    public final ValueProvider setProviderFor(DependencyKey key) {
        // Provider-of-set requests are checked against fifth, which holds the non-direct,
        // non-deferred dependencies of kind 2.
        if (!((Set) this.fifth).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", key));
        }
        return ((DependencyContainer) this.seventh).setProviderFor(key);
    }

    @Override
    public final ValueProvider providerByClass(Class type) {
        // Converts the class to a key and goes through providerFor, so the same check against
        // second applies.
        return providerFor(DependencyKey.of(type));
    }

    @Override
    public final Object getByKey(DependencyKey key) {
        // Same declared-instance check as getByClass, but an EventPublisher fetched by key comes
        // back unwrapped.
        if (!((Set) this.first).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency %s.", key));
        }
        return ((DependencyContainer) this.seventh).getByKey(key);
    }

    @Override
    public final Set setFor(DependencyKey key) {
        // Set requests are checked against fourth, which holds the direct dependencies of kind 2.
        if (!((Set) this.fourth).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency Set<%s>.", key));
        }
        return ((DependencyContainer) this.seventh).setFor(key);
    }

    @Override
    public final ValueProvider providerFor(DependencyKey key) {
        // Provider requests are checked against second, which holds the non-direct, non-deferred
        // dependencies whose kind is not 2.
        if (!((Set) this.second).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<%s>.", key));
        }
        return ((DependencyContainer) this.seventh).providerFor(key);
    }

    /**
     * Only registrationStatus, expiresInSecs and tokenCreationEpochInSecs are required. Every
     * missing name is gathered before the throw, so with status and expiry both null the message
     * is "Missing required properties: registrationStatus expiresInSecs".
     */
    public final InstallationEntry build() {
        String str = ((RegistrationStatus) this.second) == null ? " registrationStatus" : "";
        if (((Long) this.fifth) == null) {
            str = str.concat(" expiresInSecs");
        }
        if (((Long) this.sixth) == null) {
            str = EasingCurves.append(str, " tokenCreationEpochInSecs");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        // The arguments follow the same field order that the InstallationEntry constructor below
        // copies into, so an entry rebuilt from such a copy keeps every value.
        return new InstallationEntry((String) this.first, (RegistrationStatus) this.second, (String) this.third, (String) this.fourth, (Long) this.fifth, (Long) this.sixth, (String) this.seventh);
    }

    @Override
    public final Object get() {
        // Each call queries all seven factories in field order and builds a new PerformanceMonitor
        // from their results.
        AppHandle app = (AppHandle) ((InstanceFactory) this.first).get();
        ValueProvider provider = (ValueProvider) ((InstanceFactory) this.second).get();
        BrowserDialogFragment dialogFragment = (BrowserDialogFragment) ((InstanceFactory) this.third).get();
        ValueProvider secondProvider = (ValueProvider) ((InstanceFactory) this.fourth).get();
        RemoteConfigManager manager = (RemoteConfigManager) ((InstanceFactory) this.fifth).get();
        SessionTracker tracker = (SessionTracker) ((InstanceFactory) this.sixth).get();
        GaugeManager gaugeManager = (GaugeManager) ((InstanceFactory) this.seventh).get();
        return new PerformanceMonitor(app, provider, dialogFragment, secondProvider, manager, tracker, gaugeManager);
    }

    public final void setRegistrationStatus(RegistrationStatus status) {
        // Null is rejected here, so once this setter has been called the registrationStatus check
        // in build passes.
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.second = status;
    }

    public TooltipPopup(InstallationEntry entry) {
        // Each entry field goes into the slot that build reads it back from.
        this.first = entry.installationId;
        this.second = entry.registrationStatus;
        this.third = entry.authToken;
        this.fourth = entry.refreshToken;
        this.fifth = entry.expiresInSecs;
        this.sixth = entry.tokenCreationEpochInSecs;
        this.seventh = entry.errorMessage;
    }

    public TooltipPopup(DataSource source) {
        // Only first is set; the other six fields stay null.
        this.first = source;
    }

    public TooltipPopup(InstanceFactory firstFactory, InstanceFactory secondFactory, InstanceFactory thirdFactory, InstanceFactory fourthFactory, InstanceFactory fifthFactory, InstanceFactory sixthFactory, InstanceFactory seventhFactory) {
        this.first = firstFactory;
        this.second = secondFactory;
        this.third = thirdFactory;
        this.fourth = fourthFactory;
        this.fifth = fifthFactory;
        this.sixth = sixthFactory;
        this.seventh = seventhFactory;
    }

    public TooltipPopup(ComponentSpec component, DependencyRuntime runtime) {
        HashSet instances = new HashSet<>();
        HashSet providers = new HashSet<>();
        HashSet deferred = new HashSet<>();
        HashSet instanceSets = new HashSet<>();
        HashSet providerSets = new HashSet<>();
        // Sort the declared dependencies by injection kind and by whether they are set dependencies.
        for (Dependency dependency : (Set<Dependency>) component.dependencies) {
            int injection = dependency.injection;
            int isSet = 1;
            // Injection 0 is direct: kind 2 sends the key to instanceSets and any other kind sends
            // it to instances. Injection 2 goes to deferred whatever its kind. Any other injection
            // goes to providerSets for kind 2 and to providers otherwise, so injection 1 with kind
            // 2 ends in providerSets.
            int direct = injection == 0 ? 1 : 0;
            int kind = dependency.kind;
            DependencyKey key = dependency.key;
            if (direct != 0) {
                if (kind != 2) {
                    isSet = 0;
                }
                if (isSet != 0) {
                    instanceSets.add(key);
                    continue;
                }
                instances.add(key);
                continue;
            }
            if ((injection == 2 ? 1 : 0) != 0) {
                deferred.add(key);
                continue;
            }
            if (kind != 2) {
                isSet = 0;
            }
            if (isSet != 0) {
                providerSets.add(key);
                continue;
            }
            providers.add(key);
        }
        Set events = component.publishedEvents;
        // A component that publishes any events gets EventPublisher added to its direct instances,
        // which lets getByClass hand out the wrapped publisher.
        if (!events.isEmpty()) {
            instances.add(DependencyKey.of(EventPublisher.class));
        }
        // The five key sets are wrapped as unmodifiable, while the published event set goes into
        // sixth as given.
        this.first = Collections.unmodifiableSet(instances);
        this.second = Collections.unmodifiableSet(providers);
        this.third = Collections.unmodifiableSet(deferred);
        this.fourth = Collections.unmodifiableSet(instanceSets);
        this.fifth = Collections.unmodifiableSet(providerSets);
        this.sixth = events;
        this.seventh = runtime;
    }
}
