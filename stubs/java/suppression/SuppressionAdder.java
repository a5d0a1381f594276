// Stand-in for kotlin.internal.PlatformImplementations under a relocated name; hands on to kotlin-stdlib.
package suppression;

public class SuppressionAdder extends kotlin.internal.PlatformImplementations {
}
