/*
 * Registers the running device as a QA device with the configured server; the activity is opened
 * through an intent whose data URI carries token and name query parameters. onCreate reads those
 * parameters, binds the views, shows the device id and wires the copy and back-to-app buttons.
 * onResume then disables the buttons, checks that the library is initialized, online and
 * configured, and posts a MultiTaskRunnable to a background Handler. applyQaDeviceValues builds
 * and sends the registration request, and its callback switches to the UI thread to show the
 * outcome and re-enable the buttons.
 */
package ai.meldavex.device

import ai.meldavex.Grow
import ai.meldavex.grow.R
import ai.meldavex.mainManager
import ai.meldavex.network.QaDeviceRegistrationRequest
import ai.meldavex.network.RequestManager
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import java.net.HttpURLConnection

class QaDeviceActivity : Activity() {
    /**
     * Both values come from the launching intent's data URI in onCreate and stay null when the URI
     * or the parameter is absent; a null name stops registration in onResume, while the token is
     * passed on as is.
     */
    private var token: String? = null
    private var name: String? = null
    private var textName: TextView? = null
    private var textDeviceId: TextView? = null
    private var textMessage: TextView? = null
    private var buttonCopyToClipboard: Button? = null
    private var buttonBackToApp: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        token = intent.data?.getQueryParameter("token")
        name = intent.data?.getQueryParameter("name")


        setContentView(R.layout.activity_qa_device_registration)

        textMessage = findViewById(R.id.text_message)
        textName = findViewById(R.id.text_name)
        textDeviceId = findViewById(R.id.text_device_id)
        buttonCopyToClipboard = findViewById(R.id.button_copy_to_clipboard)
        buttonBackToApp = findViewById(R.id.button_back_to_app)


        // The same id is shown and copied to the clipboard, so the user can register the device by
        // hand when the automatic request fails.
        val deviceId = Grow.Device.deviceId

        textName?.text = name
        textDeviceId?.text = deviceId

