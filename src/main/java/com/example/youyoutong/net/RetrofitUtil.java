package com.example.youyoutong.net;

import com.example.youyoutong.api.ApiService;
import com.example.youyoutong.constant.ConstantApi;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService once. The base URL is ConstantApi.API_URL_HOST, or the host named by the
 * system property "api.host" when it is set before the first call; every request carries the
 * stored token in the "token" header.
 */
public class RetrofitUtil {

    private static ApiService apiService;

    public static ApiService getService() {
        if (apiService == null) {
            String host = System.getProperty("api.host", ConstantApi.API_URL_HOST);
            // All three timeouts use ConstantNet.DEFAULT_TIMEOUT, counted in seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(ConstantNet.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(ConstantNet.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(ConstantNet.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        // header() replaces any token header the call already set. With no stored
                        // token, an empty value is sent.
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            // The token is read on every request, so a login or logout applies
                            // to the next call.
                            Request request = chain.request().newBuilder()
                                    .header("token", (String) SharedPreferencesUtil.get("token", ""))
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            // The appended "/" is required because Retrofit rejects a base URL that does not end
            // in "/". A host that already ends in "/" gives "//".
            apiService = new Retrofit.Builder()
                    .baseUrl(host + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
