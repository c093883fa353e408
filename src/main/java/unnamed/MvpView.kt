package unnamed

/** The view side of the app's MVP contracts (ResultCodes2.ResultCallback). */
interface MvpView
