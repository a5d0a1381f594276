/*
 * Runnable that applies one deferred app action to the engine held by a ServiceBinder, chosen by
 * kind: 0 updates, 1 resets, 2 stores new consent, and any other value refreshes. Every branch
 * calls ensureStarted first. Kinds 1 and 2 also require the worker thread, a ready engine and a
 * non-empty package name before they change any state.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class DeferredTask implements Runnable {

  public final int kind;
  public final ServiceBinder owner;
  public final AppMetadata argument;

  public DeferredTask(ServiceBinder owner, AppMetadata argument, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        owner.engine.ensureStarted();
        owner.engine.updateApp(argument);
        break;
      case 1:
        {
          owner.engine.ensureStarted();
          MeasurementEngine service = owner.engine;
          AppMetadata app = argument;
          service.scheduler().checkOnWorkerThread();
          service.checkReady();
          // Throws on a null or empty package name before resetApp runs, so a bad argument leaves
          // app state untouched.
          Preconditions.checkNotEmpty(app.packageName);
          service.resetApp(app);
        }
        break;
      case 2:
        {
          owner.engine.ensureStarted();
          MeasurementEngine service = owner.engine;
          AppMetadata app = argument;
          service.scheduler().checkOnWorkerThread();
          service.checkReady();
          Preconditions.checkNotEmpty(app.packageName);
          ConsentSettings consent = ConsentSettings.fromString(app.consentString);
          String packageName = app.packageName;
          ConsentSettings previousConsent = service.getConsent(packageName);
          service
              .logger()
              .verbose
              .log(
                  packageName,
                  consent,
                  "Setting consent, package, consent");
          service.setConsent(packageName, consent);
          Boolean bool = Boolean.FALSE;
          // True when a consent value has newly become denied.
          boolean denied =
              (consent.adStorage == bool && previousConsent.adStorage != bool)
                  || (consent.analyticsStorage == bool && previousConsent.analyticsStorage != bool);
          // Only a value that has newly become FALSE triggers updateApp. If the previous adStorage
          // was null or TRUE and the new one is FALSE, the test is true. If it was FALSE both
          // times, the test is false. A null new value never counts as denied.
          if (denied) {
            service.updateApp(app);
          }
        }
        break;
      default:
        owner.engine.ensureStarted();
        owner.engine.refreshApp(argument);
        break;
    }
  }
}
