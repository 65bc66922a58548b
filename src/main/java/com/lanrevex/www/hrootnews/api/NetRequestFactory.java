package com.lanrevex.www.hrootnews.api;

import com.lanrevex.www.hrootnews.bean.ResponseBean;
import com.lanrevex.www.hrootnews.uilts.L;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @params 获取网络请求工厂
 */
public class NetRequestFactory {
    /**
     * Callback pair for toList; onSuccess gets the parsed body wrapped in a ResponseBean, and
     * onError gets the HTTP reason phrase, or the failure's message when no answer came.
     */
    public static interface CallResultListener{
        void onSuccess(ResponseBean result);
        void onError(String ml);
    }
    public static String Endpoint = "http://api.newsapp.example";
    /**
     * Logs complete request and response bodies for every call made through this client.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor().
            setLevel(HttpLoggingInterceptor.Level.BODY)).build();

    /**
     * Builds a new Retrofit instance on every call. NewsApi paths begin with "/", so Retrofit
     * resolves them against the host root of Endpoint.
     */
    public static NewsApi createNetRequestFrom() {
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(Endpoint)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        return adapter.create(NewsApi.class);
    }
    /**
     * Logs the request URL, then runs the call asynchronously. A non-2xx status goes to onError
     * with the status message, a failed call (no network, timeout) with its message.
     */
    public static void toList(Call<Object> call,final CallResultListener listener){
        L.d(call.request().url() + "");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                ResponseBean<Object> result=new ResponseBean<Object>();
                //请求成功
                if (response.isSuccess()) {
                    // The message here is the HTTP reason phrase, not text from the response body.
                    result.setMessage(response.message());
                    result.setT(response.body());
                    listener.onSuccess(result);
                }else{
                    listener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }
}
