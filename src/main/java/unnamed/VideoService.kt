/*
 * Declares the Retrofit HTTP endpoints the app calls, each returned as an RxJava Observable: JSON
 * posts for login and the category list at fixed paths, plus downloads, fetches and posts to
 * caller-supplied URLs.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.ClassifyResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.LoginData
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VideoService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/nice-finevideo-service/api/login/")
    fun login(@Body json: RequestBody): Observable<HttpResult<LoginData>>

    /**
     * Streaming hands over the body unbuffered so large files are read as they arrive; range is
     * sent as given in the Range header.
     */
    @GET
    @Streaming
    fun downloadRange(@Header("Range") range: String, @Url url: String): Observable<ResponseBody>

    @GET
    @Streaming
    fun downloadStream(@Url url: String): Observable<ResponseBody>

    /**
     * Each map entry becomes one request header.
     */
    @GET
    fun fetchUrl(@HeaderMap headers: Map<String, String>, @Url url: String): Observable<ResponseBody>

    @POST("/nice-finevideo-service/api/video/slidebar")
    fun getClassifyList(@Body json: RequestBody): Observable<HttpResult<ClassifyResponse>>

    @POST
    fun postToUrl(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>
}
