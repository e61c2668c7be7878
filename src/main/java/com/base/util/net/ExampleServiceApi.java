/*
 * Retrofit resolves weather_mini against the base URL set in HttpUtil.init and sends city as a
 * query parameter.
 */
package com.base.util.net;

import com.base.util.bean.WeatherBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 示例接口：按城市名查询天气。
 */
public interface ExampleServiceApi {

    @GET("weather_mini")
    Observable<WeatherBean> getWeatherByCityName(@Query("city") String city);
}
