package com.syremex.keyboard.sdk.themes

import android.content.Context
import android.util.Log
import co.quavinia.syremex.core.themes.`ThemesParser$themesType$1`
import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.en.c0
import com.syremex.keyboard.sdk.tp.u
import com.syremex.keyboard.sdk.zj.n
import com.syremex.keyboard.sdk.zj.w
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.io.StringReader

class ThemesFileLoader(
  val context: Context,
  val gson: n,
) {
  
  val themesType = `ThemesParser$themesType$1`().type
  
  var themesCache: LinkedHashMap<*, *>? = null
  
  /**
   * Returns null when the file is missing, unreadable or still unparsable after its deletion.
   */
  fun loadThemes(themesFilePath: String): Map<*, *>? {
    val map = try {
      val document = c0.i(n0.R(context), themesFilePath)
      val parser = TypeToken.get(themesType)
      if (document == null) null
      else {
        gson.c(StringReader(document), parser) as Map<*, *>?
      }
    } catch (e: IOException) {
      // Read failures are not logged or retried; the caller just gets null.
      null
    } catch (e: w) {
      Log.w("Syremex", "Error parsing themes file: $themesFilePath", e)
      // When this check is true the path is used as given; otherwise it is resolved under
      // filesDir, e.g. "themes.json" becomes "<filesDir>/themes.json".
      val isAbsolute = u.q(
        themesFilePath,
        n0.R(context).filesDir.toString(),
        false
      )
      val absolutePath = n0.R(context).filesDir.toString() +
        File.separator +
        themesFilePath
      // An unparsable file is deleted and the load is tried again.
      val file = (if (isAbsolute) File(themesFilePath) else File(absolutePath)).takeIf(File::isFile)
      if (file?.delete() == true) {
        Log.i(
          "Syremex",
          "Deleted invalid JSON file: ${file.absolutePath}"
        )
        // The retry only follows a successful delete.
        loadThemes(themesFilePath)
      } else {
        null
      }
    }
    return map
  }
}
