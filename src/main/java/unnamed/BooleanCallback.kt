package unnamed

interface BooleanCallback {
    fun onChanged(isOpen: Boolean)
}
