package com.norrorio.secretterritory.network;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.mvp.model.center.MedalInfo;
import com.norrorio.secretterritory.mvp.model.center.PersonalInfo;
import com.norrorio.secretterritory.mvp.model.main.InformationDetailInfo;
import com.norrorio.secretterritory.mvp.model.main.InformationInfo;
import com.norrorio.secretterritory.mvp.model.main.MainBannerInfo;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.mvp.model.online.AddOrder;
import com.norrorio.secretterritory.mvp.model.online.EndInfo;
import com.norrorio.secretterritory.mvp.model.online.LeaveReasonInfo;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailInfo;
import com.norrorio.secretterritory.mvp.model.online.OnlineMarathonListInfo;
import com.norrorio.secretterritory.mvp.model.online.OrderAddressInfo;
import com.norrorio.secretterritory.mvp.model.online.OrderPayInfo;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;
import com.norrorio.secretterritory.mvp.model.online.RunEndInfo;
import com.norrorio.secretterritory.mvp.model.online.SignUpInfo;
import com.norrorio.secretterritory.mvp.model.user.AddressInfo;
import com.norrorio.secretterritory.mvp.model.user.LoginInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;
import com.norrorio.secretterritory.mvp.model.user.VerifyTokenInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 功能：网络请求
 */
public interface NetApi {
    /**
     * 获取个人展示项信息列表
     *
     * @return
     */
    @POST("index.php/app/Index/field_list")
    Observable<BaseResponse<List<PersonalListInfo>>> personalInfoList();

    /**
     * 提交个人展示项信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Index/field_list_edit")
    Observable<BaseResponse> submitInfo(@FieldMap Map<String, Object> params);

    /**
     * 身份证证件信息采集获取token标识
     * @param name
     * @param idcard
     * @param idcard_front_img
     * @param idcard_back_img
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Rpbioonly/get_verifytoken")
    Observable<BaseResponse<VerifyTokenInfo>> getVerifytoken(@Field("name") String name,
                                                             @Field("idcard") String idcard,
                                                             @Field("idcard_front_img") String idcard_front_img,
                                                             @Field("idcard_back_img") String idcard_back_img);

    /**
     * 获取签到信息
     *
     * @param match_id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Match/entries")
    Observable<BaseResponse<List<SignUpInfo>>> getSignUpInfo(@Field("match_id") int match_id);

    /**
     * 线上线下赛事列表
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Match/match_list")
    Observable<BaseResponse<OnlineMarathonListInfo>> getOnlineList(@Field("page") int page);

    /**
     * 创建报名订单
     *
     * @param match_id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/order/add_order")
    Observable<BaseResponse<AddOrder>> addOrder(@Field("match_id") int match_id,
                                                @Field("entries_id") int entries_id,
                                                @Field("match_goods_id") int match_goods_id);

    /**
     * 赛事详情
     *
     * @param match_id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Match/match_detail")
    Observable<BaseResponse<OnlineDetailInfo>> getMatchDetail(@Field("match_id") int match_id);

    /**
     * 赛事周边商品
     *
     * @param match_id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Match/match_goods")
    Observable<BaseResponse<List<PeripheralProductInfo>>> getMatchGoods(@Field("match_id") int match_id);

    /**
     * 用户获取奖章信息
     *
     * @return
     */
    @POST("index.php/app/user/medal_grade")
    Observable<BaseResponse<MedalInfo>> getMedalInfo();

    /**
     * 获取订单支付信息
     *
     * @param order_sn
     * @param pay_code
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/order/order_pay")
    Observable<BaseResponse<OrderPayInfo>> orderPay(@Field("order_sn") String order_sn,
                                                    @Field("pay_code") String pay_code);

    /**
     * 获取地址信息
     *
     * @param parent_id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Tool/region")
    Observable<BaseResponse<List<AddressInfo>>> getAddressInfo(@Field("parent_id") int parent_id);

    /**
     * 上传图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("index.php/app/Tool/uploadPic")
    Observable<BaseResponse<String>> uploadPic(@Part("file\"; filename=\"file.jpg\"") RequestBody file);

    /**
     * 首页获取banner图
     *
     * @return
     */
    @POST("index.php/app/Banner/Banner")
    Observable<BaseResponse<List<MainBannerInfo>>> getBanner();

