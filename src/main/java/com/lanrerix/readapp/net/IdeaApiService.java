/*
 * Declares the client's HTTP API for Retrofit, which builds an implementation of this interface
 * that sends each call as a POST and returns an RxJava Observable. Most methods are form-encoded
 * and take one Map: Retrofit writes each entry as a form field using the value's string form, and
 * rejects a null map, key or value with an IllegalArgumentException. Replies are decoded into
 * BasicResponse, typed with a model class where the caller reads the payload and left raw where
 * only the outcome matters. Relative paths resolve against the base URL the Retrofit instance was
 * built with, while the two full-URL paths are used as written and skip that base. Multipart
 * methods carry the avatar and file uploads as separate body parts.
 */
package com.lanrerix.readapp.net;

import com.lanrerix.readapp.bookrackmodule.mode.BookRackHomeInfo;
import com.lanrerix.readapp.categorymodule.mode.SubTypeInfo;
import com.lanrerix.readapp.categorymodule.mode.TypeConvertInfo;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;
import com.lanrerix.readapp.findmodule.mode.BookDetailInfo;
import com.lanrerix.readapp.findmodule.mode.BookListInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.findmodule.mode.FindBoyAndGirlInfo;
import com.lanrerix.readapp.findmodule.mode.SearchContentInfo;
import com.lanrerix.readapp.findmodule.mode.SearchInfo;
import com.lanrerix.readapp.loginmodule.mode.GuidePrepareInfo;
import com.lanrerix.readapp.loginmodule.mode.GuideSelectLikeInfo;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.mode.ReadHistoryInfo;
import com.lanrerix.readapp.mymodule.mode.UpdateInfo;
import com.lanrerix.readapp.readmodul.model.ReadContentInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Holds no state, so one Retrofit-made instance can serve all callers. Each Observable it returns
 * stays idle until subscribed, and each subscription sends a new request. The two methods without
 * parameters carry no FormUrlEncoded tag because Retrofit rejects a form-encoded method that has
 * no field parameter. Every FieldMap method must be given a non-null map, and an empty map still
 * sends an empty form body. Methods with no type argument on BasicResponse leave the payload
 * untyped, so a caller that needs data from those replies has to cast or parse it itself.
 */
public interface IdeaApiService {

    /**
     * Must stay a compile-time constant, because the indexTest annotation joins it to a path and
     * Java only allows constant expressions in annotation values. That join makes the indexTest
     * path an absolute URL, so changing this text sends that request to the new host even if the
     * base URL Retrofit was built with stays the same. The trailing slash matters: without it,
     * HOST plus "client/..." would merge the host name into the first path segment.
     */
    public static final String HOST = "https://app.novelhub.example/";
    /**
     * Written as a separate constant even though its text equals HOST, so editing one leaves the
     * other unchanged. Nothing in this interface reads it, so changing it does not alter any
     * request declared here.
     */
    public static final String IMG_URL = "https://app.novelhub.example/";
    /**
     * Fields in an interface are implicitly public, static and final, so this is a shared constant
     * like the two above even without those modifiers. Its unit is not fixed here; it depends on
     * the code that passes it to a timeout setting.
     */
    int DEFAULT_TIMEOUT = 20000;

    //获取启动类型 首页
    @POST("client/Type/getStartUpType")
    Observable<BasicResponse<GuideSelectLikeInfo>> getStartUpType();

    //引导页 准备页面
    @FormUrlEncoded
    @POST("client/Type/getStartUpTypeNext")
    Observable<BasicResponse<GuidePrepareInfo>> getStartUpTypeNext(@FieldMap Map<String, Object> params);

    //书架-最近更新
    @FormUrlEncoded
    @POST("client/Bookshelf/getMyBookshelf")
    Observable<BasicResponse<BookRackHomeInfo>> getMyBookshelf(@FieldMap Map<String, Object> params);

    //书架 - 搜索
    @FormUrlEncoded
    @POST("client/Bookshelf/SearchIndex")
    Observable<BasicResponse<SearchInfo>> SearchIndex(@FieldMap Map<String, Object> params);

