/*
 * Retrofit interface for the exam server. Every call is a GET to the same "api" path, with the
 * module and action given as the m and a query parameters. Each result comes wrapped in
 * WrapperRspEntity inside an RxJava Observable.
 */
package com.pellavia.mfexam.api;

import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.entity.UserInfoEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The exam server: every call is GET api?m=exam_v3&a=action&...
 */
public interface ApiService {
    /**
     * Nothing is sent until the returned Observable is subscribed. Retrofit leaves a null String
     * query value out of the URL.
     */
    @GET("api")
    Observable<WrapperRspEntity<StartEntity>> getIndex(@Query("m") String m, @Query("a") String a);

    /**
     * Returns a list of BookEntity selected by the cid query value.
     */
    @GET("api")
    Observable<WrapperRspEntity<List<BookEntity>>> getSchedule(@Query("m") String m, @Query("a") String a, @Query("cid") String cid);

    @GET("api")
    Observable<WrapperRspEntity<String>> saveUserBook(@Query("m") String m, @Query("a") String a, @Query("mobile") String mobile, @Query("bookid") String bookId);

    /**
     * Sends one answer for question qid on behalf of the user given by mobile, and gets a String
     * back.
     */
    @GET("api")
    Observable<WrapperRspEntity<String>> answer(@Query("m") String m, @Query("a") String a, @Query("mobile") String mobile, @Query("qid") int qid, @Query("answer") String answer);

    /**
     * Returns the bank's version and download url as a DBZipEntity.
     */
    @GET("api")
    Observable<WrapperRspEntity<DBZipEntity>> getBank(@Query("m") String m, @Query("a") String a);

    @GET("api")
    Observable<WrapperRspEntity<UpdataEntity>> getVersion(@Query("m") String m, @Query("a") String a);

    @GET("api")
    Observable<WrapperRspEntity<UserInfoEntity>> login(@Query("m") String m, @Query("a") String a, @Query("mobile") String mobile, @Query("password") String password);

    @GET("api")
    Observable<WrapperRspEntity<String>> getCode(@Query("m") String m, @Query("a") String a, @Query("mobile") String mobile);

    @GET("api")
    Observable<WrapperRspEntity<String>> register(@Query("m") String m, @Query("a") String a, @Query("mobile") String mobile, @Query("password") String password, @Query("code") String code);

    /**
     * type goes out as an int query value, and the reply is a list of CouponEntity.
     */
    @GET("api")
    Observable<WrapperRspEntity<List<CouponEntity>>> getCoupon(@Query("m") String m, @Query("a") String a, @Query("mobile") String mobile, @Query("type") int type);

    /**
     * money is sent as a whole int, so fractional amounts cannot be expressed.
     */
    @GET("api")
    Observable<WrapperRspEntity<String>> recharge(@Query("m") String m, @Query("a") String a, @Query("mobile") String mobile, @Query("money") int money);
}