    /**
     * 资讯列表
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Information/InformationList")
    Observable<BaseResponse<InformationInfo>> getInformationList(@Field("type") int type,
                                                                 @Field("page") int page);

    /**
     * 资讯详情
     *
     * @param information_id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Information/InformationDetail")
    Observable<BaseResponse<InformationDetailInfo>> getInformationDetail(@Field("information_id") int information_id);

    /**
     * 获取单次跑步提示
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Single/single_index")
    Observable<BaseResponse<TipsInfo>> getSingleIndex(@Field("type") int type);

    /**
     * 提交运动数据
     *
     * @param match_order_id
     * @param total_time
     * @param walking_steps
     * @param average_speed
     * @param burn_calories
     * @param average_step_frequency
     * @param total_distance
     * @param pace_per_kilometer
     * @param img_url
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Runningdata/sub_runningdata")
    Observable<BaseResponse<EndInfo>> submitRunData(@Field("match_order_id") String match_order_id,
                                                    @Field("total_time") String total_time,
                                                    @Field("walking_steps") String walking_steps,
                                                    @Field("average_speed") String average_speed,
                                                    @Field("burn_calories") String burn_calories,
                                                    @Field("average_step_frequency") String average_step_frequency,
                                                    @Field("total_distance") String total_distance,
                                                    @Field("pace_per_kilometer") String pace_per_kilometer,
                                                    @Field("img_url") String img_url);

    /**
     * 获取运动中的数据
     *
     * @param running_data_id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Runningdata/get_runningdata")
    Observable<BaseResponse<RunEndInfo>> getRunningdata(@Field("running_data_id") int running_data_id);

    /**
     * 登陆
     *
     * @param type
     * @param code
     * @param mobile
     * @param vertify
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/app/wxapplogin")
    Observable<BaseResponse<LoginInfo>> appLogin(@Field("type") int type,
                                                 @Field("code") String code,
                                                 @Field("mobile") String mobile,
                                                 @Field("vertify") String vertify);

    /**
     * 注销用户
     *
     * @return
     */
    @POST("index.php/app/User/logout")
    Observable<BaseResponse> logout();

    /**
     * 获取验证码
     *
     * @param type
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Tool/send_validate_code_backup")
    Observable<BaseResponse> getValidateCode(@Field("type") int type,
                                             @Field("mobile") String mobile);

    /**
     * 获取当前登陆用户信息
     *
     * @return
     */
    @POST("index.php/app/user/user")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * 用户个人信息表单资料
     * @return
     */
    @POST("index.php/app/user/personal")
    Observable<BaseResponse<PersonalInfo>> getPersonalInfo();

    /**
     * 编辑保存用户信息
     *
     * @param head_pic
     * @param mobile
     * @param nickname
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/user/user_edit")
    Observable<BaseResponse> userEdit(@Field("head_pic") String head_pic,
                                      @Field("mobile") String mobile,
                                      @Field("nickname") String nickname,
                                      @Field("sex") int sex);

    /**
     * 跑步途中一键求助
     *
     * @param match_id
     * @param longitude
     * @param latitude
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Problemhandling/key_help")
    Observable<BaseResponse> keyHelp(@Field("match_id") String match_id,
                                     @Field("longitude") String longitude,
                                     @Field("latitude") String latitude);

    /**
     * 防丢失预警
     *
     * @param match_id
     * @param img
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Problemhandling/exception_warning")
    Observable<BaseResponse> warning(@Field("match_id") int match_id,
                                     @Field("img") String img,
                                     @Field("content") String content);

    /**
     * 获取当前请假原因列表
     *
     * @return
     */
    @POST("index.php/app/Problemhandling/leave_reason")
    Observable<BaseResponse<List<LeaveReasonInfo>>> getReasonList();

    /**
     * 离场申报
     *
     * @param match_id
     * @param reason_id
     * @param reason_desc
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Problemhandling/leave_report")
    Observable<BaseResponse> leaveReport(@Field("match_id") int match_id,
                                         @Field("leave_reason_id") int reason_id,
                                         @Field("reason_desc") String reason_desc);

    /**
     * 获取个人跑步资料
     *
     * @return
     */
    @POST("index.php/app/User/user_information")
    Observable<BaseResponse<OrderAddressInfo>> getOrderAddress();
}
