/*
 * An OkHttp interceptor that tries the network first. Only when that throws an IOException does it
 * replay the same request restricted to the cache.
 */
package config

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Falls back to the cached config when the network can't be reached; with nothing cached the
 * answer is OkHttp's 504, which the caller treats as a failed request.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            // HTTP error responses and other exceptions pass through untouched; only a thrown
            // IOException reaches this retry.
            chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
        }
    }
}
