/*
 * Feedback submission body: type defaults to 1, with content, image strings and a contact value.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class FeedbackRequest ( var type:Int = 1,
                        val content:String,
                        var images:Array<String>,
                        val contact:String): BaseRequestData()
