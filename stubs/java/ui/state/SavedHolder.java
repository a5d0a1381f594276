// Stands in for a saveable-state holder of Compose under a relocated name: it restores from its source's current value.
package ui.state;

public class SavedHolder {
    public final Source source;

    public SavedHolder(Source source) {
        this.source = source;
    }

    public interface Source {
        Object current();
    }
}
