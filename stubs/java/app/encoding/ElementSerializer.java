// Stand-in for kotlinx-serialization's ObjectSerializer (its class annotations) under a relocated name.
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ElementSerializer {
    public final List<Annotation> annotations;

    public ElementSerializer(List<Annotation> annotations) {
        this.annotations = annotations;
    }
}
