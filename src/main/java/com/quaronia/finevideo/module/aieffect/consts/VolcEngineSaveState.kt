/*
 * States reported after saving an AI effect result image to the album.
 */
package com.quaronia.finevideo.module.aieffect.consts

/**
 * AI 特效结果图保存到相册的状态：本次保存成功、保存失败、此前已保存过
 */
enum class VolcEngineSaveState {
    SUCCESS,
    FAILED,
    SAVED,
}
