package com.quaronia.finevideo.http.bean

/**
 * Answer of api/video/app/vidoeaudios, the audios of a video template (no field of it is read:
 * the presenter hands it to the view as it came).
 */
class VideoAudioResponse
