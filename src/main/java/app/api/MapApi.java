/*
 * Declares the Retrofit endpoints: three design listings that fill path placeholders and add a
 * sort query, a units listing, and a form-encoded view count update that sends id and fc. Each
 * method only builds a Call, which sends nothing until it is executed or enqueued.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.api.model.AttackMapper;
import app.api.model.MapEntry;

import java.util.ArrayList;

public interface MapApi {

    @GET("designs/builder-hall-{index}?")
    Call<ArrayList<MapEntry>> getBuilderHallDesigns(@Path("index") int index,
                                                            @Query("sort") String sort);

    /**
     * Both placeholders fill one path segment, so index 12 and type war request
     * designs/town-hall-12-war-base, with sort added as a query parameter.
     */
    @GET("designs/town-hall-{index}-{type}-base?")
    Call<ArrayList<MapEntry>> getTownHallDesigns(@Path("index") int index,
                                                         @Path("type") String type,
                                                         @Query("sort") String sort);

    @GET("designs/funny-base?")
    Call<ArrayList<MapEntry>> getFunnyDesigns(@Query("sort") String sort);

    @GET("units")
    Call<ArrayList<AttackMapper>> getUnits();

    @FormUrlEncoded
    @POST("map/update-view-count")
    Call<Object> updateViewCount(@Field("id") String id,
                                          @Field("fc") String fc);
}
