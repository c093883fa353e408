/* Working replacement for Drake StateLayout's Status (not served by any registry). */
package com.drake.statelayout

enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
