/*
 * A callback pair notified on reset and when a BaseSwitchView toggles.
 */
package unnamed

import com.lzf.easyfloat.widget.BaseSwitchView

/**
 * 开关状态监听
 */
interface SwitchStateListener {

    fun onReset()

    fun onSwitch(isOpen: Boolean, baseSwitchView: BaseSwitchView)

}
