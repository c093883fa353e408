/*
 * Extends kotlin.io.FilesKt__UtilsKt without adding or overriding any members.
 */
package unnamed

import kotlin.io.FilesKt__UtilsKt

class FileUtils2: FilesKt__UtilsKt()
