package unnamed

interface ResultCallback7 {
    fun onEvent(key: Int, path: String, info: String)
}
