/*
 * Both lists stay null until the answer fills them. Each slide carries only a background URL; each
 * category carries an id, name, type and URL.
 */
package com.quaronia.finevideo.http.bean

/**
 * Answer of the home list: the slide bar and the template categories.
 */
class HomeListInfo {
    var slideList: List<SlideListBean>? = null
    var classifyList: List<ClassifyListBean>? = null

    class SlideListBean {
        var bgUrl: String? = null
    }

    class ClassifyListBean {
        var id = 0
        var name: String? = null
        var type = 0
        var classifyUrl: String? = null
    }
}
