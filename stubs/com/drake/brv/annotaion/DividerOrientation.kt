/* Working replacement for Drake BRV's DividerOrientation (not served by any registry). VERTICAL: divider
 * lines between columns; HORIZONTAL: between rows. */
package com.drake.brv.annotaion

enum class DividerOrientation {
    VERTICAL, HORIZONTAL
}
