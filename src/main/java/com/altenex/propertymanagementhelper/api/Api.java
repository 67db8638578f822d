/*
 * Gathers, as string constants, the server endpoints the app calls, grouped by feature: addresses,
 * bulletins, complaints, repairs, houses and payments, likes, points, prize draws, mall and
 * orders, users, communities, activities and group chat, plus a DES key. Most values are paths
 * starting with "/" and are combined with BaseUrl, which has no trailing slash, so joining them as
 * strings yields exactly one slash. A few are complete page addresses ending in "token=" or
 * "InviteCode=", and GetDelActivity ends in "?", so a value or query string is appended straight
 * after them. getBulletinUrl ends in "/", so an ID can follow it directly.
 */
package com.altenex.propertymanagementhelper.api;

/**
 * Holds only static members and is used as a namespace, so callers never need an instance. Every
 * constant except GetImageDemoByID is declared final; that field alone can be reassigned at run
 * time, and any such change is seen by all readers. It carries the same path as
 * getImageDemoByIDUrl.
 */
public class Api {
    //DES加密
    public static final String DESkey = "DES_KEY_PLACEHOLDER";

    //服务器网址
    public static final String BaseUrl = "http://app.estate-service.example";

    //地址列表
    public static final String PostageAdsListUrl = "/api/Address/GetListByPage";
    //删除物业地址
    public static final String DelPostageAdsUrl = "/api/Address/Del";
    //添加物业地址
    public static final String AddPostageAdsUrl = "/api/Address/Add";
    //修改物业地址
    public static final String EditPostageAdsUrl = "/api/Address/Edit";
    //设置默认物业地址
    public static final String SetDefaultPostageAdsUrl = "/api/Address/SetDefault";
    //获取默认物业地址
    public static final String getDefaultUrl = "/api/Address/GetDefault";


    //关于我们
    public static final String AboutUsUrl = "";

    //公告列表
    public static final String getBulletinListUrl = "/api/Bulletin/GetListByPage";
    //公告内容
    public static final String getBulletinUrl = "/bulletin/index/";

    //投诉建议列表
    public static final String getComplaintsListUrl = "/api/Complaints/GetListByPage";
    //投诉建议
    public static final String toComplainUrl = "/api/Complaints/Add";
    //投诉建议图片上传
    public static final String imageComplainUrl = "/api/Complaints/Image";
    //投诉建议语音上传
    public static final String voiceComplainUrl = "/api/Complaints/Voice";
    //投诉建议评价
    public static final String EvaluationComplainUrl = "/api/Complaints/Evaluation";

    //报修列表
    public static final String getRepairListUrl = "/api/Repair/GetListByPage";
    //报修
    public static final String toRepairUrl = "/api/Repair/Add";
    //报修图片上传
    public static final String imageRepairUrl = "/api/Repair/Image";
    //报修语音上传
    public static final String voiceRepairUrl = "/api/Repair/Voice";
    //报修评价
    public static final String EvaluationRepairUrl = "/api/Repair/Evaluation";

    //添加楼幢
    public static final String AddHouseUrl = "/api/House/Add";
    //删除楼幢
    public static final String DelHouseUrl = "/api/House/Del";
    //修改房屋地址
    public static final String UpdateHouseUrl = "/api/house/UpdateHouseAddress";
    //获取单元列表
    public static final String HouseGetUnitUrl = "/api/House/GetUnitNumber";
    //获取楼层列表
    public static final String HouseGetFUrl = "/api/House/GetF";
    //获取房号
    public static final String HouseGetRoomUrl = "/api/House/GetRoomNo";
    //获取小区缴费区间
    public static final String HouseGetPaymentIntervalUrl = "/api/Community/GetPaymentInterval";
    //小区开通
    public static final String OpenVillageUrl = "/api/Community/Open";
    //分页获取房屋列表
    public static final String GetHouseListUrl = "/api/House/GetHouseListByPage";
    //查询房屋列表
    public static final String SearchHouseUrl = "/api/House/GetHouseList";
    //设置默认房子
    public static final String DefaultHouseUrl = "/api/House/SetDefault";
    //查询上次缴费月份和计费区间
    public static final String getLastPaymentTime = "/api/House/GetPaymentByID";
    //查询当前房屋物管费用
    public static final String GetMinPaymentUrl = "/api/House/GetMinPayment";


    //点赞评论图片上传
    public static final String addLikeImageUrl = "/api/Like/Image";
    //点赞/踩照片
    public static final String setLikeorUnlikeUrl = "/api/Like/PraiseOrCriticism";
    //评论
    public static final String sendLikeInfoUrl = "/api/Like/Add";
    //点赞/踩/评论列表
    public static final String getLikeListUrl = "/api/Like/GetListByPage";
    //点赞/踩/评论置顶图
    public static final String setLikeInfoBgUrl = "/api/Like/Background";



    //首页Banner
    public static final String getBannerUrl = "/api/Banner/GetList";

