package unnamed

fun emptyEntry() {
}
