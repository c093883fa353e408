/*
 * Builds request URLs for the app service. buildUrl joins a path from ApiPaths onto the base
 * domain that currentBaseUrl picks from AppMode's offline flag, and it makes that choice again on
 * every call. The nested endpoint objects hold fixed absolute Volcano, Tencent Cloud and Baidu
 * addresses that never go through this switch.
 */
package unnamed

object AppServiceApiConfig {
    // 基础域名
    const val baseUrl = "https://service.example"

    // 测试域名
    const val testBaseUrl = "https://test.service.example"
    // 路径分隔符
    const val pathSeparator = "/"


    /**
     * 构建完整的API URL
     * @param path API路径（不需要包含域名）
     * @return 完整的URL字符串
     */
    fun buildUrl(path: String): String {
        // Paths must not start with a slash. For example, "app-service/api/video/list" becomes
        // baseUrl + "/" + path, but a leading slash would produce a double slash.
        return "${currentBaseUrl()}$pathSeparator$path"
    }

    /**
     * 获取当前使用的基础URL
     * 根据offlineMode返回对应的域名
     */
    fun currentBaseUrl(): String {
        return if (AppMode.isOfflineMode()) testBaseUrl else baseUrl
    }

    /**
     * 存放API路径的单例对象
     */
    object ApiPaths {
        // 视频相关API路径
        const val videoDetailPath: String = "app-service/api/video/app/detail"

        const val tencentStsPath: String = "app-service/api/tencent/getTenceSts"

        const val volcanoAuthPath: String = "app-service/api/volcano/getAth"

        const val classifyInfoPath: String = "app-service/api/classify/getClassifyInfo"

        const val videoListPath: String = "app-service/api/video/list"

        const val baiduAccessTokenPath: String = "app-service/api/baidu/getAccessToken"
    }

    object VolcanoEndpoints {
        const val volcanoHost = "https://visual.volcengineapi.com"
        /**
         * The leading slash lets this be appended straight onto a host string, unlike the ApiPaths
         * entries passed to buildUrl.
         */
        const val volcanoAuthApiPath: String = "/" + ApiPaths.volcanoAuthPath
    }
    object TencentEndpoints {
        const val imsHost = "ims.tencentcloudapi.com"
        const val ftHost = "ft.tencentcloudapi.com"
        const val bdaHost = "bda.tencentcloudapi.com"
        const val fmuHost = "fmu.tencentcloudapi.com"
        const val iaiHost = "iai.tencentcloudapi.com"
        const val facefusionHost = "facefusion.tencentcloudapi.com"

        const val imsBaseUrl = "https://$imsHost"
        const val ftBaseUrl = "https://$ftHost"
        const val bdaBaseUrl = "https://$bdaHost"
        const val fmuBaseUrl = "https://$fmuHost "
        const val iaiBaseUrl = "https://$iaiHost"
        const val facefusionBaseUrl = "https://$facefusionHost"
    }

    object BaiduEndpoints {
        const val styleTransUrl = "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans"
    }
}
