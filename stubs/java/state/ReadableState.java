// Stands in for Compose runtime's State under a relocated name.
package state;

import androidx.compose.runtime.State;

public interface ReadableState extends State<Object> {
}
