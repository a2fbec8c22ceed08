package com.alnovex.emkitmanager.emkit.retrofit

import android.os.Handler
import android.os.Looper
import com.alnovex.emkitmanager.backend.EmkitBackend
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.Executor

/** The SDK backend's place search, which takes the app's key as a parameter; answers come on the main thread. */
class EmkitApiUtils {
    fun getAPIService(): EmkitSearchApi {
        val main = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(EmkitBackend.BASE_URL)
            .callbackExecutor(Executor { main.post(it) })
            .build()
            .create(EmkitSearchApi::class.java)
    }
}

interface EmkitSearchApi {
    /** Places within [radius] metres of [latlong] ("lat,lng"), a page at a time from [pageNo] 1. */
    @GET("v1/search")
    fun getSearchResult(
        @Query("emKey") emKey: String?, @Query("u_id") userId: String?, @Query("latlong") latlong: String?,
        @Query("deviceType") deviceType: String?, @Query("radius") radius: Int, @Query("pageNo") pageNo: Int
    ): Call<ResponseBody>
}