    //签到页面
    public static final String getCheckinUrl = "http://app.estate-service.example/html/Checkin.html?token=";
    //抽奖页面
    public static final String getLotteryUrl = "http://app.estate-service.example/html/Lottery.html?token=";
    //积分帮助
    public static final String getPointHelpUrl = "http://app.estate-service.example/IntegrationStrategy.html";
    //get获取积分/优币
    public static final String GetMyPointsUrl = "/api/Integration/My";
    //get获取积分/优币列表
    public static final String GetPointsListUrl = "/api/Integration/GetListByPage";


    //activity获得参与详情列表
    public static final String GetPartakeDetails = "/api/One/JoinDetail";

    //get获得首页数据
    public static final String GetOneHomeIndex = "/api/One/HomeIndex";

    //get获得最新开出详情列表
    public static final String GetOneGetPastPeriodByPage = "/api/One/GetPastPeriodByPage";

    //get获得商品信息
    public static final String GetOneGetProductByID = "/api/One/GetProductByID";

    //get获得商品用户列表
    public static final String GetOneGetParticipatorByPage = "/api/One/GetParticipatorByPage";

    //get测试
    public static final String GetOnetest = "/api/One/test";

    //post生成商品订单
    public static final String GetOneCreateOneOrder = "/api/One/CreateOneOrder";

    //get中奖列表
    public static final String getAnnounceList = "/api/One/LatestLottery";

    //get我的参与记录
    public static final String getMyPartakeRecordListByUserIDUrl = "/api/One/PersonalCenter";

    //get游戏列表
    public static final String getGameListUrl = "/api/Game/GetListByPage";
    //游戏
    public static final String palyGameUrl = "/api/Game/Play";


    //获得手机充值待售列表
    public static final String getPhoneBillListUrl = "/api/Mall/GetRechargeProduct";
    //获取商城商品列表
    public static final String getProductListUrl = "/api/Mall/GetProductListByPage";
    //获取热搜商品列表
    public static final String searchGoodsListUrl = "/api/Mall/GetListByName";
    //获取商城商品详情
    public static final String getProductDetailUrl = "/api/Mall/GetProductDetailByID";


    //创建用户订单
    public static final String createOrderUrl = "/api/Order/Add";
    //确认用户订单
    public static final String makeSureOrderUrl = "/api/Order/MakeSureOrder";
    //获取用户订单列表
    public static final String getOrderListUrl = "/api/Order/GetListByPage";
    //用户订单支付宝支付签名
    public static final String toPaymentAliUrl = "/api/Order/UnifiedOrderForAlipay";
    //用户订单微信支付
    public static final String toPaymentWeixinUrl = "/api/Order/UnifiedOrderForWxPay";
    //用户订单银联支付
    public static final String toPaymentUnionUrl = "/api/Order/UnifiedOrderForUnionPay";


    //记录用户缴费
    public static final String toPaymentUrl = "/api/Payment/Add";
    //获取用户所有房子缴费状态
    public static final String getPaymentStatusListUrl = "/api/House/GetPaymentList";
    //获取缴费列表
    public static final String GetPaymentsListUrl = "/api/Payment/GetListByPage";
    //获取缴费记录详情
    public static final String GetPaymentsDetailUrl = "/api/Payment/GetDetail";


    //更新用户头像
    public static final String ChangeUserImgUrl = "/api/User/UpdateForImage";
    //修改用户昵称
    public static final String ChangeNameUrl = "/api/User/UpdateForName";
    //修改用户性别
    public static final String ChangeSexUrl = "/api/User/UpdateForSex";

    //更新是否公开我的房子
    public static final String updateShowMyHouseUrl = "/api/User/UpdatePublicHouse";

    //获取默认小区Url
    public static final String getDefaultCommunityUrl = "/api/Community/GetDefault";
    //根据定位获取小区Url
    public static final String getVicinityCommunityUrl = "/api/Community/GetListByCoordinates";
    //获取社区物业
    public static final String getCommunityPhoneUrl = "/api/Community/GetPhoneRepair";
    //根据地市ID获取小区列表Url
    public static final String getCommunityByCityIDUrl = "/api/Community/GetListByCity";

    //获取要开通城市列表
    public static final String CityListUrl = "/api/Community/GetListOfOpenCity";
    //获取地区列表
    public static final String RegionListUrl = "/api/Community/GetListOfOpenCity";
    //获取小区列表
    public static final String VillageListUrl = "/api/Community/GetListByRegion";
    //搜索小区
    public static final String CommunitySearchUrl = "/api/Community/GetByName";



