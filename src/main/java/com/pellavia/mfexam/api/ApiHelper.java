/*
 * Lazily builds one Retrofit ApiService on first use and reuses it afterwards. It takes the base
 * URL from string resources, uses Gson for bodies and returns RxJava Observables from calls.
 */
package com.pellavia.mfexam.api;

import com.pellavia.mfexam.AppAplication;
import com.pellavia.www.mfst.kaoyan.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper {
    private static ApiService service;

    public static ApiService getService() {
        if (service == null)
            service = new Retrofit.Builder()
                    .baseUrl(AppAplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(ApiService.class);
        return service;
    }
}
