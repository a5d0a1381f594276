// Stands in for a metrics message part (not served) under a relocated name: a type only.
package metrics;

public final class SendContext {
}
