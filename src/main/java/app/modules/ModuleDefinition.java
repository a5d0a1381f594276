/*
 * Gathers many unrelated two-argument lambdas into one Function2 class, with the index fixed at
 * construction choosing which body invoke runs. Indices 0 to 10 are dependency definitions that
 * check their scope and parameter arguments, then resolve collaborators from that scope and either
 * build a service or, for index 8, return one looked up from a registry. Indices 11, 12, 13, 17,
 * 18, 21 and 27 run the shared compose body and return EmptyResult.INSTANCE. The other indices
 * handle saved state, a string fold, changes to layout-node properties and matrix copying. Every
 * invoke call passes any Throwable on unchanged through rethrow.
 */
package app.modules;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;
import android.graphics.Matrix;
import android.view.View;

import androidx.compose.ui.platform.q1_2;
import androidx.compose.ui.platform.s0_2;

import app.assets.AssetReader;
import app.core.ActionStore;
import app.core.AppUpdateChecker;
import app.core.Dispatcher;
import app.core.InterceptorRegistry;
import app.core.ItemList;
import app.core.KoinComponentImpl;
import app.core.LoginListenerImpl;
import app.core.Navigator;
import app.login2.LoginHandler;
import app.permission.PermissionHelper;
import app.permission.PermissionQueue;
import config.ConfigManager;

import runtime.FunctionBase;
import runtime.TypeKeys;

import ui.state.DefaultValue;
import ui.state.SavedHolder;
import ui.state.SavedValue;

import ui.compose.ComposeContext;
import ui.compose.ComposeContextImpl;

import ui.layout.LayoutSpec;

import results.EmptyResult;

import ui.input.InputItem;
import ui.input.InputConfig;

public final class ModuleDefinition extends FunctionBase implements Function2 {
   /**
    * Shared instances exist for indices 0 to 10, 16 to 20 and 22 to 29, 24 in all. Indices 11 to
    * 15 and 21 have no shared instance but can still be reached through the public constructor.
    */
   public static final ModuleDefinition SINGLETON0 = new ModuleDefinition(0);
   public static final ModuleDefinition SINGLETON1 = new ModuleDefinition(1);
   public static final ModuleDefinition SINGLETON2 = new ModuleDefinition(2);
   public static final ModuleDefinition SINGLETON3 = new ModuleDefinition(3);
   public static final ModuleDefinition SINGLETON4 = new ModuleDefinition(4);
   public static final ModuleDefinition SINGLETON5 = new ModuleDefinition(5);
   public static final ModuleDefinition SINGLETON6 = new ModuleDefinition(6);
   public static final ModuleDefinition SINGLETON7 = new ModuleDefinition(7);
   public static final ModuleDefinition SINGLETON8 = new ModuleDefinition(8);
   public static final ModuleDefinition SINGLETON9 = new ModuleDefinition(9);
   public static final ModuleDefinition SINGLETON10 = new ModuleDefinition(10);
   public static final ModuleDefinition SINGLETON16 = new ModuleDefinition(16);
   public static final ModuleDefinition SINGLETON17 = new ModuleDefinition(17);
   public static final ModuleDefinition SINGLETON18 = new ModuleDefinition(18);
   public static final ModuleDefinition SINGLETON19 = new ModuleDefinition(19);
   public static final ModuleDefinition SINGLETON20 = new ModuleDefinition(20);
   public static final ModuleDefinition SINGLETON22 = new ModuleDefinition(22);
   public static final ModuleDefinition SINGLETON23 = new ModuleDefinition(23);
   public static final ModuleDefinition SINGLETON24 = new ModuleDefinition(24);
   public static final ModuleDefinition SINGLETON25 = new ModuleDefinition(25);
   public static final ModuleDefinition SINGLETON26 = new ModuleDefinition(26);
   public static final ModuleDefinition SINGLETON27 = new ModuleDefinition(27);
   public static final ModuleDefinition SINGLETON28 = new ModuleDefinition(28);
   public static final ModuleDefinition SINGLETON29 = new ModuleDefinition(29);
   /**
    * Selects the branch in both invoke and compose. It is final, so each instance keeps one
    * behavior for its whole life.
    */
   public final int index;

