package unnamed

/** The view side of the app's MVP contracts (VideoListContract.ResultCallback). */
interface MvpView
