/*
 * Packs many unrelated helpers into one class whose three untyped slots, primary, secondary and
 * tertiary, mean something different for each kind. The constructor used sets kind and fills the
 * slots. Each method then casts the slots to the types that one constructor stored, so calling it
 * on an instance built another way fails with a ClassCastException. The roles include bit-level
 * text decoding over a bit array (kind 20), extracting data regions from a two-dimensional module
 * matrix (kind 19), ViewModel lookup and creation (kind 8), launching a barcode scan (kind 0),
 * required-property builders, and widget measuring (kind 5). Within one instance the slots are
 * shared mutable state, so the decoding and measuring helpers must not run concurrently on the
 * same instance.
 */
package app.util2

import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.f1_2
import androidx.fragment.app.n0_2
import androidx.fragment.app.y_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.w0_2
import b4.f_2
import b7.l_2
import c4.k_2
import cb.j_2
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate
import com.google.gson.internal.n_2
import com.google.gson.internal.o_2
import com.google.gson.internal.p_2
import com.google.gson.internal.q_2
import com.google.gson.internal.r_2
import com.journeyapps.barcodescanner.CaptureActivity
import d3.g_2
import f3.e_2
import ja.h_2
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import lc.w_2
import s7.d_2
import s7.i_2

/**
 * Implements six interfaces, but each overridden member only works for the kind whose constructor
 * stored the slot types it casts to.
 */
class CompositeHolder : k_2, f_2, u3.f_2, e5.c_2, d_2, n_2 {
    /**
     * Only toString and clone branch on kind; every other method trusts the caller to use a
     * matching instance.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The meaning of primary, secondary and tertiary is set by whichever constructor ran. A slot
     * that constructor did not assign stays null.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    companion object {
        @JvmField
        var sharedInstance: CompositeHolder? = null

        // Reads bitCount bits starting at position as one big-endian value.
        @JvmStatic
        fun extractBits(position: Int, bitCount: Int, bits: qa.a_2): Int {
            var value = 0
            for (i in 0 until bitCount) {
                if (bits.a(position + i)) {
                    // Bits are read left to right, and the first one read becomes the highest bit.
                    // For example, with bitCount 3 and bits 1,0,1, i=0 adds 1 shl 2 = 4 and i=2
                    // adds 1 shl 0 = 1, giving 5.
                    value = value or (1 shl (bitCount - i - 1))
                }
            }
            return value
        }
    }

    /**
     * For kind 15 this seeds two fresh b_2 entries and an empty list, so that clone() has values
     * to copy. For any other kind all three slots stay null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 15) {
            primary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
            secondary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
            tertiary = ArrayList<Any?>()
        }
    }

    /**
     * Rejects null so that buildContext, which requires secondary, cannot later be satisfied by a
     * missing priority.
     */
    fun setPriority(priority: i6.c_2?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        secondary = priority
    }

    /**
     * Kind 5. Zeroes a0 and b0 while J and G apply the new width and height, then restores the
     * saved values with negatives clamped to 0. It then stores level in the container's s0 and
     * calls M(), so the container work runs after the child is sized.
     */
    fun measureChild(child: f3.f_2, level: Int, width: Int, height: Int) {
        val originalWidth = child.a0
        val originalHeight = child.b0
        child.a0 = 0
        child.b0 = 0
        child.J(width)
        child.G(height)
        child.a0 = if (originalWidth < 0) 0 else originalWidth
        child.b0 = if (originalHeight < 0) 0 else originalHeight
        val container = tertiary as f3.f_2
        container.s0 = level
        container.M()
    }

    /**
     * Kind 5. Refills primary with the children of f.p0 that have either o0 entry equal to 3,
     * which is the same value resolveChildMeasure treats as a match dimension. The list is cleared
     * first so repeated calls do not accumulate duplicates. The method finishes by setting f.r0.b
     * to true.
     */
    fun collectBarriers(f: f3.f_2) {
        val widgets = primary as ArrayList<e_2>
        widgets.clear()
        val count = f.p0.size
        for (j in 0 until count) {
            val widget = f.p0[j] as e_2
            val mNextWidgets = widget.o0
            if (mNextWidgets[0] == 3 || mNextWidgets[1] == 3) {
                widgets.add(widget)
            }
        }
        f.r0.b = true
    }

    override fun a() {}

    /**
     * The b, c and h accessors assume the slots hold a Uri in tertiary, a ClipDescription in
     * secondary and a Uri in primary, for example through the four-argument constructor.
     */
    override fun b(): Uri = tertiary as Uri

    override fun c(): ClipDescription = secondary as ClipDescription

