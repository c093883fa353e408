package unnamed

/** The screens' name for the SDK's ad loader: one AdWorker per ad position request. */
typealias AdRequestContext = AdWorker
