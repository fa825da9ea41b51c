/*
 * Loads a JSON map of string keys to Theme objects from a file, and relative paths resolve under
 * the app's files directory. A missing or unreadable file gives null. A file that fails to parse
 * is logged, deleted and loaded again, and that second load finds no file and returns null.
 */
package com.syremex.keyboard.sdk.themes

import android.content.Context
import android.util.Log
import co.quavinia.syremex.core.themes.models.Theme
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.io.StringReader

class ThemesFileLoader(
  val context: Context,
  val gson: Gson,
) {
  
  val themesType = object : TypeToken<Map<String, Theme>>() {}.type
  
  var themesCache: Map<String, Theme>? = null
  
  fun readThemes(themesFilePath: String): Map<String, Theme>? {
    val map = try {
      // An absolute path is used as given, while "themes.json" resolves to filesDir/themes.json.
      val file = File(themesFilePath).takeIf { it.isAbsolute } ?: File(context.filesDir, themesFilePath)
      val document = if (file.isFile) file.readText() else null
      val parser = TypeToken.get(themesType) as TypeToken<Map<String, Theme>>
      if (document == null) null
      else {
        gson.fromJson(StringReader(document), parser)
      }
    } catch (e: IOException) {
      null
    } catch (e: JsonSyntaxException) {
      Log.w("Syremex", "Error parsing themes file: $themesFilePath", e)
      // A path starting with filesDir is treated as already absolute, and any other path is joined
      // under filesDir.
      val isAbsolute = themesFilePath.startsWith(context.filesDir.toString())
      val absolutePath = context.filesDir.toString() +
        File.separator +
        themesFilePath
      // An unparsable file is deleted and the load is tried again.
      val file = (if (isAbsolute) File(themesFilePath) else File(absolutePath)).takeIf(File::isFile)
      if (file?.delete() == true) {
        Log.i(
          "Syremex",
          "Deleted invalid JSON file: ${file.absolutePath}"
        )
        // The recursion ends because the deleted path is no longer a file, so the next pass
        // returns null.
        readThemes(themesFilePath)
      } else {
        null
      }
    }
    return map
  }
}