    //注册
    public static final String RegisterUrl = "/api/User/Register";
    //get绑定状态
    public static final String getBindingStatusUrl = "/api/User/GetBindList";
    //post 解绑
    public static final String unBindingStatusUrl = "/api/User/UnBind";
    //post 第三方绑定
    public static final String tpBindingUrl = "/api/User/Binding";
    //第三方登录
    public static final String tpLoginUrl = "/api/User/TPLogin";
    //登出
    public static final String LoginOutUrl = "/api/User/Logout";
    //验证码
    public static final String VerifyCodeUrl = "/api/VerifyCode/Send";
    //生成邀请二维码
    public static final String InviteQRUrl = "/api/Invite/Index";
    //获取用户信息
    public static final String GetMyInfoUrl = "/api/User/Info";
    //用户邀请注册
    public static final String getInviteloginUrl = "http://app.estate-service.example/html/register(zhuce).html?InviteCode=";
    //版本号
    public static final String getApplicationVersionUrl = "/api/Application/Index";
    //反馈意见
    public static final String FeedbackUrl = "/api/Feedback/Add";



    //创建活动
    public static final String ReleaseCampaignUrl = "/api/Activity/Create";
    //更新更改活动信息
    public static final String UpdateActivityUrl = "/api/Activity/UpdateActivity";
    //报名参加活动
    public static final String joinCampaignUrl = "/api/Activity/Sing";
    //开启/关闭活动
    public static final String openOrCloseCampaignUrl = "/api/Activity/OpenOrClose";
    //获取活动详情
    public static final String getCampaignDetailUrl = "/api/Activity/GetDetail";
    //获取往期活动详情
    public static final String getPastCampaignDetailUrl = "/api/Activity/GetPastDetail";
    //删除活动
    public static final String GetDelActivity = "/api/Activity/DelActivity?";
    //根据活动ID获取用户
    public static final String GetInviteAddList = "/api/Activity/GetUserByActivityID";
    //一键参与请求
    public static final String InviteAdd = "/api/Activity/Pull";
    //获取定位活动金额，类型
    public static final String getCampaignTypeListUrl = "/api/Activity/GetActivityType";
    //获取定位活动列表
    public static final String getCampaignListUrl = "/api/Activity/Info";
    //获取我的活动信息
    public static final String getMyCampaignListUrl = "/api/Activity/GetMyActivity";
    //根据活动ID获取内容描述
    public static final String getConetnDemoByIDUrl = "/api/Activity/GetConetnDemoByID";
    //根据活动ID获取照片描述
    public static final String getImageDemoByIDUrl = "/api/Activity/GetImageDemoByID";
    //根据活动ID获取群组名称
    public static final String getGroupNameByIdUrl = "/api/Activity/GetGroupNameByID";
    //上传活动图片
    public static final String UpdateActivityImageUrl = "/api/Cloud/UpdateActivityImage";
    //上传活动详情图片
    public static final String submitCampaignPhotoUrl = "/api/Activity/Image";
    //对活动进行评价
    public static final String submitCampaignEvaUrl = "/api/Activity/ActivityEva";
    //对活动进行评价图片上传
    public static final String submitCampaignEvaPhotoUrl = "/api/Activity/EvaUpload";


    //根据活动ID获取照片描述
    public static String GetImageDemoByID="/api/Activity/GetImageDemoByID";


    //获取融云token
    public static final String getRongIMtokenUrl = "/api/Cloud/GetRongToken";
    //更新群通知
    public static final String UpdateGroupNoticeByIdUrl = "/api/Cloud/UpdateGroupNotice";
    //更新用户群昵称
    public static final String updateUserGroupNickNameByIdUrl = "/api/Cloud/UpdateGroupCard";
    //踢出群聊
    public static final String kicksUserFromGroupUrl = "/api/Cloud/Kicks";
    //设置用户禁言
    public static final String setGroupUserShutUpByIdUrl = "/api/Cloud/ShutUp";
    //根据用户ID获取用户信息
    public static final String getGroupUserInfoByIdUrl = "/api/Cloud/GetUserMsg";
    //根据群组ID获取群组信息
    public static final String getGroupInfoByIdUrl = "/api/Cloud/GetGroupDetail";
    //根据用户ID获取群组
    public static final String getMyCommunityGroupListByUserIDUrl = "/api/Cloud/GetGroupListByUserID";
    //获取我自己的活动群组
    public static final String getMyCommunityGroupListByActivityIDUrl = "/api/Cloud/GetGroupListByActivityID";
    //根据群组ID获取我的用户列表
    public static final String getGroupUserByIdUrl = "/api/Cloud/SelectGroupUser";
    //群组图片上传
    public static final String UpdateQunImageUrl = "/api/Cloud/Image";
    //获取用户图片和昵称
    public static final String getUserNameAndImgByIdUrl = "/api/User/GetUserCardNickNameByID";
    //获取群成员图片和昵称
    public static final String getGroupUserNameAndImgByIdUrl = "/api/User/GetImageAndNickNameByID";
    //获取群组（我的）
    public static final String getMyCommunityGroupListUrl = "/api/Cloud/GetGroupListByID";
    //获取我的房子
    public static final String getMyselfHouseUrl = "/api/Cloud/GetMyHouse";
}
