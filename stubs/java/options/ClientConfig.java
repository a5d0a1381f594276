// Stands in for the Play-services sign-in client builder under a relocated name: a type only.
package options;

public final class ClientConfig {
}