    //获取分类信息 父类
    @POST("client/Type/getType")
    Observable<BasicResponse<TypeConvertInfo>> getType();

    //获取分类信息 子类
    @FormUrlEncoded
    @POST("client/Type/getSubType")
    Observable<BasicResponse<SubTypeInfo>> getSubType(@FieldMap Map<String, Object> params);

    //获取分类信息 列表
    @FormUrlEncoded
    @POST("client/Type/getTypesBooks")
    Observable<BasicResponse<BookListInfo>> getTypesBooks(@FieldMap Map<String, Object> params);

    //用户登录
    @FormUrlEncoded
    @POST("client/My/login")
    Observable<BasicResponse<UserLoginInfo>> login(@FieldMap Map<String, Object> params);

    //手机注册
    @FormUrlEncoded
    @POST("client/My/registerBySystem")
    Observable<BasicResponse<UserLoginInfo>> registerBySystem(@FieldMap Map<String, Object> params);

    //手机验证码
    @FormUrlEncoded
    @POST("client/My/sendSmsCode")
    Observable<BasicResponse> sendSmsCode(@FieldMap Map<String, Object> params);

    //修改性别
    @FormUrlEncoded
    @POST("client/My/UpdateSex")
    Observable<BasicResponse> UpdateSex(@FieldMap Map<String, Object> params);

    //修改用户昵称
    @FormUrlEncoded
    @POST("client/My/UpdateNickName")
    Observable<BasicResponse> UpdateNickName(@FieldMap Map<String, Object> params);

    //用户上传头像
    @Multipart
    @POST("client/My/UpdateLoadAvatar")
    Observable<BasicResponse> UpdateLoadAvatar(@Part List<MultipartBody.Part> file);

    //用户切换喜欢的书籍类型
    @FormUrlEncoded
    @POST("client/My/ChangeMyFavoriteType")
    Observable<BasicResponse> ChangeMyFavoriteType(@FieldMap Map<String, Object> params);

    //个人中心 - 我的阅读记录
    @FormUrlEncoded
    @POST("client/My/MyReadRecord")
    Observable<BasicResponse<ReadHistoryInfo>> MyReadRecord(@FieldMap Map<String, Object> params);

    //个人中心 - 我的书签
    @FormUrlEncoded
    @POST("client/My/MyBookmarks")
    Observable<BasicResponse<ReadHistoryInfo>> MyBookmarks(@FieldMap Map<String, Object> params);

    //个人中心 - 添加我的书签
    @FormUrlEncoded
    @POST("client/My/addMyBookmarks")
    Observable<BasicResponse> addMyBookmarks(@FieldMap Map<String, Object> params);

    //个人中心 - 删除某条书签
    @FormUrlEncoded
    @POST("client/My/delMyBookmarks")
    Observable<BasicResponse> delMyBookmarks(@FieldMap Map<String, Object> params);

    //个人中心 - 清除全部书签
    @FormUrlEncoded
    @POST("client/My/delMyBookmarksALL")
    Observable<BasicResponse> delMyBookmarksALL(@FieldMap Map<String, Object> params);

    //个人中心 - 删除阅读记录
    @FormUrlEncoded
    @POST("client/My/delMyReadRecord")
    Observable<BasicResponse> delMyReadRecord(@FieldMap Map<String, Object> params);

    //个人中心 - 清除阅读记录
    @FormUrlEncoded
    @POST("client/My/delMyReadRecordALL")
    Observable<BasicResponse> delMyReadRecordALL(@FieldMap Map<String, Object> params);

    //个人中心 - 意见反馈
    @FormUrlEncoded
    @POST("client/My/feedback")
    Observable<BasicResponse> feedback(@FieldMap Map<String, Object> params);

    //个人中心 - 检测更新
    @FormUrlEncoded
    @POST("client/My/checkUpdate")
    Observable<BasicResponse<UpdateInfo>> checkUpdate(@FieldMap Map<String, Object> params);

    //发现页-男生等信息
    @FormUrlEncoded
    @POST("client/Find/boys")
    Observable<BasicResponse<FindBoyAndGirlInfo>> findBoy(@FieldMap Map<String, Object> params);

