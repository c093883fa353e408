package unnamed

import com.permissionx.guolindev.dialog.RationaleDialogFragment

/**
 * 各种权限弹窗
 */
class RationaleRequester(
    private val pb: jf3,
    private val chainTask: vy
) {
    fun showCustomDialog(dialog: BaseDialog) {
        pb.Dgw(chainTask, true, dialog)
    }

    @JvmOverloads
    fun showRationale(
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String? = null
    ) {
        pb.rRa(
            chainTask, true, permissions, message, positiveText, negativeText
        )
    }

    fun showRationaleFragment(dialogFragment: RationaleDialogFragment) {
        pb.GCA(chainTask, true, dialogFragment)
    }
}
