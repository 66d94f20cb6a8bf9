package com.quaratra.yopro.base.http;

import com.quaratra.yopro.base.URLBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance of NetWorkApi: Gson answers, RxJava 1 observables.
 */
public class NetWork {
    /**
     * System property naming the backend that every request goes to instead of the host it was
     * written with (for example http://127.0.0.1:8089). Unset, requests go where they name.
     */
    public static final String BACKEND_PROPERTY = "yopro.backend";

    /**
     * Built on the first call and kept for the process, so a backend property set after that has
     * no effect.
     */
    private static NetWorkApi netWorkApi;

    /**
     * Synchronized so that two threads calling at once cannot build two instances.
     */
    public static synchronized NetWorkApi getApi() {
        if (netWorkApi == null) {
            OkHttpClient client = redirect(new OkHttpClient.Builder())
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            netWorkApi = new Retrofit.Builder()
                    .baseUrl(URLBuilder.URLBaseHeader)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(NetWorkApi.class);
        }
        return netWorkApi;
    }

    /**
     * Adds the rewrite to the backend of BACKEND_PROPERTY, when it is set: scheme, host and port
     * change, path and query stay.
     */
    public static OkHttpClient.Builder redirect(OkHttpClient.Builder builder) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        // A value HttpUrl cannot parse leaves the builder unchanged, the same as an unset
        // property.
        final HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
        if (target != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return builder;
    }
}
