/*
 * One class serves two navbar items, chosen by constructor and recorded in kind. Kind 0 is a cart
 * button that shows the count from an IntStateHolder through a CartCountListener and sends an
 * InjectionNavbarEvent when tapped. Kind 1 is a multistate button that stacks its child
 * ContentHosts in a FrameLayout and runs its script on each attach. The fields text, source, extra
 * and current are shared, with a different meaning for each kind. Taps and scripts reach the nav
 * bar only after setListener has stored it.
 */
package app.browser2

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gpshopper.pcrichard.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import app.navbar.NavBarView
import app.config.ConfigStyle
import app.core.IntStateHolder
import app.events.InjectionNavbarEvent
import navbar.RunScriptNavbarEvent
import app.features.LambdaAction
import app.assets.ButtonIcon
import app.ui.content.InjectionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CartButton : ContentHost {

    var navBar: NavBarView? = null
    @JvmField var current: Any? = null // lazy count listener of the cart button, shown state of the multistate button

    val kind: Int // 0 - cart button, 1 - multistate button
    val text: String? // title of the cart button, script of the multistate button
    val source: Any? // state holder of the cart button, states of the multistate button
    val extra: Any? // lazy badge text of the cart button, title of the multistate button

    val rootView: View

    /**
     * Only the empty frame is inflated here; child views are added later, in getContentView.
     */
    constructor(context: AppCompatActivity, script: String, states: List<ContentHost?>, title: String?) {
        kind = 1
        text = script
        source = states
        extra = title

        val view = View.inflate(context, R.layout.multistate_button, null)
        val container: FrameLayout = view as FrameLayout
        rootView = container
    }

    constructor(
        context: AppCompatActivity,
        adapter: BaseAdapter,
        injectionSource: InjectionSource,
        buttonIcon: ButtonIcon,
        stateHolder: IntStateHolder,
        style: ConfigStyle,
        title: String?
    ) {
        kind = 0
        source = stateHolder
        text = title
        // This is lazy because rootView is assigned only at the end of this constructor, so the
        // text view is looked up on first use.
        extra = lazy { rootView.findViewById<TextView>(R.id.cardButtonText) }
        current = lazy {
            CartCountListener { count -> buttonIcon.apply((extra as Lazy<*>).value as TextView, count) }
        }

        val container = View.inflate(adapter.context, adapter.getLayoutId(), null)
        // The icon loads asynchronously and may finish after the constructor returns.
        MainScope().launch(Dispatchers.Main) { adapter.loadIcon(style, container) }
        adapter.bindView(container)

        val button = container.findViewById<TextView>(R.id.cardButtonText)

        // A tap does nothing until setListener has supplied a nav bar.
        container.setOnClickListener {
            val listener = navBar
            if (listener != null) {
                listener.onEvent(InjectionNavbarEvent(injectionSource))
            }
        }

        // Resolving the lazy value registers the same listener instance that onDetach later
        // removes.
        stateHolder.addListener((current as Lazy<*>).value as CartCountListener)

        // With no count reported yet, the badge shows 0.
        val state = stateHolder.lastState ?: 0
        buttonIcon.apply(button, state)

        val fontSize = style.navBarCartButtonFontSize
        // A font size of -1 keeps the text size from the layout.
        if (fontSize != -1.0f) {
            button.textSize = fontSize
        }
        button.setTextColor(Color.parseColor(style.navBarCartButtonTextColor))
        button.typeface = ResourcesCompat.getFont(context, R.font.cart_button_title)

        rootView = container
    }

    /**
     * Kind 0 keeps its title in text, and kind 1 keeps it in extra.
     */
    override fun getTitle() = if (kind == 0) text else extra as String?

    override fun setListener(listener: NavBarView?) {
        if (kind == 0) {
            navBar = listener
        }
        else {
            navBar = listener
            val view = current as ContentHost?
            view?.setListener(listener)
        }
    }

    override fun attach() {
        // The cart button has nothing to run on attach.
        if (kind == 0) return

        val listener = navBar
        if (listener != null) {
            // The multistate script runs on each attach, with an empty completion action.
            // The script's result picks the state to show (LambdaAction case 5).
            listener.onEvent(RunScriptNavbarEvent(text!!, LambdaAction(5, this)))
        }

        val view = current as ContentHost?
        view?.attach()
    }

    /**
     * For kind 0, only the count listener is removed, and navBar stays set. For kind 1, the shown
     * child is detached and navBar is cleared.
     */
    override fun onDetach() {
        if (kind == 0) {
            val stateHolder = source as IntStateHolder
            stateHolder.removeListener((current as Lazy<*>).value as CartCountListener)
            return
        }
        val view = current as ContentHost?
        view?.onDetach()
        navBar = null
    }

    override fun getContentView() : View {
        if (kind == 0) return rootView

        val container = rootView as FrameLayout

        // The frame starts invisible while the children are stacked into it.
        container.visibility = View.INVISIBLE

        // Every entry must be non-null, or the !! throws.
        for (view in source as List<ContentHost?>) {
            container.addView(view!!.getContentView())
        }

        return container
    }
}