    /**
     * Only kind 15 can be copied. The copy is built from a clone of primary, so its secondary
     * starts as a clone of that copy rather than of this secondary. Each tertiary entry is cloned
     * into the copy's list, so the two lists share no elements.
     */
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (kind) {
            15 -> {
                val other = CompositeHolder((primary as com.google.android.gms.internal.measurement.b_2).clone())
                for (b in tertiary as List<com.google.android.gms.internal.measurement.b_2>) {
                    (other.tertiary as MutableList<Any?>).add(b.clone())
                }
                return other
            }
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Kind 13. Removes this key from the timer map while holding the map's own lock, then cancels
     * the pending future without interrupting it if it is already running.
     */
    override fun d(task: i_2) {
        val timers = primary as x6.b_2
        val key = tertiary as String
        val pending: Future<*> = secondary as ScheduledFuture<*>
        synchronized(timers.a) {
            timers.a.remove(key)
        }
        pending.cancel(false)
    }

    /**
     * Kind 18. Delegates to the allocator chosen in the reflective constructor for the class in
     * secondary. Any exception it throws is wrapped in a RuntimeException that names the class.
     */
    override fun e(): Any {
        try {
            val constructor = (primary as w_2).h0(secondary as Class<*>)
            return constructor
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of " + (secondary as Class<*>) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }

    /**
     * Kind 7. Ends the animator immediately, then writes a verbose log line only when n0_2.E(2)
     * returns true.
     */
    override fun f() {
        val animator = primary as Animator
        animator.end()
        if (n0_2.E(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation " + (secondary as f1_2) + " has been canceled."
            )
        }
    }

    override fun g(): Any? = null

    override fun h(): Uri = primary as Uri

    /**
     * Kind 0. Remembers pattern in tertiary, then builds the scan Intent from the integrator's
     * fields and starts it for a result using integrator.e as the request code.
     */
    fun scan(pattern: String) {
        tertiary = pattern
        val integrator = wa.a_2(primary as androidx.appcompat.app.AppCompatActivity)
        val prompt = (secondary as BarcodeDelegate).getPrompt()
        val moreExtras = integrator.b
        if (prompt != null) {
            moreExtras.put("PROMPT_MESSAGE", prompt)
        }
        val formats = (secondary as BarcodeDelegate).shouldExpectFormats()
        // An empty format list leaves integrator.c as it was, so no SCAN_FORMATS extra is added
        // unless c was already set.
        if (!formats.isEmpty()) {
            integrator.c = formats
        }
        // Falls back to CaptureActivity when the integrator has no target activity class
        // configured.
        if (integrator.d == null) {
            integrator.d = CaptureActivity::class.java
        }
        val captureActivity = integrator.d
        val activity = integrator.a
        val intent = Intent(activity, captureActivity)
        intent.action = "com.google.zxing.client.android.SCAN"
        if (integrator.c != null) {
            val builder = StringBuilder()
            // Joins the formats with commas and no spaces. For example, the formats QR_CODE and
            // EAN_13 become "QR_CODE,EAN_13".
            for (s in integrator.c as Collection<String>) {
                if (builder.length > 0) {
                    builder.append(',')
                }
                builder.append(s)
            }
            intent.putExtra("SCAN_FORMATS", builder.toString())
        }
        intent.addFlags(67108864)
        intent.addFlags(524288)
        // Copies each collected extra onto the Intent. A Bundle is kept as a Bundle, and any other
        // non-numeric, non-boolean value is sent as its toString() text.
        for (entry in moreExtras.entries) {
            val key = entry.key as String
            val value = entry.value
            // Numbers and booleans are passed on as serializable extras.
            val serializable: Serializable = when (value) {
                is Int -> value
                is Long -> value
                is Boolean -> value
                is Double -> value
                is Float -> value
                is Bundle -> {
                    intent.putExtra(key, value)
                    continue
                }
                else -> {
                    intent.putExtra(key, value.toString())
                    continue
                }
            }
            intent.putExtra(key, serializable)
        }
        activity.startActivityForResult(intent, integrator.e)
    }

    /**
     * backendName (tertiary) and priority (secondary) are required, while the bytes in primary may
     * be null. The error lists every missing name; with both missing it reads "Missing required
     * properties: backendName priority".
     */
    fun buildContext(): l6.i_2 {
        var str = if (tertiary == null) " backendName" else ""
        if (secondary == null) {
            str += " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return l6.i_2(tertiary as String?, primary as ByteArray?, secondary as i6.c_2?)
    }

    /**
     * Only primary is required. tertiary and secondary are passed through even when null.
     */
    fun buildTokenResult(): m9.b_2 {
        var str = ""
        if (primary == null) {
            str += " tokenExpirationTimestamp"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return m9.b_2(tertiary as String?, primary as Long?, secondary as m9.f_2?)
    }

    /**
     * All three slots are required. For example, with only tertiary unset the error is "Missing
     * required properties: flags".
     */
    fun buildConfigValue(): q6.c_2 {
        var str = ""
        if (primary == null) {
            str += " delta"
        }
        if (secondary == null) {
            str += " maxAllowedDelay"
        }
        if (tertiary == null) {
            str += " flags"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        @Suppress("UNCHECKED_CAST")
        return q6.c_2(
            primary as Long,
            secondary as Long,
            tertiary as Set<Nothing>
        )
    }

    /**
     * Kind 20. Decodes block after block starting at position. Each block's text goes through
     * cb.m_2.a, and the result is appended only when it is non-null. A pending digit from one
     * block is passed into the next one. Decoding stops when a block reports the same position it
     * started from.
     */
    @Throws(ja.d_2::class, h_2::class)
    fun decodeSegments(sb: StringBuilder, position: Int): String {
        var s: String? = null
        var current = position
        while (true) {
            val info = decodeBlock(current, s)
            val t = cb.m_2.a(info.b)
            if (t != null) {
                sb.append(t)
            }
            s = if (info.d) info.c.toString() else null
            val next = info.a
            if (current == next) {
                return sb.toString()
            }
            current = next
        }
    }

    // Decodes numeric, alphanumeric and ISO/IEC 646 blocks until one finishes or no bits are consumed.
    @Throws(ja.d_2::class)
    fun decodeBlock(position: Int, remaining: String?): j_2 {
        // tertiary is a reusable buffer, so it is reset and then seeded with any digit carried
        // over from the previous block before decoding starts.
        val buffer = tertiary as StringBuilder
        buffer.setLength(0)
        if (remaining != null) {
            (tertiary as StringBuilder).append(remaining)
        }
        (secondary as n0.h_2).u = position
        // Each pass decodes in the encoding stored in state.v. A pass ends when the block finishes
        // or when the data leaves that encoding, and a latch may switch the encoding and advance
        // the position.
        while (true) {
            val state = secondary as n0.h_2
            val initialPosition = state.u
            val encoding = state.v as cb.h_2
            val bits = primary as qa.a_2
            lateinit var result: n5.e_2
            if (encoding == cb.h_2.ALPHA) {
                while (true) {
                    val pos = state.u
                    // A five-bit value from 5 to 15 is a digit or the end marker. Otherwise a
                    // six-bit value from 16 to 62 keeps the alphanumeric encoding active.
                    val stillAlpha = if (pos + 5 <= bits.v) {
                        val fiveBits = readValue(pos, 5)
                        if (fiveBits >= 5 && fiveBits < 16) {
                            true
                        } else if (pos + 6 > bits.v) {
                            false
                        } else {
                            val sixBits = readValue(pos, 6)
                            sixBits >= 16 && sixBits < 63
                        }
                    } else {
                        false
                    }
                    // On leaving this encoding, three zero bits latch to NUMERIC and consume 3
                    // bits. The byte-mode pattern switches to ISO_IEC_646 and consumes 5 bits, or
                    // stops at the end when fewer than 5 bits remain after the position.
                    if (!stillAlpha) {
                        if (isTerminatorAt(state.u)) {
                            state.u += 3
                            state.v = cb.h_2.NUMERIC
                        } else if (isByteModeStart(state.u)) {
                            val current = state.u
                            if (current + 5 < bits.v) {
                                state.u = current + 5
                            } else {
                                state.u = bits.v
                            }
                            state.v = cb.h_2.ISO_IEC_646
                        }
                        result = n5.e_2()
                        break
                    }
                    val charPos = state.u
                    val fiveBits = readValue(charPos, 5)
                    val decoded: cb.i_2
                    if (fiveBits == 15) {
                        decoded = cb.i_2('$', charPos + 5)
                    } else if (fiveBits >= 5 && fiveBits < 15) {
                        // Five-bit values 5 to 14 are digits. For example, 7 gives 7+48-5 = 50,
                        // which is the character '2'.
                        decoded = cb.i_2((fiveBits + 48 - 5).toChar(), charPos + 5)
                    } else {
                        val sixBits = readValue(charPos, 6)
                        if (sixBits >= 32 && sixBits < 58) {
                            // Six-bit values 32 to 57 become 65 to 90, so 32 decodes to 'A' and 57
                            // to 'Z'. Values 58 to 62 map to fixed punctuation codes, and any
                            // other value throws.
                            decoded = cb.i_2((sixBits + 33).toChar(), charPos + 6)
                        } else {
                            val code = when (sixBits) {
                                58 -> 42
                                59 -> 44
                                60 -> 45
                                61 -> 46
                                62 -> 47
                                else -> throw IllegalStateException("Decoding invalid alphanumeric value: $sixBits")
                            }
                            decoded = cb.i_2(code.toChar(), charPos + 6)
                        }
                    }
                    state.u = decoded.a
                    val value = decoded.b
                    // The end marker is not added to the text. It finishes the block with the
                    // position just after it.
                    if (value == '$') {
                        result = n5.e_2(j_2(state.u, buffer.toString()), true, 4)
                        break
                    }
                    buffer.append(value)
                }
            } else if (encoding == cb.h_2.ISO_IEC_646) {
                while (true) {
                    val pos = state.u
                    val stillIso = if (pos + 5 <= bits.v) {
                        val fiveBits = readValue(pos, 5)
                        // Continuation accepts a five-bit digit or end marker, a seven-bit value
                        // from 64 to 115, or an eight-bit value from 232 to 252. Each longer check
                        // runs only when enough bits remain.
                        if (fiveBits >= 5 && fiveBits < 16) {
                            true
                        } else if (pos + 7 > bits.v) {
                            false
                        } else {
                            val sevenBits = readValue(pos, 7)
                            if (sevenBits >= 64 && sevenBits < 116) {
                                true
                            } else if (pos + 8 > bits.v) {
                                false
                            } else {
                                val eightBits = readValue(pos, 8)
                                eightBits >= 232 && eightBits < 253
                            }
                        }
                    } else {
                        false
                    }
                    if (!stillIso) {
                        // The terminator latches to NUMERIC as in the alphanumeric branch, but
                        // here the byte-mode pattern switches back to ALPHA.
                        if (isTerminatorAt(state.u)) {
                            state.u += 3
                            state.v = cb.h_2.NUMERIC
                        } else if (isByteModeStart(state.u)) {
                            val current = state.u
                            if (current + 5 < bits.v) {
                                state.u = current + 5
                            } else {
                                state.u = bits.v
                            }
                            state.v = cb.h_2.ALPHA
                        }
                        result = n5.e_2()
                        break
                    }
                    val charPos = state.u
                    val fiveBits = readValue(charPos, 5)
                    val decoded: cb.i_2
                    if (fiveBits == 15) {
                        decoded = cb.i_2('$', charPos + 5)
                    } else if (fiveBits >= 5 && fiveBits < 15) {
                        decoded = cb.i_2((fiveBits + 48 - 5).toChar(), charPos + 5)
                    } else {
                        val sevenBits = readValue(charPos, 7)
                        if (sevenBits >= 64 && sevenBits < 90) {
                            // Seven-bit values 64 to 89 add 1, so 64 becomes 'A'. Values 90 to 115
                            // add 7, so 90 becomes 'a' and 115 becomes 'z'.
                            decoded = cb.i_2((sevenBits + 1).toChar(), charPos + 7)
                        } else if (sevenBits >= 90 && sevenBits < 116) {
                            decoded = cb.i_2((sevenBits + 7).toChar(), charPos + 7)
                        } else {
                            // Eight-bit values 232 to 252 map to fixed character codes. Any other
                            // value throws ja.d_2.a().
                            val code = when (readValue(charPos, 8)) {
                                232 -> 33
                                233 -> 34
                                234 -> 37
                                235 -> 38
                                236 -> 39
                                237 -> 40
                                238 -> 41
                                239 -> 42
                                240 -> 43
                                241 -> 44
                                242 -> 45
                                243 -> 46
                                244 -> 47
                                245 -> 58
                                246 -> 59
                                247 -> 60
                                248 -> 61
                                249 -> 62
                                250 -> 63
                                251 -> 95
                                252 -> 32
                                else -> throw ja.d_2.a()
                            }
                            decoded = cb.i_2(code.toChar(), charPos + 8)
                        }
                    }
                    state.u = decoded.a
                    val value = decoded.b
                    if (value == '$') {
                        result = n5.e_2(j_2(state.u, buffer.toString()), true, 4)
                        break
                    }
                    buffer.append(value)
                }
            } else {
                while (true) {
                    val pos = state.u
                    // With at least 7 bits left, numeric decoding continues only if one of the
                    // next four bits is set. With fewer than 7 bits left, it continues whenever at
                    // least 4 bits remain.
                    val stillNumeric = if (pos + 7 <= bits.v) {
                        var anySet = false
                        for (bit in pos until pos + 3) {
                            if (bits.a(bit)) {
                                anySet = true
                                break
                            }
                        }
                        anySet || bits.a(pos + 3)
                    } else {
                        pos + 4 <= bits.v
                    }
                    // If all remaining bits up to four are zero and at least one bit remains, this
                    // latches to ALPHA. The position moves on by 4 even when fewer than 4 bits are
                    // actually left.
                    if (!stillNumeric) {
                        val latchPos = state.u
                        var latch = false
                        if (latchPos + 1 <= bits.v) {
                            latch = true
                            var offset = 0
                            while (offset < 4 && offset + latchPos < bits.v) {
                                if (bits.a(offset + latchPos)) {
                                    latch = false
                                    break
                                }
                                offset++
                            }
                        }
                        if (latch) {
                            state.v = cb.h_2.ALPHA
                            state.u += 4
                        }
                        result = n5.e_2()
                        break
                    }
                    val numPos = state.u
                    val numeric: cb.k_2
                    // Near the end, a 4-bit value is read and the position jumps to the end of the
                    // bits. A value of 0 yields the pair (10, 10); any other value v yields (v-1,
                    // 10). For example, 5 gives digit 4 followed by the marker 10.
                    if (numPos + 7 > bits.v) {
                        val value = readValue(numPos, 4)
                        numeric = if (value == 0) {
                            cb.k_2(bits.v, 10, 10)
                        } else {
                            cb.k_2(bits.v, value - 1, 10)
                        }
                    } else {
                        // A seven-bit value minus 8 encodes two base-11 digits, where 10 marks the
                        // end. For example, 50 gives 42, which splits into 42/11 = 3 and 42%11 =
                        // 9.
                        val value = readValue(numPos, 7) - 8
                        numeric = cb.k_2(numPos + 7, value / 11, value % 11)
                    }
                    state.u = numeric.a
                    val first = numeric.b
                    val second = numeric.c
                    // When the first value is 10, the block finishes. If the second value is a
                    // real digit, it is carried in the result so that decodeSegments prefixes it
                    // to the next block.
                    if (first == 10) {
                        val info = if (second == 10) {
                            j_2(state.u, buffer.toString())
                        } else {
                            j_2(buffer.toString(), state.u, second)
                        }
                        result = n5.e_2(info, true, 4)
                        break
                    }
                    buffer.append(first)
                    // The first digit has already been kept. A second value of 10 then finishes
                    // the block right after it.
                    if (second == 10) {
                        result = n5.e_2(j_2(state.u, buffer.toString()), true, 4)
                        break
                    }
                    buffer.append(second)
                }
            }
            val finished = result.v
            val finalPosition = state.u
            val positionChanged = initialPosition != finalPosition
            // The condition reduces to finished or no progress. The loop repeats only when a latch
            // moved the position without finishing the block.
            if (!positionChanged && !finished || finished) {
                val lastDecoded = result.w as j_2?
                if (lastDecoded != null && lastDecoded.d) {
                    return j_2(buffer.toString(), finalPosition, lastDecoded.c)
                }
                return j_2(finalPosition, buffer.toString())
            }
        }
    }

    fun readValue(position: Int, bitCount: Int): Int {
        return extractBits(position, bitCount, primary as qa.a_2)
    }

    fun <T : r0_2> getViewModel(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // A local or anonymous class has no canonical name, so it cannot form a default key and is
        // rejected.
        return getViewModelByKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * Kind 8. An existing entry of the requested class is reused. For a factory that is a u0_2
     * with a non-null lifecycle in x, the entry is first passed to uc.j_2.g along with the
     * registry in y.
     */
    fun <T : r0_2> getViewModelByKey(modelClass: Class<T>, key: String): T {
        val store = primary as v0_2
        val viewModel = store.a[key]

        if (modelClass.isInstance(viewModel)) {
            val factory = secondary as t0_2
            val requeryFactory = if (factory is u0_2) factory else null
            if (requeryFactory != null) {
                val savedStateFactory = requeryFactory as p0_2
                val lifecycle = savedStateFactory.x
                if (lifecycle != null) {
                    val registry = savedStateFactory.y!!
                    uc.j_2.g(viewModel!!, registry, lifecycle)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // On a miss, or when the stored entry has another class, the default extras are copied
            // and the key is added under l_2.y. Creation uses d(modelClass, extras) and falls back
            // to b(modelClass) when the factory has no implementation of the extras method.
            val extras = p4.d_2(tertiary as p4.b_2)
            extras.a.put(l_2.y, key)
            return try {
                (secondary as t0_2).d(modelClass, extras)
            } catch (e: AbstractMethodError) {
                (secondary as t0_2).b(modelClass)
            }.also { newViewModel ->
                val currentStore = primary as v0_2
                // The new model replaces any earlier one under the same key, and the displaced
                // instance gets b() called on it.
                val previousViewModel = currentStore.a.put(key, newViewModel)
                previousViewModel?.b()
            }
        }
    }

    fun getCount(): Int = (tertiary as d5.k_2).x

    /**
     * Kind 2. Returns null when the provider is disabled or when any exception occurs, such as a
     * SecurityException from a missing location permission. In that case it logs at debug level
     * instead of throwing.
     */
    fun getLastKnownLocation2(provider: String): Location? {
        try {
            if ((secondary as LocationManager).isProviderEnabled(provider)) {
                return (secondary as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 4 prints the first nine entries of primary's B array followed by primary
            // itself. When primary is null, which is the case after the kind 4 constructor, the
            // output is "[ ] null".
            4 -> {
                var ret = "[ "
                (primary as d3.h_2?)?.let {
                    for (i in 0..8) {
                        ret = ret + (primary as d3.h_2).B[i] + " "
                    }
                }
                ret + "] " + (primary as d3.h_2?)
            }
            else -> super.toString()
        }
    }

    /**
     * Returns true only when three bits fit before the end and all three are clear.
     */
    fun isTerminatorAt(position: Int): Boolean {
        if (position + 3 > (primary as qa.a_2).v) {
            return false
        }
        for (bit in position until position + 3) {
            if ((primary as qa.a_2).a(bit)) {
                return false
            }
        }
        return true
    }

    /**
     * Needs at least one bit. Of up to five bits, the third must be set and the others clear, for
     * example 00100. Checking stops at the end, so a trailing 00 alone also returns true.
     */
    fun isByteModeStart(position: Int): Boolean {
        if (position + 1 > (primary as qa.a_2).v) {
            return false
        }
        for (offset in 0 until 5) {
            if (offset + position >= (primary as qa.a_2).v) {
                break
            }
            if (offset == 2) {
                if (!(primary as qa.a_2).a(position + 2)) {
                    return false
                }
            } else if ((primary as qa.a_2).a(position + offset)) {
                return false
            }
        }
        return true
    }

    /**
     * Kind 5. Fills the shared measure object from the child's two o0 behaviours and its current
     * n() and i() sizes.
     */
    fun resolveChildMeasure(widthMode: Int, child: e_2, strategy: g3.n_2): Boolean {
        val measure = secondary as g3.b_2
        measure.a = child.o0[0]
        measure.b = child.o0[1]
        measure.c = child.n()
        measure.d = child.i()
        measure.i = false
        measure.j = widthMode

        val horizontalMatch = measure.a == 3
        val verticalMatch = measure.b == 3
        val horizontalRatio = horizontalMatch && child.V > 0.0f
        val verticalRatio = verticalMatch && child.V > 0.0f
        val constraintWidgetDimensionMode = child.t
        // A match dimension with a positive ratio V and mode 4 in t is measured as type 1 instead
        // of 3.
        if (horizontalRatio && constraintWidgetDimensionMode[0] == 4) {
            measure.a = 1
        }
        if (verticalRatio && constraintWidgetDimensionMode[1] == 4) {
            measure.b = 1
        }

        // The strategy measures using the filled values and reports the results back in the same
        // object. Those results are then applied, and child.E ends up as whether Z, taken from
        // measure.g, is positive.
        strategy.b(child, measure)
        child.J(measure.e)
        child.G(measure.f)
        child.E = measure.h
        child.Z = measure.g
        child.E = child.Z > 0
        // j is reset so the reused measure object does not carry this width mode into the next
        // call. The return value is whatever the strategy left in measure.i.
        measure.j = 0
        return measure.i
    }

    // Reads a module, wrapping negative coordinates around to the opposite edge.
    fun getWrappedModule(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        // For example, with row -1 and numRows 10, the row becomes 9 and the column shifts by 4 -
        // ((10+4) and 7) = 4 - 6 = -2. A column that is still negative then wraps using numColumns
        // in the same way.
        var wrappedRow = row
        var wrappedColumn = column
        if (wrappedRow < 0) {
            wrappedRow += numRows
            wrappedColumn += 4 - (numRows + 4 and 7)
        }
        if (wrappedColumn < 0) {
            wrappedColumn += numColumns
            wrappedRow += 4 - (numColumns + 4 and 7)
        }
        (secondary as qa.b_2).f(wrappedColumn, wrappedRow)
        return (primary as qa.b_2).b(wrappedColumn, wrappedRow)
    }

    // Packs the eight modules ending at (row, column) into one byte, most significant first.
    fun readCornerBits(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        // Reads run in order (row-2,col-2), (row-2,col-1), (row-1,col-2), (row-1,col-1),
        // (row-1,col), (row,col-2), (row,col-1), (row,col). Only (row,col) set gives 1; only the
        // first set gives 128.
        val row2 = row - 2
        val column2 = column - 2
        val bits1 = (if (getWrappedModule(row2, column2, numRows, numColumns)) 1 else 0) shl 1
        val column1 = column - 1
        val bits2 = ((if (getWrappedModule(row2, column1, numRows, numColumns)) 1 else 0) or bits1) shl 1
        val row1 = row - 1
        val bits3 = ((if (getWrappedModule(row1, column2, numRows, numColumns)) 1 else 0) or bits2) shl 1
        val bits4 = ((if (getWrappedModule(row1, column1, numRows, numColumns)) 1 else 0) or bits3) shl 1
        val bits5 = ((if (getWrappedModule(row1, column, numRows, numColumns)) 1 else 0) or bits4) shl 1
        val bits6 = ((if (getWrappedModule(row, column2, numRows, numColumns)) 1 else 0) or bits5) shl 1
        val bits7 = ((if (getWrappedModule(row, column1, numRows, numColumns)) 1 else 0) or bits6) shl 1
        return (if (getWrappedModule(row, column, numRows, numColumns)) 1 else 0) or bits7
    }

    /**
     * Rejects null so that buildContext's backendName check only fails when this was never called.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        tertiary = backendName
    }

    /**
     * Kind 2. getLastKnownLocation2 relies on secondary being this LocationManager.
     */
    constructor(activity: Context, locationManager: LocationManager) {
        kind = 2
        tertiary = n0.n0_2()
        primary = activity
        secondary = locationManager
    }

    /**
     * Kind 0. scan() uses the activity in primary and the default delegate in secondary. The empty
     * tertiary is replaced by the pattern on each scan.
     */
    constructor(context: androidx.appcompat.app.AppCompatActivity) {
        kind = 0
        primary = context
        secondary = DefaultBarcodeDelegate.instance
        tertiary = ""
    }

    /**
     * Takes the store and default factory from the owner, and derives the default extras through
     * uc.j_2.z.
     */
    constructor(owner: y_2) : this(
        owner.getViewModelStore(),
        owner.getDefaultViewModelProviderFactory(),
        uc.j_2.z(owner)
    )

    constructor(store: v0_2, factory: t0_2, defaultCreationExtras: p4.b_2) {
        kind = 8
        primary = store
        secondary = factory
        tertiary = defaultCreationExtras
    }

    /**
     * Uses p4.a_2.b as the default extras when the caller supplies none.
     */
    constructor(store: v0_2, factory: ed.i_2) : this(store, factory, p4.a_2.b)

    constructor(store: v0_2, factory: ed.i_2, mask: Int) : this(store, factory)

    constructor(owner: w0_2, factory: p4.c_2) : this(owner.getViewModelStore(), factory, uc.j_2.z(owner))

    /**
     * Kind 15. secondary is an independent clone of media, and tertiary starts as an empty list
     * that clone() copies entry by entry.
     */
    constructor(media: com.google.android.gms.internal.measurement.b_2) {
        kind = 15
        primary = media
        secondary = media.clone()
        tertiary = ArrayList<Any?>()
    }

    /**
     * Kind 4 fills tertiary and secondary only. primary stays null, which toString reflects.
     */
    constructor(align: g_2?, indent: g_2?) {
        kind = 4
        tertiary = align
        secondary = indent
    }

    /**
     * Kind 9. getCount reads x from the d5.k_2 stored in tertiary.
     */
    constructor(extraData: d5.k_2, extraData1: f0.d_2) {
        kind = 9
        tertiary = extraData
        primary = extraData1
    }

    constructor(e: d7.b_2, options: t6.b_2) {
        kind = 14
        tertiary = "ClientTelemetry.API"
        primary = e
        secondary = options
    }

    /**
     * Kind 5. primary is the list refilled by collectBarriers, secondary is the measure object
     * reused by resolveChildMeasure, and tertiary is the container that measureChild updates.
     */
    constructor(f: f3.f_2) {
        kind = 5
        primary = ArrayList<e_2>()
        secondary = g3.b_2()
        tertiary = f
    }

    constructor(charSequence: CharSequence, textPaint: w2.d_2, lineWidth: Int) {
        kind = 3
        primary = g7.a_2.p0(3, p2.d_2(lineWidth, 0, charSequence, textPaint))
        secondary = g7.a_2.p0(3, w.i_2(charSequence, 9, textPaint))
        tertiary = g7.a_2.p0(3, i1.n_2(this, charSequence, textPaint, 2))
    }

    /**
     * Kind 7. f() ends the animator in primary and names the f1_2 in secondary in its log message.
     */
    constructor(target: Any?, animationInfo: Animator, coordinator: f1_2) {
        kind = 7
        tertiary = target
        primary = animationInfo
        secondary = coordinator
    }

    constructor(one: Any?, two: Any?, three: Any?, kind: Int) {
        this.kind = kind
        primary = one
        secondary = two
        tertiary = three
    }

    /**
     * Kind 18. Picks the first allocator whose reflective setup succeeds: Unsafe.allocateInstance,
     * then ObjectStreamClass constructor-id creation, then ObjectInputStream.newInstance, then
     * r_2. Each fallback is tried only when every earlier lookup threw.
     */
    constructor(record: n5.e_2, beanType: Class<*>) {
        kind = 18
        tertiary = record
        secondary = beanType
        val allocator: w_2 = try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val f: Field = unsafeClass.getDeclaredField("theUnsafe")
            f.isAccessible = true
            val unsafe = f.get(null)
            val allocateInstance: Method = unsafeClass.getMethod("allocateInstance", Class::class.java)
            o_2(allocateInstance, unsafe)
        } catch (e: Exception) {
            try {
                val getConstructorId = ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.setAccessible(true)
                // The constructor id is looked up for Object, so p_2 receives that one id together
                // with the newInstance method.
                val constructorId = getConstructorId.invoke(null, *arrayOf<Any>(Any::class.java)) as Int
                val newInstance = ObjectStreamClass::class.java.getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstance.setAccessible(true)
                p_2(constructorId, newInstance)
            } catch (ex: Exception) {
                try {
                    val newInstance = ObjectInputStream::class.java.getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstance.setAccessible(true)
                    q_2(newInstance)
                } catch (ex1: Exception) {
                    r_2()
                }
            }
        }
        primary = allocator
    }

    /**
     * Kind 24. Starts with an empty concurrent map in secondary and an empty set in tertiary.
     */
    constructor(_koin: nd.a_2) {
        kind = 24
        primary = _koin
        secondary = ConcurrentHashMap<Any, Any>()
        tertiary = HashSet<Any>()
    }

    constructor(koin: nd.a_2, scope: yd.b_2) : this(koin, scope, null)

    constructor(koin: nd.a_2, scope: yd.b_2, parameters: vd.a_2?) {
        kind = 23
        primary = koin
        secondary = scope
        tertiary = parameters
    }

    /**
     * Kind 20. decodeBlock reads bits from primary, keeps its position in u and its encoding in v
     * on secondary, and builds text in tertiary.
     */
    constructor(bitMatrix: qa.a_2) {
        kind = 20
        secondary = n0.h_2(8, 0)
        tertiary = StringBuilder()
        primary = bitMatrix
    }

    // Strips the alignment patterns and keeps only the data regions of the symbol.
    @Throws(ja.d_2::class)
    constructor(bitMatrix: qa.b_2) {
        kind = 19
        val numRows = bitMatrix.v
        // Row counts must be even and between 8 and 144, and column counts must be even. Anything
        // else throws ja.d_2.a() before any version lookup.
        if (numRows < 8 || numRows > 144 || (numRows and 1) != 0) {
            throw ja.d_2.a()
        }
        val numColumns = bitMatrix.u
        if ((numColumns and 1) != 0) {
            throw ja.d_2.a()
        }
        for (version in ua.c_2.h) {
            if (version.b == numRows && version.c == numColumns) {
                tertiary = version
                if (numRows != version.b) {
                    throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
                }
                val regionRows = version.d
                // The symbol is split into tiles of regionRows by regionColumns data modules. Each
                // tile is surrounded in the input by a one-module border on every side.
                val yTiles = version.b / regionRows
                val regionColumns = version.e
                val xTiles = version.c / regionColumns
                val mappingBitMatrix = qa.b_2(xTiles * regionColumns, yTiles * regionRows)

                for (tileRow in 0 until yTiles) {
                    val rowOffset = tileRow * regionRows
                    for (tileColumn in 0 until xTiles) {
                        val columnOffset = tileColumn * regionColumns
                        for (regionRow in 0 until regionRows) {
                            // For example, with regionRows 8, tileRow 1 and regionRow 0, readRow
                            // is (8+2)*1+1+0 = 11 and writeRow is 8. This skips the borders above
                            // and below each region.
                            val readRow = (regionRows + 2) * tileRow + 1 + regionRow
                            val writeRow = rowOffset + regionRow
                            for (regionColumn in 0 until regionColumns) {
                                if (bitMatrix.b((regionColumns + 2) * tileColumn + 1 + regionColumn, readRow)) {
                                    mappingBitMatrix.f(columnOffset + regionColumn, writeRow)
                                }
                            }
                        }
                    }
                }
                primary = mappingBitMatrix
                // An empty matrix of the same size as the extracted data goes into secondary.
                // getWrappedModule calls f on it for each module it reads.
                secondary = qa.b_2(mappingBitMatrix.u, mappingBitMatrix.v)
                return
            }
        }
        // Throws when no entry in ua.c_2.h has exactly these row and column counts.
        throw ja.d_2.a()
    }

    /**
     * Kind 13. d() removes key from timers and then cancels the stored future.
     */
    constructor(timers: x6.b_2, key: String, future: ScheduledFuture<*>) {
        kind = 13
        primary = timers
        tertiary = key
        secondary = future
    }
}
