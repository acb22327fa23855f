/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method maps to a route relative to
 * the base URL and returns an RxJava Observable of a Res envelope, which is typed with a payload
 * model where one is declared. The request runs when that Observable is subscribed. Most GET
 * routes name the handler in the path and pass all input in one args query string. Others hit the
 * bare api.php route and pick the handler with c and a query values. Multipart POST methods upload
 * files along with form parts.
 */
package com.zy.lcdriver.network;

import com.zy.lcdriver.citypicker.model.City;
import com.zy.lcdriver.model.About;
import com.zy.lcdriver.model.AppVersion;
import com.zy.lcdriver.model.Avatar;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.Car;
import com.zy.lcdriver.model.Money;
import com.zy.lcdriver.model.PayListAfter;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.model.Score;
import com.zy.lcdriver.model.Share;
import com.zy.lcdriver.model.Star;
import com.zy.lcdriver.model.SysMsg;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.model.xservice.ListBill;
import com.zy.lcdriver.model.xservice.XIndex;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * The login payload is declared as a list of User rather than a single User.
     */
    @GET("api.php/User/driverlogin")
    Observable<Res<ArrayList<User>>> DriverLogin(@Query("args") String args);

    /**
     * A raw Res, here and on every other untyped method, declares no payload type. Only envelope
     * fields such as code and message come back typed.
     */
    @GET("api.php/User/alert_pass")
    Observable<Res> alert_pass(@Query("args") String args);

    @GET("api.php/Order/on_carnum")
    Observable<Res<ArrayList<Bill>>> on_carnum(@Query("args") String args);

    @GET("api.php/order/cash_confirm")
    Observable<Res> cash(@Query("args") String args);

    @GET("api.php/order/home_pushCash")
    Observable<Res> home(@Query("args") String args);

    /**
     * Decodes into STR, a holder of four string values.
     */
    @GET("api.php/order/turnover")
    Observable<Res<STR>> turnover(@Query("args") String args);

    @GET("api.php/Order/realTime")
    Observable<Res> realTime(@Query("args") String args);

    @GET("api.php/User/Passenger_tel")
    Observable<Res> changemobile(@Query("args") String args);

    @GET("api.php/free/carpool_price")
    Observable<Res> carpool_price(@Query("args") String args);


    @GET("api.php/Order/listen_push")
    Observable<Res> listen_push(@Query("args") String args);


    @GET("api.php/Order/drive_price")
    Observable<Res> changeOrderprice(@Query("args") String args);


    /**
     * on_carnum, driver_matching and select_driver_publist all decode into a list of Bill.
     */
    @GET("api.php/free/driver_matching")
    Observable<Res<ArrayList<Bill>>> driver_matching(@Query("args") String args);


    @GET("api.php/free/driver_publist")
    Observable<Res> driver_publist(@Query("args") String args);

    @GET("api.php/free/select_driver_publist")
    Observable<Res<ArrayList<Bill>>> select_driver_publist(@Query("args") String args);

    @GET("api.php/free/freeDriver_state")
    Observable<Res> freeDriver_state(@Query("args") String args);

    @GET("api.php/free/upgrade_driver")
    Observable<Res> upgrade_driver(@Query("args") String args);

    /**
     * Version data decodes into a single AppVersion, not a list.
     */
    @GET("api.php/User/version")
    Observable<Res<AppVersion>> appversion(@Query("args") String args);

    @GET("api.php/Order/complain")
    Observable<Res> feedback(@Query("args") String args);

    @GET("api.php/User/feedback")
    Observable<Res> feedback2(@Query("args") String args);

    /**
     * Routed by query instead of by path. c and a are sent as separate parameters next to args, so
     * the bare api.php route serves every method declared this way.
     */
    @GET("api.php")
    Observable<Res> finishOrderCancelOrderRateMonth(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    /**
     * ResetPassword is overloaded. This form routes by c and a, while the one-argument form
     * further down uses the driver_resetPassword path.
     */
    @GET("api.php")
    Observable<Res> ResetPassword(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    /**
     * Takes no args value; c and a alone select the handler, and the payload is a list of City.
     */
    @GET("api.php")
    Observable<Res<ArrayList<City>>> GetCityList(@Query("c") String c, @Query("a") String a);

    @GET("api.php")
    Observable<Res<Score>> GetScore(@Query("c") String c, @Query("a") String a,
                                    @Query("args") String args);

    @GET("api.php")
    Observable<Res> GetMoney(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    @GET("api.php")
    Observable<Res> GetOrder(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    /**
     * Returns a single Bill, unlike list routes such as on_carnum that wrap Bill in an ArrayList.
     */
    @GET("api.php/Order/order_details")
    Observable<Res<Bill>> order_details(@Query("args") String args);

    @GET("api.php/User/order_star")
    Observable<Res<Star>> order_star(@Query("args") String args);

    @GET("api.php/Order/acceptOrder")
    Observable<Res> acceptOrder(@Query("args") String args);

    @GET("api.php/Order/out_car")
    Observable<Res> dispatch(@Query("args") String args);

    @GET("api.php/Order/driveCancel_order")
    Observable<Res> driveCancel_order(@Query("args") String args);

    /**
     * The payload is a ListBill, which carries a count string alongside the Bill list.
     */
    @GET("api.php/Order/finished")
    Observable<Res<ListBill>> MyTravel(@Query("args") String args);

    /**
     * Overload of the c/a form above; Java picks this one by its single String argument.
     */
    @GET("api.php/User/driver_resetPassword")
    Observable<Res> ResetPassword(@Query("args") String args);

    @GET("api.php/User/driver_registration/")
    Observable<Res> Register(@Query("args") String args);

    @GET("api.php")
    Observable<Res> PublishOrder(@Query("c") String c, @Query("a") String a, @Query("args") String args);


    @GET("api.php")
    Observable<Res<ArrayList<Car>>> drivercar(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    /**
     * Sends type and id as their own query parameters instead of packing them into args.
     */
    @GET("api.php")
    Observable<Res<About>> getAboutInfo(@Query("c") String c, @Query("a") String a, @Query("type") String type,
                                        @Query("id") String id);

    /**
     * Only c and a are sent, and the payload is a Share.
     */
    @GET("api.php")
    Observable<Res<Share>> appshared(@Query("c") String c, @Query("a") String a);

    @GET("api.php")
    Observable<Res<PayListAfter>> givefee(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    @GET("api.php/User/system_push")
    Observable<Res<ArrayList<SysMsg>>> GetMessage(@Query("args") String args);


    @Multipart
    @POST("api.php/User/post_av_driver")
    Observable<Res<Avatar>> post_av_driver(@Part MultipartBody.Part image, @Part MultipartBody.Part mobile);

    /**
     * The three parts are written in the order given: a1, a2, then car_imgsrc.
     */
    @Multipart
    @POST("api.php/User/post_Qualifications")
    Observable<Res> post_Qualifications(@Part MultipartBody.Part a1,
                                        @Part MultipartBody.Part a2,
                                        @Part MultipartBody.Part car_imgsrc);


    /**
     * A List of parts expands into one form part per element. Any number of files can follow a1,
     * and an empty list adds none.
     */
    @Multipart
    @POST("api.php/Service/recruit")
    Observable<Res> recruit(@Part MultipartBody.Part a1,
                            @Part List<MultipartBody.Part> file
    );

    @Multipart
    @POST("api.php/Service/sellCar")
    Observable<Res> sellCar(@Part MultipartBody.Part a1,
                            @Part List<MultipartBody.Part> file);


    @Multipart
    @POST("api.php/Service/contractCar_add")
    Observable<Res> contractCar_add(@Part MultipartBody.Part a1,
                                    @Part List<MultipartBody.Part> file);


    /**
     * The four list routes below all decode into lists of xservice XIndex, so they share one flat
     * string model.
     */
    @GET("api.php/Service/contractCar_list")
    Observable<Res<ArrayList<XIndex>>> contractCar_list(@Query("args") String args);

    @GET("api.php/Service/sellCar_list")
    Observable<Res<ArrayList<XIndex>>> sellCar_list(@Query("args") String args);


    @GET("api.php/Service/recruit_list")
    Observable<Res<ArrayList<XIndex>>> recruit_list(@Query("args") String args);

    @GET("api.php/Service/parts_list")
    Observable<Res<ArrayList<XIndex>>> parts_list(@Query("args") String args);

    @GET("api.php/User/settings")
    Observable<Res> settings(@Query("args") String args);


    /**
     * Withdrawal history arrives as a list of Money records.
     */
    @GET("api.php/user/own_withdraw")
    Observable<Res<ArrayList<Money>>> own_withdraw(@Query("args") String args);

    @GET("api.php/user/withdraw")
    Observable<Res> withdraw(@Query("args") String args);

    @GET("api.php/user/withdraw_price")
    Observable<Res> GetDriverQianb(@Query("args") String args);

    /**
     * Uses the same c/a/args routing as the untyped methods, but the payload is typed as a list of
     * Bill.
     */
    @GET("api.php")
    Observable<Res<ArrayList<Bill>>> MyCommonTravel(@Query("c") String c, @Query("a") String a, @Query("args") String args);


    /**
     * listenOrder and listenOrders have the same parameters. The first decodes a list of Bill, and
     * the second leaves the payload untyped.
     */
    @GET  ("api.php")
    Observable<Res<ArrayList<Bill>>> listenOrder(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    @GET("api.php")
    Observable<Res> listenOrders(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    @GET("api.php")
    Observable<Res> startOrder(@Query("c") String c, @Query("a") String a, @Query("args") String args);

    @GET("api.php")
    Observable<Res> changeOrderstate(@Query("c") String c, @Query("a") String a, @Query("args") String args);
}
