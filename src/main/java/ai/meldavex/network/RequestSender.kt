/*
 * Sends HTTP requests with signed headers and retries, and saves downloaded campaign asset
 * archives to a cache folder. send checks the request, then on each attempt opens a connection,
 * applies the headers from getHeader, writes any POST body and maps the status code to a Response.
 * A 2xx or 4xx status returns at once, while other codes and thrown errors lead to a wait that
 * doubles after each attempt. DOWNLOAD responses for a CampaignAssetsRequest are streamed through
 * downloadAssets into a zip file. isQaDevice is shared state guarded by the instance lock:
 * setIsQaDevice writes it and getHeader reads it.
 */
package ai.meldavex.network

import ai.meldavex.util.Logger
import ai.meldavex.util.NetworkStateMonitor
import ai.meldavex.util.Unzipper
import ai.meldavex.util.getHmac
import ai.meldavex.util.sha256
import android.content.Context
import android.os.SystemClock
import java.io.File
import java.net.HttpURLConnection
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Date

/**
 * retryDelay is the first wait in milliseconds, and requestTimeOut is applied as both the connect
 * and the read timeout in milliseconds.
 */
internal open class RequestSender(
    private val retryDelay: Long = 5 * 1000, // milliseconds.
    private val maxRetries: Int = 5,
    private val requestTimeOut: Int = 30 * 1000,
    var logger: Logger? = null,
    private var isQaDevice: Boolean = false,
    private val deviceId: String = "",
    private val apiKey: String = "",
    private val sdkVersion: String = "",
    private val appVersion: String = "",
    private val packageName: String = "",
    private val context: Context? = null,
    var networkStateMonitor: NetworkStateMonitor? = null
) {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun getHeader(date: Date): Map<String, String> {
        val sdkPlatform = "android"
        val uId = sha256("$packageName::$sdkPlatform").subSequence(0, 10)
        val userId = "APP_$uId"
        val requestTimestamp = date.time
        val headerStr =
            "$userId,$deviceId,$apiKey,$sdkVersion,$appVersion,$requestTimestamp"
        val hmac = getHmac(headerStr)

        val header = mutableMapOf(
            Pair("Content-Type", "application/json"),
            Pair("Authorization", "FA $headerStr,$hmac")
        )
        // Reading under the same lock as setIsQaDevice makes a concurrent change visible here, and
        // the flag header is added only while it is true.
        synchronized(this) {
            if (isQaDevice) {
                header["Is-Qa-Device"] = "1"
            }
        }
        return header
    }

    @Synchronized
    fun setIsQaDevice(isQaDevice: Boolean) {
        this.isQaDevice = isQaDevice
    }

    /**
     * The directory is resolved again on each access and created with any missing parents; a null
     * context leaves a null parent, so the name alone is used as a relative path.
     */
    private val downloadsDirectory: File
        get() = File(context?.externalCacheDir, DOWNLOADS_DIRECTORY_NAME).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

    private fun downloadAssets(request: CampaignAssetsRequest, connection: HttpURLConnection): File {
        // The message id is passed through Unzipper.getSafeFileName before ".zip" is added, so
        // each message maps to one archive name.
        val file =
            File(downloadsDirectory, Unzipper.getSafeFileName(request.messageId) + ".zip")

        try {
            // An existing file with this name is returned as is, without being downloaded again.
            // If a download fails, the partial file is deleted and the error is passed on, so a
            // later attempt fetches the assets again.
            if (!file.createNewFile()) {
                logger?.d("Assets for ${request.messageId} already downloaded")
            } else {
                logger?.d("Downloading assets for ${request.messageId}...")
                val fileSize = connection.inputStream.use { inputStream ->
                    file.outputStream().use { outputStream ->
                        val buffer = ByteArray(DOWNLOAD_BUFFER_SIZE)
                        var bytesTotal = 0

                        while (true) {
                            val bytesRead = inputStream.read(buffer)
                            if (bytesRead == -1) break
                            bytesTotal += bytesRead
                            outputStream.write(buffer, 0, bytesRead)
                        }

                        bytesTotal
                    }
                }

                logger?.d("Assets file size for ${request.messageId} is ${fileSize}B")
            }
        } catch (t: Throwable) {
            logger?.e("Unable to download assets for ${request.messageId}, $t")
            // TODO add a DownloadErrorResponse type instead?
            file.delete()
            throw t
        }

        return file
    }

    /**
     * Returns null for an invalid request. Otherwise it returns the Response of the attempt that
     * ended the loop, or null if every attempt threw.
     */
    open fun send(request: Request): Response? {
        val connectionURL = request.url

        logger?.let {
            val message = "Request ${request.method} $connectionURL"
            it.d(request.body?.let { body -> "$message\n$body" } ?: message)
        }

        if (request.isValid().not()) {
            logger?.e("Request is invalid and will not be sent to server")

            return null
        }

        // With the defaults, the waits between the five attempts are 5000, 10000, 20000 and 40000
        // ms, and there is no wait after the last attempt.
        var nextRetryDelay = retryDelay
        var response: Response? = null
        for (retry in IntRange(1, maxRetries)) {
            var connection: HttpURLConnection? = null
            try {
                logger?.d("Request ${request.method} ${request.path} - attempt n°$retry")

                connection = request.url.openConnection() as HttpURLConnection

                connection.connectTimeout = requestTimeOut
                connection.readTimeout = requestTimeOut
                connection.requestMethod = request.method.name

                getHeader(Date()).forEach {
                    connection.setRequestProperty(it.key, it.value)
                }

                if (request.method == Request.Method.POST && request.body != null) {
                    connection.doOutput = true

                    connection.outputStream.use {
                        it.write(
                            request.body.toString()
                                .toByteArray(Charsets.UTF_8)
                        )
                    }
                }

                connection.connect()

                logger?.let {
                    val message =
                        "Request ${request.method} ${request.path} - Response code ${connection.responseCode}${"".let { s -> if (!connection.responseMessage.isNullOrEmpty()) " - ${connection.responseMessage}" else s }}"
                    it.d(message)
                }

                // Only status codes outside 200..499 reach this assignment, because the other
                // branches return from send directly.
                response = when (connection.responseCode) {
                    in 400..499 -> {
                        // 4** responses are not considered errors that will be retried.
                        return Response(connection.responseCode, null, null)
                    }
                    in 200..299 -> {
                        return when (request.type) {
                            Request.Type.PROTOCOL -> {
                                // Only 200 has its body read; 201 to 299 return a Response without
                                // content.
                                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                                    val content = connection.inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
                                        reader.readText()
                                    }
                                    logger?.d("Request ${request.method} ${request.path} - Response content $content")
                                    Response(connection.responseCode, content, null)
                                } else Response(connection.responseCode, null, null)
                            }
                            Request.Type.DOWNLOAD -> {
                                if (request is CampaignAssetsRequest) {
                                    // If this throws, downloadAssets has already deleted the
                                    // partial file, and the catch below moves on to the next
                                    // attempt.
                                    val assetsFile = downloadAssets(request, connection)
                                    Response(connection.responseCode, null, assetsFile)
                                } else response
                            }
                        }
                    }
                    else -> {
                        // Something went wrong, it's the server fault.
                        Response(connection.responseCode, null, null)
                    }
                }
            } catch (t: Throwable) {
                // The error is only logged, so response keeps the value from an earlier attempt
                // and the loop carries on with the retry wait.
                logger?.e("Request ${request.method} ${request.path} failed", t)
            } finally {
                connection?.disconnect()
            }
            if (retry < maxRetries) {
                logger?.d("Request ${request.method} ${request.path} - Will retry in ${nextRetryDelay / 1000.0} seconds")
                // SystemClock.sleep blocks the calling thread for the whole wait.
                SystemClock.sleep(nextRetryDelay)
                nextRetryDelay *= 2
            }

            // The check runs after each attempt and after its wait, so when the monitor reports no
            // connection the remaining attempts are skipped and the last response is returned.
            networkStateMonitor?.let {
                // Stop sending request if network not connected.
                if (!it.isConnected()) {
                    logger?.d("Request ${request.method} ${request.path} - Canceled")

                    return response
                }
            }
        }

        return response
    }

    companion object {
        /**
         * A subfolder of the external cache directory that holds the downloaded archives.
         */
        private const val DOWNLOADS_DIRECTORY_NAME = "grow_downloads"
        private const val DOWNLOAD_BUFFER_SIZE = 4096
    }
}
