package unnamed

/** The screens' name for the position an AdWorker loads for (AdEventListener holds the position id). */
typealias AdPosition = AdEventListener
