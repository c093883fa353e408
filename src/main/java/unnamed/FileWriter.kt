/*
 * Extracts every zip entry under destDir, creating folders as needed and overwriting existing
 * files.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Unpacks a zip (the material package) into a directory; an unreadable package throws.
 */
object FileWriter {

    @Throws(IOException::class)
    fun unzip(zipPath: String?, destDir: String) {
        // Canonical paths resolve ".." and links, so the prefix check below compares real
        // locations.
        val dest = File(destDir).canonicalFile
        ZipInputStream(File(zipPath!!).inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(dest, entry.name).canonicalFile
                // An entry such as ../x resolves outside dest and aborts with IOException, leaving
                // entries already written in place.
                if (!out.path.startsWith(dest.path + File.separator)) throw IOException("bad entry ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
