package api;

import dto.HoroscopeRequest;
import dto.HoroscopeResponse;
import dto.QuestionRequest;

import io.reactivex.Maybe;

import network.SendResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tips.TipsResponse;

/**
 * The app's HTTP API, relative to the base URL in the string resource api_base_url.
 */
public interface HoroscopeApi {
    @POST("horoscope")
    Maybe<HoroscopeResponse> getHoroscope(@Body HoroscopeRequest request);

    @GET("tips")
    Maybe<TipsResponse> getTips(@Query("lang") String lang);

    @POST("question")
    Maybe<SendResponse> sendQuestion(@Body QuestionRequest request);
}
