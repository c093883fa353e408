package unnamed

class CancelHandler(@JvmField val handler : (Throwable?)->Unit) : ListItemNode(){
    override fun onCancelled(cause: Throwable?) {
        handler(cause)
    }
}
