package unnamed

/** The screens' name for the error an ad listener is handed (AdErrorInfo: code and message). */
typealias AdStatusInfo = AdErrorInfo
