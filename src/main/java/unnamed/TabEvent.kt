package unnamed

/** Asks the template home for a tab: type 10 is the photo-studio tabs, any other the face-icon tabs; id names the tab. */
class TabEvent(val type: Int, val id: String?)
