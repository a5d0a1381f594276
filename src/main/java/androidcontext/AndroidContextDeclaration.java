package androidcontext;

import android.app.Application;
import android.content.Context;

import app.koin.KoinDefinition;
import koin.ScopeRegistry;
import modules.DefinitionModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Declares the Android context the container is started with, so definitions can ask for the
 * Context, and for the Application when the context is one.
 */
public final class AndroidContextDeclaration implements Function1 {
    private final Context context;

    // The second argument picks the declaration; the one kind the app uses is this one.
    public AndroidContextDeclaration(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        DefinitionModule module = (DefinitionModule) obj;
        // An Application context answers for both types.
        boolean application = context instanceof Application;
        Class type = application ? Application.class : Context.class;
        sd.c_2 factory = g3.f_2.j(new qd.a_2(ScopeRegistry.rootQualifier, bc.s_2.a(type), (scope, params) -> context, 1), module);
        if (application) {
            uc.j_2.j(new KoinDefinition(module, factory), new hc.b_2[]{bc.s_2.a(Context.class), bc.s_2.a(Application.class)});
        }
        return Unit.INSTANCE;
    }
}
