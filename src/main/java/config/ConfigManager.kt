package config

import android.content.Context
import app.config.Config
import app.assets.AssetReader
import com.google.gson.JsonObject
import extensions.notifyListeners
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import parsing.toConfig
import util.AppUtils
import java.io.File
import java.io.IOException

class ConfigManager(private val context: Context, internal val store: AssetReader) : ConfigRepository {

    @JvmField val listeners = mutableListOf<ConfigListener>()

    private val configCache by lazy { Cache(File(context.cacheDir, "config-cache"), 10L * 1024 * 1024) }

    // The config last applied; MainActivityBase.onDestroy clears it with its listener.
    @JvmField var state: Any? = null

    override suspend fun loadConfig(json: JsonObject, callback: (Config) -> Unit) = deliverConfig(json, callback)

    // Same steps as CartIconLoader's asset case: read and parse here, then deliver.
    override suspend fun loadConfig(fileName: String, callback: (Config) -> Unit) =
        deliverConfig(JsonUtils.parse(store.readAsset(fileName)).asJsonObject, callback)

    // A listener added after a load gets the current config at once, then every later one.
    override fun addListener(listener: ConfigListener) {
        listeners.add(listener)
        (state as Config?)?.let { listener.applyConfig(it) }
    }

    internal suspend fun deliverConfig(json: JsonObject, callback: (Config) -> Unit) {
        val config = withContext(Dispatchers.Default) {
            ParseConfigTask(json)(this) as Config
        }
        // Applying needs the parsed config, so these two steps must stay in this order.
        val appliedConfig = withContext(Dispatchers.Default) {
            ConfigApplyTask(this@ConfigManager, config)()
        }
        callback(appliedConfig)
        // Listeners are told only after the callback has received the applied config.
        notifyListeners(listeners, ConfigPostAction(appliedConfig))
    }

    fun fetchConfig(url: String): Config {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", AppUtils.userAgent)
            .build()

        // Each call builds a new client over one shared cache, so cached responses persist
        // between fetches.
        val client = OkHttpClient.Builder().apply {
            interceptors().add(CacheInterceptor())
            cache(configCache)
        }.build()

        val response = client.newCall(request).execute()
        val body = response.body?.string()

        // A non-2xx status or a missing body both throw, so callers never get a partial config.
        if (response.code !in 200..299 || body == null) {
            throw IOException("ConfigManager - Request for remote config failed")
        }

        return JsonUtils.parse(body).asJsonObject.toConfig()
    }
}
