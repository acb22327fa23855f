package com.zy.lcdriver.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：one ApiService for the whole app. The API host and the image host are settings
 * (system properties lcdriver.base_url and lcdriver.image_url), each ending in "/".
 */
public class Net {
    public static final String BASE_URL = System.getProperty("lcdriver.base_url", Const.BASE_URL);
    public static final String IMAGE_URL = System.getProperty("lcdriver.image_url", "http://203.0.113.10/");

    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
