package com.quaronia.finevideo.mvp.model.bean

/**
 * Payload of the face check answer (no field of it is read).
 */
class CheckUserFaceData