   public ModuleDefinition(int index) {
      // The 2 matches the two arguments invoke takes.
      super(2);
      this.index = index;
   }

   // Empty composable body: only skips to the group end when nothing changed.
   public final void compose(ComposeContext composer, int changed) {
      // Every branch, default included, has the same body, so the index never changes what compose
      // does.
      switch(this.index) {
      case 11:
         // Skipping needs two things: the masked change flags must equal exactly 2, and the
         // composer must report that it is skipping. For example, changed = 3 masks to 3, so
         // nothing is skipped.
         if((changed & 11) == 2) {
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            if(impl.isSkipping()) {
               impl.skipToEnd();
            }
         }
         break;
      case 12:
         if((changed & 11) == 2) {
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            if(impl.isSkipping()) {
               impl.skipToEnd();
            }
         }
         break;
      case 13:
         if((changed & 11) == 2) {
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            if(impl.isSkipping()) {
               impl.skipToEnd();
            }
         }
         break;
      case 17:
         if((changed & 11) == 2) {
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            if(impl.isSkipping()) {
               impl.skipToEnd();
            }
         }
         break;
      case 18:
         if((changed & 11) == 2) {
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            if(impl.isSkipping()) {
               impl.skipToEnd();
            }
         }
         break;
      case 21:
         if((changed & 11) == 2) {
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            if(impl.isSkipping()) {
               impl.skipToEnd();
            }
         }
         break;
      default:
         if((changed & 11) == 2) {
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            if(impl.isSkipping()) {
               impl.skipToEnd();
            }
         }
      }

   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Any failure below, including a ClassCastException from an argument of the wrong type,
      // reaches the catch and is thrown again as the same object, not wrapped.
      try {
         switch(this.index) {
         case 0:
            // Each dependency definition first passes both arguments with their parameter names to
            // a_2.H. Only then does it cast the first to the resolve scope it reads collaborators
            // from.
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            ActionStore actionStore = (ActionStore)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(ActionStore.class));
            return new services.ActionStoreClient(actionStore);
         case 1:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            Application application;
            // Any exception from resolving Application becomes a ConfigurationException whose
            // message asks for androidContext() in the application setup. The caught exception is
            // not carried into it.
            try {
               application = (Application)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(Application.class));
            } catch (Exception e) {
               StringBuilder message = new StringBuilder();
               message.append("Can't resolve Application instance. ");
               message.append("Please use androidContext() function in your KoinApplication configuration.");
               throw new errors.ConfigurationException(message.toString(), 1);
            }

            return new AppUpdateChecker(application);
         case 2:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            // Four collaborators are resolved in turn and passed to the constructor in the same
            // order. A failure in any one of them stops the definition before LoginListenerImpl is
            // built.
            LoginHandler loginHost = (LoginHandler)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(LoginHandler.class));
            ActionStore store = (ActionStore)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(ActionStore.class));
            Dispatcher dispatcher = (Dispatcher)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(Dispatcher.class));
            Navigator navigator = (Navigator)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(Navigator.class));
            return new LoginListenerImpl(loginHost, store, dispatcher, navigator);
         case 3:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            KoinComponentImpl component = (KoinComponentImpl)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(KoinComponentImpl.class));
            return new PermissionHelper(component);
         case 4:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            // Gets its PermissionHelper from the scope, not by building one, so whatever the scope
            // binds to that type is the instance that gets wrapped.
            PermissionHelper permissionHelper = (PermissionHelper)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(PermissionHelper.class));
            return new PermissionQueue(permissionHelper);
         case 5:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            return new Navigator();
         case 6:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            // Takes the Context from the scope itself rather than resolving it by type, and pairs
            // it with a resolved AssetReader.
            Context context = di.ScopeContexts.contextOf((di.ResolveScope)first);
            AssetReader assetReader = (AssetReader)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(AssetReader.class));
            return new ConfigManager(context, assetReader);
         case 7:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            return new InterceptorRegistry();
         case 8:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$factory");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "<name for destructuring parameter 0>");
            // Unlike the single definitions, this factory reads an Integer from the parameters and
            // uses it as the position. It returns the result of getInterceptorList(position) on
            // the resolved registry, so each call returns whatever the registry holds at that
            // position. A missing or non-numeric parameter fails at the cast.
            int position = ((Number)((di.Params)second).get(TypeKeys.forClass(Integer.class))).intValue();
            return ((InterceptorRegistry)((di.ResolveScope)first).resolve(null, TypeKeys.forClass(InterceptorRegistry.class))).getInterceptorList(position);
         case 9:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            return new ItemList();
         case 10:
            com.google.gson.internal.bind.a_2.H((di.ResolveScope)first, "$this$single");
            com.google.gson.internal.bind.a_2.H((di.Params)second, "it");
            return new services.StandaloneService();
         case 11:
            // The second argument must be a Number; its int value becomes the changed flags for
            // compose.
            this.compose((ComposeContext)first, ((Number)second).intValue());
            return EmptyResult.INSTANCE;
         case 12:
            this.compose((ComposeContext)first, ((Number)second).intValue());
            return EmptyResult.INSTANCE;
         case 13:
            this.compose((ComposeContext)first, ((Number)second).intValue());
            return EmptyResult.INSTANCE;
         case 14:
            com.google.gson.internal.bind.a_2.H((androidx.compose.runtime.saveable.SaverScope)first, "$this$Saver");
            com.google.gson.internal.bind.a_2.H((SavedHolder)second, "it");
            // Saves by returning the value currently held by the holder's source. The scope
            // argument is only checked and is never used.
            return (SavedValue)((SavedHolder)second).source.current();
         case 15:
            // Ignores both arguments and builds a fresh DefaultValue on every call.
            return new DefaultValue(56);
         // Both arguments are unboxed, so a non-Number still fails with a ClassCastException, but
         // the result is always 0.0.
         case 16:
            ((Number)first).floatValue();
            ((Number)second).floatValue();
            return Float.valueOf(0.0F);
         case 17:
            this.compose((ComposeContext)first, ((Number)second).intValue());
            return EmptyResult.INSTANCE;
         case 18:
            this.compose((ComposeContext)first, ((Number)second).intValue());
            return EmptyResult.INSTANCE;
         case 19:
            com.google.gson.internal.bind.a_2.H((androidx.compose.runtime.saveable.SaverScope)first, "$this$Saver");
            // Returns the value to save unchanged; only the scope is checked.
            return second;
         case 20:
            com.google.gson.internal.bind.a_2.H((String)first, "acc");
            com.google.gson.internal.bind.a_2.H((InputItem)second, "element");
            boolean isEmpty;
            // Folds input items into one comma-separated string. With acc "" and element X the
            // result is just X's toString(); with acc "A" and element B it becomes "A, B". So no
            // separator ever leads the string.
            if(((String)first).length() == 0) {
               isEmpty = true;
            } else {
               isEmpty = false;
            }

            String joined = second.toString();
            // The separator is added only when the accumulator already holds text.
            if(!isEmpty) {
               StringBuilder builder = new StringBuilder();
               builder.append((String)first);
               builder.append(", ");
               builder.append(joined);
               joined = builder.toString();
            }

            return joined;
         case 21:
            this.compose((ComposeContext)first, ((Number)second).intValue());
            return EmptyResult.INSTANCE;
         case 22:
            com.google.gson.internal.bind.a_2.H((ui.node.NodeScope)first, "$this$null");
            com.google.gson.internal.bind.a_2.H((androidx.compose.ui.unit.Density)second, "it");
            ui.node.Node scaledNode = (ui.node.Node)first;
            // Nothing happens when a_2.t returns true for the stored and the new density.
            // Otherwise the node stores the new density and is invalidated. Then its parent, if it
            // has one, is asked to remeasure, and the node asks for a relayout.
            if(!com.google.gson.internal.bind.a_2.t(scaledNode.density, second)) {
               scaledNode.density = (androidx.compose.ui.unit.Density)second;
               // The new density is stored before invalidation and the layout requests, so the
               // work they trigger sees the updated value.
               scaledNode.invalidate(false);
               ui.node.Node scaledParent = scaledNode.parentNode();
               if(scaledParent != null) {
                  scaledParent.requestRemeasure();
               }

               scaledNode.requestRelayout();
            }

            return EmptyResult.INSTANCE;
         case 23:
            com.google.gson.internal.bind.a_2.H((ui.node.NodeScope)first, "$this$null");
            com.google.gson.internal.bind.a_2.H((androidx.compose.ui.unit.LayoutDirection)second, "it");
            ui.node.Node directedNode = (ui.node.Node)first;
            // Compares direction by reference, so setting the same direction again triggers no
            // invalidation, remeasure or relayout. It otherwise follows the same order as the
            // density case.
            if(directedNode.direction != second) {
               directedNode.direction = (androidx.compose.ui.unit.LayoutDirection)second;
               directedNode.invalidate(false);
               ui.node.Node directedParent = directedNode.parentNode();
               if(directedParent != null) {
                  directedParent.requestRemeasure();
               }

               directedNode.requestRelayout();
            }

            return EmptyResult.INSTANCE;
         case 24:
            com.google.gson.internal.bind.a_2.H((ui.node.NodeScope)first, "$this$null");
            // Unlike the density and direction cases, the spec is handed to the node's setter with
            // no equality check here.
            com.google.gson.internal.bind.a_2.H((LayoutSpec)second, "it");
            ((ui.node.Node)first).setLayoutSpec((LayoutSpec)second);
            return EmptyResult.INSTANCE;
         case 25:
            com.google.gson.internal.bind.a_2.H((ui.node.NodeScope)first, "$this$null");
            com.google.gson.internal.bind.a_2.H((InputConfig)second, "it");
            ((ui.node.Node)first).setInputConfig((InputConfig)second);
            return EmptyResult.INSTANCE;
         case 26:
            com.google.gson.internal.bind.a_2.H((ui.node.NodeScope)first, "$this$null");
            // Assigns the field directly, with no invalidation or layout request.
            com.google.gson.internal.bind.a_2.H((q1_2)second, "it");
            ((ui.node.Node)first).viewSettings = (q1_2)second;
            return EmptyResult.INSTANCE;
         case 27:
            this.compose((ComposeContext)first, ((Number)second).intValue());
            return EmptyResult.INSTANCE;
         case 28:
            com.google.gson.internal.bind.a_2.H((s0_2)first, "rn");
            // Hands the matrix to the first argument's H method and returns EmptyResult.INSTANCE.
            com.google.gson.internal.bind.a_2.H((Matrix)second, "matrix");
            ((s0_2)first).H((Matrix)second);
            return EmptyResult.INSTANCE;
         default:
            // Reached by index 29 and by any index not listed above.
            com.google.gson.internal.bind.a_2.H((View)first, "view");
            // Overwrites the given matrix with the view's current transform matrix, so the
            // caller's matrix object is changed in place.
            com.google.gson.internal.bind.a_2.H((Matrix)second, "matrix");
            ((Matrix)second).set(((View)first).getMatrix());
            return EmptyResult.INSTANCE;
         }
      } catch (Throwable thrown) {
         // The throw here only satisfies the compiler, because rethrow never returns normally.
         throw rethrow(thrown);
      }
   }

   /**
    * Because the generic cast is erased, the original Throwable, checked exceptions included, is
    * thrown as it is, without being declared or wrapped.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
