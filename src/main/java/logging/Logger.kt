/*
 * Every function writes through android.util.Log under one constant tag. info, debug and warn are
 * also static for Java callers. log, logDebug and logger are all the same debug-level write.
 */
package logging

import android.util.Log

private const val TAG = "Peltenia"

/**
 * The app's log, written to android.util.Log under one tag.
 */
object Logger {
    @JvmStatic
    fun info(message: String) = Log.i(TAG, message)

    @JvmStatic
    fun debug(message: String) = Log.d(TAG, message)

    @JvmStatic
    fun warn(message: String) = Log.w(TAG, message)

    fun log(message: String) = Log.d(TAG, message)

    fun error(message: String) = Log.e(TAG, message)

    /**
     * Both Throwable forms log the message together with the full stack trace at error level.
     */
    fun error(throwable: Throwable) = Log.e(TAG, throwable.message, throwable)

    fun logException(throwable: Throwable) = Log.e(TAG, throwable.message, throwable)
}

fun logDebug(message: String) = Log.d(TAG, message)

fun logger(message: String) = Log.d(TAG, message)
