/*
 * A suspend function object that does one of two conversions, chosen by kind. Kind 0 parses a
 * JsonObject into a Config; any other kind builds a drawable from a DrawableSpec.
 */
package config

import drawables.DrawableSpec
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import parsing.toConfig

/**
 * Off-main-thread work by kind: 0 turns the config's JSON into the config model; the others make a
 * config image's drawable (ViewLoadCoroutine's logo and menu icon), which may need the network.
 */
class ParseConfigTask(private val kind: Int, private val source: Any?) : suspend (CoroutineScope) -> Any {
    constructor(json: JsonObject) : this(0, json)

    override suspend fun invoke(scope: CoroutineScope): Any = when (kind) {
        // The source must match its kind; for example, a JsonObject given with kind 1 fails the
        // cast.
        0 -> (source as JsonObject).toConfig()
        else -> (source as DrawableSpec).toDrawable()
    }
}