        buttonCopyToClipboard?.setOnClickListener {
            val clipboard: ClipboardManager? = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("Grow device id", deviceId)
            clipboard?.setPrimaryClip(clip)

            Toast.makeText(it.context, "Device id copied to Clipboard", Toast.LENGTH_SHORT).show()
        }
        buttonBackToApp?.setOnClickListener {
            // Restart the host app from its launcher activity
            val intent: Intent? = it.context.packageManager.getLaunchIntentForPackage(
                it.context.packageName
            )
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and in that case the button does nothing.
            if (intent != null) {
                // NEW_TASK together with CLEAR_TASK drops the current task, this activity
                // included, and starts the launcher activity as the root of a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                it.context.startActivity(intent)
            }
        }
    }

    /**
     * Posts to a dedicated background looper created in the init block, which runs at
     * construction, before onCreate and onResume use it.
     */
    private val handler: Handler

    /**
     * Buttons are disabled while a registration is in flight and re-enabled on every early failure
     * in onResume and at the end of the response callback.
     */
    private fun setButtonsEnabled(value: Boolean) {
        buttonBackToApp?.isEnabled = value
        buttonCopyToClipboard?.isEnabled = value
    }

    companion object {
        private const val DEVICE_REGISTERED_SUCCESSFULLY = "You have successfully registered your device!"
        private const val FAILED_TO_REGISTER_DEVICE = "Failed to register device"
        private const val COULD_NOT_REGISTER_YOUR_DEVICE = "Your device could not be registered, you can copy your device id to register it manually"

        // The registration task of onResume, run by MultiTaskRunnable.
        @JvmStatic
        fun applyQaDeviceValues(growUrl: String, urlProtocol: String, name: String, activity: QaDeviceActivity) {
            // Build.MODEL is sent as the device model, and the token may be null when the
            // launching URI lacks it.
            val request = QaDeviceRegistrationRequest(growUrl, urlProtocol, name, Build.MODEL, activity.token
            ) { responseCode: Int?, error: String? ->
                activity.runOnUiThread {
                    // A non-null error takes precedence over the response code; for example code
                    // 500 with error "timeout" logs "Failed to register device  - Response code
                    // 500 - timeout", and with a null code the code part is left out.
                    if (error != null) {
                        mainManager?.logger?.e(
                            "Failed to register device " + (if (responseCode != null) " - Response code $responseCode " else "") + "- " + error
                        )
                        activity.textMessage?.text = COULD_NOT_REGISTER_YOUR_DEVICE
                    } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                        // Only a 204 No Content response counts as success and flags the
                        // RequestManager, if one exists, as a QA device; any other code, such as
                        // 200, falls to the failure branch below.
                        mainManager?.logger?.d("Device registered successfully")
                        activity.textMessage?.text = DEVICE_REGISTERED_SUCCESSFULLY
                        val requestManager: RequestManager? = mainManager?.requestManager
                        if (requestManager != null) {
                            requestManager.isQaDevice = true
                        }
                    } else {
                        mainManager?.logger?.e("Failed to register device " + (if (responseCode != null) " - Response code $responseCode " else ""))
                        activity.textMessage?.text = COULD_NOT_REGISTER_YOUR_DEVICE
                    }
                    // Runs after all three outcomes, so the buttons come back however the request
                    // ends.
                    activity.setButtonsEnabled(true)
                }
            }

            // The request is sent only when mainManager exists and yields a sender; otherwise
            // nothing is sent.
            val requestSender = mainManager?.createQaDeviceRegistrationRequestSender()

            if (requestSender != null) {
                request.send(requestSender)
                request.notifyResult()
            }
        }
    }

    /**
     * Assigns the handler declared above; Kotlin accepts the deferred assignment because this
     * block always sets it, and each activity instance starts its own thread.
     */
    init {
        val thread = HandlerThread("GrowDeviceIdRegistration")
        thread.start()
        handler = Handler(thread.looper)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the activity, so registration is attempted again each
        // time it comes to the foreground.
        setButtonsEnabled(false)
        textMessage?.text = "Registering device..."

        // The checks below run in order, and each failure shows the same manual-registration
        // message, re-enables the buttons and returns.
        if (!Grow.isInitialized()) {
            textMessage?.text = COULD_NOT_REGISTER_YOUR_DEVICE
            setButtonsEnabled(true)
            return
        }

        // Only an explicit false counts as offline; if mainManager or its monitor is null the
        // comparison yields false and registration continues.
        val disconnected = mainManager?.networkStateMonitor?.isConnected() == false
        if (disconnected) {
            mainManager?.logger?.e("Failed to register device, no internet connection")
            textMessage?.text = COULD_NOT_REGISTER_YOUR_DEVICE
            setButtonsEnabled(true)
            return
        }


        // Copies the mutable property into a local so the null check below smart-casts it to
        // String for MultiTaskRunnable.
        val name = name
        val growUrl = mainManager?.configuration?.configurationDomain
        val urlProtocol = mainManager?.configuration?.urlProtocol

        if (growUrl == null) {
            mainManager?.logger?.e("Failed to register device, configurationDomain is not defined")
            textMessage?.text = COULD_NOT_REGISTER_YOUR_DEVICE
            setButtonsEnabled(true)
            return
        }

        if (urlProtocol == null) {
            mainManager?.logger?.e("Failed to register device, urlProtocol is not defined")
            textMessage?.text = COULD_NOT_REGISTER_YOUR_DEVICE
            setButtonsEnabled(true)
            return
        }

        if (name == null) {
            mainManager?.logger?.e("Failed to register device, device name is not defined")
            textMessage?.text = COULD_NOT_REGISTER_YOUR_DEVICE
            setButtonsEnabled(true)
            return
        }

        // The registration work is posted to the background handler rather than done on the UI
        // thread.
        handler.post(MultiTaskRunnable(growUrl, urlProtocol, name, this, 0))
    }
}