    //发现页-女生等信息
    @FormUrlEncoded
    @POST("client/Find/girls")
    Observable<BasicResponse<FindBoyAndGirlInfo>> findGirls(@FieldMap Map<String, Object> params);

    //发现页-换一批
    @FormUrlEncoded
    @POST("client/Find/getChangeChoicest")
    Observable<BasicResponse<BookListInfo>> getChangeChoicest(@FieldMap Map<String, Object> params);

    //男生频道-换一批
    @FormUrlEncoded
    @POST("client/Find/getChangeBoysChoicest")
    Observable<BasicResponse<BookListInfo>> getChangeBoysChoicest(@FieldMap Map<String, Object> params);

    //女生频道-换一批
    @FormUrlEncoded
    @POST("client/Find/getChangeGirlsChoicest")
    Observable<BasicResponse<BookListInfo>> getChangeGirlsChoicest(@FieldMap Map<String, Object> params);

    //男生完本精品-换一批
    @FormUrlEncoded
    @POST("client/Find/getChangeBoysComplete")
    Observable<BasicResponse<BookListInfo>> getChangeBoysComplete(@FieldMap Map<String, Object> params);

    //女生完本精品-换一批
    @FormUrlEncoded
    @POST("client/Find/getChangeGirlsComplete")
    Observable<BasicResponse<BookListInfo>> getChangeGirlsComplete(@FieldMap Map<String, Object> params);

    //发现页-本周流行-更多
    @FormUrlEncoded
    @POST("client/Find/getMorePopularList")
    Observable<BasicResponse<BookListInfo>> getMorePopularList(@FieldMap Map<String, Object> params);

    //发现页-用户喜欢-更多
    @FormUrlEncoded
    @POST("client/Find/getUserLikeBooksMore")
    Observable<BasicResponse<BookListInfo>> getUserLikeBooksMore(@FieldMap Map<String, Object> params);

    //发现页-最近热搜-更多
    @FormUrlEncoded
    @POST("client/Find/getMoreHotSearchList")
    Observable<BasicResponse<BookListInfo>> getMoreHotSearchList(@FieldMap Map<String, Object> params);

    //发现页 热门more
    @FormUrlEncoded
    @POST("client/Find/getMoreHotList")
    Observable<BasicResponse<BookListInfo>> getMoreHotList(@FieldMap Map<String, Object> params);

    //发现页 完本精品more
    @FormUrlEncoded
    @POST("client/Find/getMoreCompleteList")
    Observable<BasicResponse<BookListInfo>> getMoreCompleteList(@FieldMap Map<String, Object> params);

    //发现页 男生本周流行more
    @FormUrlEncoded
    @POST("client/Find/getBoysMorePopularList")
    Observable<BasicResponse<BookListInfo>> getBoysMorePopularList(@FieldMap Map<String, Object> params);

    //发现页 男生用户喜欢more
    @FormUrlEncoded
    @POST("client/Find/getBoysUserLikeBooksMore")
    Observable<BasicResponse<BookListInfo>> getBoysUserLikeBooksMore(@FieldMap Map<String, Object> params);

    //发现页 女生本周流行more
    @FormUrlEncoded
    @POST("client/Find/getGirlsMorePopularList")
    Observable<BasicResponse<BookListInfo>> getGirlsMorePopularList(@FieldMap Map<String, Object> params);

    //发现页 女生用户喜欢more
    @FormUrlEncoded
    @POST("client/Find/getGirlsUserLikeBooksMore")
    Observable<BasicResponse<BookListInfo>> getGirlsUserLikeBooksMore(@FieldMap Map<String, Object> params);

    //发现页 精选首页
    @FormUrlEncoded
    @POST("client/Find/choiceness")
    Observable<BasicResponse<BoutiqueInfo>> choiceness(@FieldMap Map<String, Object> params);

    //分类 热门分类书籍
    @FormUrlEncoded
    @POST("client/Type/getHotTypesBooks")
    Observable<BasicResponse<BookListInfo>> getHotTypesBooks(@FieldMap Map<String, Object> params);
    ///////////////////////////////////////////////////////////////////////////
    // 第三方登录
    ///////////////////////////////////////////////////////////////////////////
    //绑定手机
    @FormUrlEncoded
    @POST("client/My/bindmobil")
    Observable<BasicResponse<UserLoginInfo>> bindmobil(@FieldMap Map<String, Object> params);

