/*
 * Builds and manages a navigation bar made of a left button group, a title and a right button
 * group. createNavBar inflates the layout only once and caches it in root. It fills each container
 * with the buttons' content views, measures both containers, and then places the title using their
 * measured widths. replaceTitle, hideButtons and showButtons use root or the lateinit containers,
 * so createNavBar must run before them. onEvent passes ButtonIcon events to the listener from
 * setListener, if one is set. reset, onStart and onDestroy pass detach, attach and destroy calls
 * on to the held titles and buttons.
 */
package app.navbar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.browser.MultiCallbackHandler
import app.browser2.ContentHost
import app.config.ConfigStyle
import com.mivario.mobile.framework.experimental.ExperimentalFlags
import com.gpshopper.pcrichard.R
import events.ButtonIcon
import navbar.NavBarListener
import title.NavTitle
import title.TextTitle
import ui.LoggedInStateCheck

class NavBarView(
    private val context: AppCompatActivity,
    private val style: ConfigStyle,
    private val defaultTitle: NavTitle,
    private val layoutHelper: LoggedInStateCheck,
    private val leftButtons: ArrayList<ContentHost>,
    private val rightButtons: ArrayList<ContentHost>,
) : NavBar, View.OnClickListener {
    private lateinit var _currentTitleView: View
    /**
     * Starts as defaultTitle and changes only through replaceTitle, which restoreTitle and
     * setTitleText also go through.
     */
    private var currentTitle: NavTitle = defaultTitle

    /**
     * Stays null until the first createNavBar call, so a non-null value is what stops the layout
     * from being built a second time.
     */
    private var root: ViewGroup? = null
    private lateinit var leftButtonContainer: ViewGroup
    private lateinit var rightButtonContainer: ViewGroup

    private var listener: NavBarListener? = null

    override fun createRenderer(): MultiCallbackHandler {
        return MultiCallbackHandler(2, this)
    }

    override fun reset() {
        listener = null
        currentTitle.onDetach()
        defaultTitle.onDetach()
        leftButtons.forEach { it.onDetach() }
        rightButtons.forEach { it.onDetach() }
    }

    /**
     * Each button gets the fixed dp width and height from style, converted to px. Spacers go only
     * between buttons, so three buttons with a spacing of 8 get two 8dp spacers, and a spacing of
     * 0 adds none.
     */
    private fun addButtons(container: ViewGroup, buttons: List<ContentHost>) {
        buttons.forEachIndexed { index, button ->
            val view = button.contentView
            view.layoutParams = ViewGroup.LayoutParams(
                LoggedInStateCheck.dpToPx(style.navBarButtonWidth, container.context),
                LoggedInStateCheck.dpToPx(style.navBarButtonHeight, container.context),
            )
            container.addView(view)
            button.setListener(this)

            // Adding spaces between buttons
            if (index < buttons.size - 1) {
                val spaceWidth = style.navBarButtonSpacing
                if (spaceWidth > 0f) {
                    val space = Space(container.context)
                    space.layoutParams = ViewGroup.LayoutParams(
                        LoggedInStateCheck.dpToPx(spaceWidth, container.context),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    container.addView(space)
                }
            }
        }
    }

    override fun createNavBar(parent: ViewGroup): ViewGroup {
        if (root == null) {
            root = (
                LayoutInflater.from(context).inflate(
                    R.layout.navbar_test,
                    parent,
                    false
                ) as ViewGroup
                ).apply {
                leftButtonContainer = findViewById(R.id.leftButtonsContainer)
                rightButtonContainer = findViewById(R.id.rightButtonsContainer)
                // INVISIBLE still lets the containers be measured, so the title's offsets do not
                // depend on this flag.
                if (ExperimentalFlags.get().supportNativeSchemaUrls) {
                    leftButtonContainer.visibility = View.INVISIBLE
                    rightButtonContainer.visibility = View.INVISIBLE
                }
                // Color.parseColor throws IllegalArgumentException if the style's color string
                // cannot be parsed.
                setBackgroundColor(Color.parseColor(style.navBarBackgroundColor))

                val horPadding = LoggedInStateCheck.dpToPx(style.navBarSideMargin, this@NavBarView.context)
                setPadding(horPadding, 0, horPadding, 0)
                visibility = View.VISIBLE

                _currentTitleView = defaultTitle.createView(this)

                addButtons(leftButtonContainer, leftButtons)

                // UNSPECIFIED lets the container report the natural width of its buttons and
                // spacers. layoutTitle reads that width, so this must come after addButtons and
                // before layoutTitle.
                leftButtonContainer.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )

                addButtons(rightButtonContainer, rightButtons)
                rightButtonContainer.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )

                layoutTitle(this)
            }
        }
        // Later calls return the cached view and ignore the new parent.
        return root!!
    }

    override fun onClick(v: View) {
    }

    override fun onStart() {
        // The section's tick while its page is shown: multistate buttons re-run their state script.
        leftButtons.forEach { it.attach() }
        rightButtons.forEach { it.attach() }
    }

    override fun setListener(listener: NavBarListener) {
        this.listener = listener
    }

    private fun layoutTitle(root: ViewGroup) {
        // Configures the title's constraint params in place before the title is attached
        layoutHelper.layoutTitleParams(
            _currentTitleView.layoutParams as ConstraintLayout.LayoutParams,
            root.context,
            style,
            leftButtonContainer.measuredWidth,
            rightButtonContainer.measuredWidth
        )
        root.addView(_currentTitleView)
        // Title taps are routed to this class's onClick.
        _currentTitleView.setOnClickListener(this)
    }

    fun onEvent(event: ButtonIcon) {
        listener?.onNavbarEvent(event)
    }

    fun replaceTitle(newTitle: NavTitle) {
        // Throws NullPointerException if createNavBar has not run. The old view is removed first
        // so that the root holds only one title. The new title reuses the container widths
        // measured at creation, because they are not measured again here.
        root!!.removeView(_currentTitleView)
        currentTitle = newTitle
        _currentTitleView = currentTitle.createView(root!!)
        layoutTitle(root!!)
    }

    override fun restoreTitle() {
        replaceTitle(defaultTitle)
    }

    override fun setTitleText(text: String) {
        // Each call builds a new TextTitle and view instead of updating the existing one.
        replaceTitle(TextTitle(context, text, style))
    }

    override fun hideButtons() {
        // INVISIBLE keeps the containers' space in the layout, so the title does not shift when
        // buttons are hidden.
        leftButtonContainer.visibility = View.INVISIBLE
        rightButtonContainer.visibility = View.INVISIBLE
    }

    override fun showButtons() {
        leftButtonContainer.visibility = View.VISIBLE
        rightButtonContainer.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Buttons get onDestroy here but titles do not; reset is where titles are detached.
        leftButtons.forEach(ContentHost::onDestroy)
        rightButtons.forEach(ContentHost::onDestroy)
    }
}
