/*
 * Maps a follow-links flag to java.nio.file options: following links gives no LinkOption and the
 * FOLLOW_LINKS visit option, not following gives NOFOLLOW_LINKS and no visit options.
 */
package unnamed

import java.nio.file.FileVisitOption
import java.nio.file.LinkOption

object FileWalkOptions {
    private val NOFOLLOW_LINK_OPTIONS = arrayOf(LinkOption.NOFOLLOW_LINKS)
    private val EMPTY_LINK_OPTIONS = arrayOf<LinkOption>()
    private val NO_VISIT_OPTIONS = Sets.emptySet<FileVisitOption>()
    private val FOLLOW_LINKS_OPTIONS = JvmSets.setOf<FileVisitOption>(FileVisitOption.FOLLOW_LINKS)

    fun getLinkOptions(followLinks: Boolean): Array<LinkOption> = if (followLinks) EMPTY_LINK_OPTIONS else NOFOLLOW_LINK_OPTIONS

    fun getVisitOptions(followLinks: Boolean): Set<FileVisitOption> = if (followLinks) FOLLOW_LINKS_OPTIONS else NO_VISIT_OPTIONS
}
