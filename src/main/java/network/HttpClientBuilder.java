/*
 * Builds the Retrofit implementation of HoroscopeApi on an OkHttp client. Its connect, read and
 * write timeouts all use the same number of seconds. Bodies go through Gson and calls through
 * RxJava 2 adapters.
 */
package network;

import api.HoroscopeApi;

import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client for the base URL in the string resource api_base_url.
 */
public final class HttpClientBuilder {
    public final int timeoutSeconds;

    public HttpClientBuilder(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public HoroscopeApi build() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // The base URL is read through AppMain.instance, so that instance must be set before build
        // runs. Retrofit also requires the URL to end with a slash.
        return new Retrofit.Builder()
                .baseUrl(AppMain.instance.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HoroscopeApi.class);
    }
}
