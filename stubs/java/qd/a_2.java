// Stands in for Koin's BeanDefinition under its obfuscated name; Koin's own BeanDefinition holds the definition.
package qd;

import java.util.Collections;

import app.model.path.NodePath;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import parameters.ParameterHolder;
import scope.ScopeInstance;

public final class a_2 {
    public final BeanDefinition definition;

    /** kind: 1 single, 2 factory, 3 scoped. */
    public a_2(NodePath scopeQualifier, bc.d_2 primaryType, Function2 definition, int kind) {
        // The definition is called with the app's view of the scope and of the parameters.
        Function2<org.koin.core.scope.Scope, ParametersHolder, Object> call = (scope, params) -> definition.invoke(
                new ScopeInstance(scope),
                params instanceof ParameterHolder ? params : new ParameterHolder(params.getValues()));
        this.definition = new BeanDefinition(new StringQualifier(scopeQualifier.path), primaryType.kclass, null, call,
                Kind.values()[kind - 1], Collections.emptyList());
    }
}
