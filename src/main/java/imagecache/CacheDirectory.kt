package imagecache

import android.content.Context
import java.io.File

/** The app's cache directory, made if it is missing. */
internal fun cacheDirectory(context: Context): File = context.cacheDir.apply { mkdirs() }
