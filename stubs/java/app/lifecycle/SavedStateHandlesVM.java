// Stand-in for lifecycle 2.5's SavedStateHandlesVM (not in the lifecycle 2.4 in use): the SavedStateHandles kept per key.
package app.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateHandlesVM extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
