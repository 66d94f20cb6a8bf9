/*
 * Declares the Retrofit endpoints the app calls on its server. Every form-encoded endpoint posts
 * two fields, named by DATA and KEY. Each returns an RxJava Observable of a response wrapper, so a
 * request runs only when something subscribes. The avatar upload sends one multipart part. Like
 * the file download, it returns a Retrofit Call that the caller must execute or enqueue.
 */
package com.quaratra.yopro.base.http;

import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ClassifyBean;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.OrderDetailEntity;
import com.quaratra.yopro.entity.OrderListGoodBean;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.entity.StoreStateBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Paths start with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path segment the base URL carries.
 */
public interface NetWorkApi {
    /**
     * These form field names are shared by all seven form-encoded endpoints, so renaming either
     * one changes what every endpoint sends.
     */
    String KEY = "key";
    String DATA = "data";

    //系统信息
    @FormUrlEncoded
    @POST("/app/genericClass/getSustemInfo")
    Observable<NormalEntity> getSystemInfo(@Field(DATA) String data,
                                           @Field(KEY) String key);

    //上传头像
    @Multipart
    @POST("/icon_phone_s/user/updateUserHeadimg")
    Call<NormalEntity> uploadHeader(@Part MultipartBody.Part file);

    //分类接口
    @FormUrlEncoded
    @POST("/app/product/getClassify")
    Observable<BaseListEntity<ClassifyBean>> getClassify(@Field(DATA) String data,
                                                         @Field(KEY) String key);

    //获取个人信息
    @FormUrlEncoded
    @POST("/app/user/getUser")
    Observable<BaseEntity<MineData>> getMyInfo(@Field(DATA) String data,
                                               @Field(KEY) String key);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    //orderList
    @FormUrlEncoded
    @POST("/app/shop/orderList")
    Observable<BaseListEntity<OrderListGoodBean>> getStoreDede(@Field(DATA) String data,
                                                               @Field(KEY) String key);

    //查询商户的详情
    @FormUrlEncoded
    @POST("/app/home/shopDetail")
    Observable<BaseEntity<StoreDetailBean>> getStoreInfo(@Field(DATA) String data,
                                                         @Field(KEY) String key);

    //查询商户的详情
    @FormUrlEncoded
    @POST("/app/shop/shopDetail")
    Observable<BaseEntity<StoreDetailBean>> getStoreInfoDetail(@Field(DATA) String data,
                                                         @Field(KEY) String key);

    //查询商户的订单详情
    @FormUrlEncoded
    @POST("/app/home/orderDetail")
    Observable<BaseEntity<OrderDetailEntity>> getStoreOrderDetail(@Field(DATA) String data,
                                                                  @Field(KEY) String key);

    //查询商户的状态
    @FormUrlEncoded
    @POST("/app/shop/shopToExamine")
    Observable<BaseEntity<StoreStateBean>> getStoreStateInfo(@Field(DATA) String data,
                                                             @Field(KEY) String key);


}
