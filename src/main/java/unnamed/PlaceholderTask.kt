package unnamed

class PlaceholderTask : BaseTask(){
}
