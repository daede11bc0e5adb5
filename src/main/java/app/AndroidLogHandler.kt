/*
 * Bridges java.util.logging to Android's Log: each record's level is mapped to WARN, INFO or
 * DEBUG, its tag comes from LogTags.tagsByLogger or the logger name cut to 23 characters, and the
 * message plus any stack trace is printed line by line in pieces of at most 4000 characters.
 */
package app

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

internal object AndroidLogHandler : Handler() {
  override fun publish(record: LogRecord) {
    val loggerName = record.loggerName
    val priority = if (record.level.intValue() > Level.INFO.intValue()) {
      Log.WARN
    } else if (record.level.intValue() == Level.INFO.intValue()) {
      Log.INFO
    } else {
      Log.DEBUG
    }
    var message = record.message
    val thrown = record.thrown

    val tag = LogTags.tagsByLogger.getOrElse(loggerName, { // Tag cannot be longer than 23 characters.
      loggerName.take(23)
    })

    if (Log.isLoggable(tag, priority)) {
      if (thrown != null) {
        val stackTraceString = Log.getStackTraceString(thrown)
        message = message + "\n" + stackTraceString
      }

      // Split by line, then ensure each line can fit into Log's maximum length.
      var i = 0
      val length = message.length
      while (i < length) {
        var newline = message.indexOf('\n', i)
        newline = if (newline != -1) newline else length
        while (true) {
          val end = Math.min(newline, i + 4000)
          val part = message.substring(i, end)
          Log.println(priority, tag, part)
          i = end
          if (end >= newline) break
        }
        // Skips the newline itself; a 9000-character line prints as pieces of 4000, 4000 and 1000.
        i++
      }
    }
  }

  override fun flush() {}
  override fun close() {}
}