    //绑定QQ
    @FormUrlEncoded
    @POST("client/My/bindqq")
    Observable<BasicResponse<UserLoginInfo>> bindqq(@FieldMap Map<String, Object> params);

    //绑定微信
    @FormUrlEncoded
    @POST("client/My/bindwechatnew")
    Observable<BasicResponse<UserLoginInfo>> bindwechatnew(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 书籍详情
    ///////////////////////////////////////////////////////////////////////////
    //书籍详情信息
    @FormUrlEncoded
    @POST("client/Book/bookinfo")
    Observable<BasicResponse<BookDetailInfo>> bookinfo(@FieldMap Map<String, Object> params);

    //换一批推荐书籍
    @FormUrlEncoded
    @POST("client/Book/changeSimilarBooks")
    Observable<BasicResponse<BookDetailInfo>> changeSimilarBooks(@FieldMap Map<String, Object> params);

    //书籍目录
    @FormUrlEncoded
    @POST("client/Book/getCatalog")
    Observable<BasicResponse<BookChaptersInfo>> getCatalog(@FieldMap Map<String, Object> params);

    //开始阅读
    @FormUrlEncoded
    @POST("client/Book/startRead")
    Observable<BasicResponse> startRead(@FieldMap Map<String, Object> params);

    //章节内容
    @FormUrlEncoded
    @POST("client/Book/getChapterInfo")
    Observable<BasicResponse<ReadContentInfo>> getChapterInfo(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 搜索页面
    ///////////////////////////////////////////////////////////////////////////
    //搜索列表
    @FormUrlEncoded
    @POST("client/Bookshelf/GetSearchList")
    Observable<BasicResponse<SearchContentInfo>> GetSearchList(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 加入书架 移除书架
    ///////////////////////////////////////////////////////////////////////////
    //用户加入书架
    @FormUrlEncoded
    @POST("client/Bookshelf/addMyBookshelf")
    Observable<BasicResponse> addMyBookshelf(@FieldMap Map<String, Object> params);

    //用户移除书架
    @FormUrlEncoded
    @POST("client/Bookshelf/delMyBookshelf")
    Observable<BasicResponse> delMyBookshelf(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 用户阅读纪录
    ///////////////////////////////////////////////////////////////////////////
    //用户阅读纪录
    @FormUrlEncoded
    @POST("client/Book/addMyReadRecord")
    Observable<BasicResponse> addMyReadRecord(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 接口测试
    ///////////////////////////////////////////////////////////////////////////
    //接口测试
    @FormUrlEncoded
    @POST(HOST + "client/Qmapi/apitest")
    Observable<BasicResponse> indexTest(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    // 微信 登录
    ///////////////////////////////////////////////////////////////////////////
    //微信oauth2 获取access_token
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<Object> oauth2(@FieldMap Map<String, Object> params);



    ///////////////////////////////////////////////////////////////////////////
    // 多图上传
    ///////////////////////////////////////////////////////////////////////////
    @Multipart
    @POST("upload/uploadFile.do")
    Observable<BasicResponse> uploadFiles(
            @Part("filename") String filename,
            @Part("pic\"; filename=\"image1.png") RequestBody pic1,
            @Part("pic\"; filename=\"image2.png") RequestBody pic2);

    /**
     * Same endpoint as the overload above, picked by the second parameter's type. That overload
     * always sends exactly two file parts whose file names are fixed as image1.png and image2.png,
     * both smuggled in through the part name. This one sends one part per map entry, named by the
     * entry's key, so any number of files fits. A caller can use the same quoting trick in the
     * key, for example the key pic"; filename="a.png becomes the header name="pic";
     * filename="a.png". The filename String goes through the configured converter like any other
     * part, and a null map or null entry value fails when the request is built.
     */
    @Multipart
    @POST("upload/uploadFile.do")
    Observable<BasicResponse> uploadFiles(
            @Part("filename") String filename,
            @PartMap Map<String, RequestBody> maps);

}
