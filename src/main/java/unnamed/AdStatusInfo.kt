package unnamed

/** The screens' name for the error an ad listener is handed (AdError2: code and message). */
typealias AdStatusInfo = AdError2
