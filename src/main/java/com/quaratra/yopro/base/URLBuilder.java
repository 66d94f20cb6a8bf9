/*
 * Central table of server paths, all relative to URLBaseHeader, plus three static helpers that
 * turn them into request strings. Every path constant starts with '/', so getUrl can join it to
 * the host by plain concatenation. A few paths end in '?' or '=' (GETMYSHARE, GETMYSUBSIDY,
 * GETMYEARNINGS, ORDERID, shopDetail) and expect the caller to append query values. getUrl builds
 * a full address, getURLs ensures a leading slash, and format serializes request parameters as a
 * JSON object. Several names map to the same path string, so editing one of them leaves its twin
 * pointing at the old path.
 */
package com.quaratra.yopro.base;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：URL内容统一管理
 */

public class URLBuilder {

    /**
     * Scheme and host with no trailing slash; getUrl appends paths to it as they are, so each
     * relative path must begin with '/' to form a valid address.
     */
    public static final String URLBaseHeader = "https://www.app-host.example";
    /**
     * Unlike most entries, its path is not under /app/, but it joins URLBaseHeader the same way.
     */
    public static final String UpdateHeader = "/icon_phone_s/user/updateUserHeadimg";



    //支付宝支付接口
    public static final String ALIPAYUSER = "/app/user/getAliUser";
    /**
     * Each constant holds only a path; the HTTP method, parameters and host are supplied by the
     * caller, with getUrl available to add the host.
     */
    public static final String GETALISTR = "/app/user/getAliStr";
    //微信登陆接口
    public static final String WECHATLOGIN = "/app/user/checkLogin";
    //登录接口
    public static final String Login = "/app/user/login";
    //注册接口
    public static final String Regist = "/app/user/register";
    //修改密码接口
    public static final String ModifyPass = "/app/user/editUsersPass";
    //首页接口
    public static final String NEWEXHOMEDATA = "/app/home/index";
    //商城首页接口
    public static final String HOMEDATA = "/app/home/index";
    /**
     * Shares '/app/home/indexHome' with GETHOMEDATA, just as NEWEXHOMEDATA and HOMEDATA above
     * share '/app/home/index'; editing one name's string leaves its twin unchanged.
     */
    public static final String INDEXHOME = "/app/home/indexHome";
    //店面列表接口
    public static final String SHOPLIST = "/app/home/shopList";
    //店面详情
    public static final String SHOPDETAIL = "/app/home/shopDetail";
    //挂号预约接口
    public static final  String RESERVE = "/app/user/reserve";
    //临时挂号预约
    public static final String TEMPRESERVE = "/app/user/tempReserve";
    //医院地址
    public static final String HOSPITALADDRESS = "/app/home/getShopAddress";
    //换购项目商城首页
    public static final String EXGOODSCLASSIFY = "/app/goodsClassify/getExGoodsClassify";
    //换购项目商城二级页面
    public static final String EXSUBORDINATEGOODSCLASSIFY = "/app/goodsClassify/getExSubordinateGoodsClassify";
    //换购项目详情页
    public static final String GETEXGOODSDETAIL = "/app/goods/getExGoodsDetail";
    // 项目支付成功显示
    public static final String GETEXORDERVIEW = "/app/goods/getExOrderView";
    //用户信息接口
    public static final String USERMESSAGE = "/app/user/getUser";
    //实名认证
    public static final String SUBMITREALNAME = "/app/user/submitRealname";
    //图片上传接口
    public static final String uploadImg = "/app/genericClass/uploadImg";
    //获取订单信息接口
    public static final String GETMYORDERLIST = "/app/home/orderList";
    //订单详情
    public static final String MYORDERDETAIL = "/app/home/orderDetail";
    //退款原因
    public static final String GETREFUNDREASON = "/app/home/toRefund";
    //申请退款
    public static final String ORDERREFUND = "/app/home/refund";
    //获取活动列表
    public static final String ACTIVATIONLIST =  "/app/home/activationList";
    //立即新版拼团
    public static final String KTUSERCOLLAGELIST = "/app/home/ktUserCollageList";
    /**
     * The KT, XY and PT lists differ only in the prefix before UserCollageList; the same three
     * prefixes reappear in GETKTHOME, GETXYHOME and GETPTHOME.
     */
    public static final String XYUSERCOLLAGELIST = "/app/home/xyUserCollageList";
    public static final String PTUSERCOLLAGELIST = "/app/home/ptUserCollageList";
    //获取首页结算接口
    public static final String USERACCOUNTSYSTEMINFO = "/app/user/getUserAccountSystemInfo";
    //保存商户入驻接口
    public static final String SAVESETTLED = "/app/shop/appSaveShop";
    //修改商户信息接口
    public static final String UPDSHOP = "/app/shop/updShop";
    //判断审核状态
    public static final String SHOPTOEXAMINE = "/app/shop/shopToExamine";
    //获取店铺收益
    public static final String GETSHOPPROFIT= "/app/shop/getShopProfit";
    //获取商户订单
    public static final String SHOPORDERLIST = "/app/shop/orderList";
    //根据商户主键查询商户
    public static final String SELECTBYPID = "/app/shop/selectByPid";
    //商户首页
    public static final String SHOPINDEX = "/app/shop/shopIndex";
    //商户详情
    public static final String SHOPINFODETAIL = "/app/shop/shopDetail";
    //修改积分兑换状态
    public static final String APPSHOWUPDLILYSHOP = "/app/shop/appShowUpdLilyShop";
    //版本更新接口
    public static final String APPVERSION = "/app/user/appVersion";
    //商品详情接口
    public static final String GETPRODUCTDETAIL = "/app/product/getProductDetail";
    //查询商品款
    public static final String GETSKU = "/app/product/getSku";
    //查询订单详情
    public static final String GETORDERVIEW = "/app/product/getOrderView";
    //物流查询接口
    public static final String LOGISTICS = "/app/product/getLogistics";
    //查看评论接口
    public static final String GETCOMMENT = "/app/product/getComment";
    //保存评论
    public static final String SAVECOMMENT = "/app/product/saveComment";
    //一级分类
    public static final String GETGOODSCLASSIFY = "/app/product/getClassify";
    //二级分类
    public static final String GETSUBORDINATEGOODSCLASSIFY = "/app/product/getSubordinateClassify";
    // 换购商品列表
    public static final String GETEXGOODS = "/app/product/getShopProductList";
    //购物车列表
    public static final String USERIDCART = "/app/user/getUserIdCart";
    /**
     * Not the same call as USERIDCART: this cart path sits under /app/product, that one under
     * /app/user.
     */
    public static final String NEWSHOPCARLIST = "/app/product/getCart";
    //商品列表接口
    public static final String GETPRODUCTLIST = "/app/product/getProductList";
    //商品列表新接口
    public static final String GETRECOMMENDPRODUCTLIST = "/app/product/getRecommendProductList";
    //添加到购物车
    public static final String addCart = "/app/product/saveCart";
    //删除购物车中多个商品
    public static final String DELETECARTBYIDS = "/app/product/delCart";
    /**
     * Sits with saveCart and delCart under /app/product; its final segment is editCart.
     */
    public static final String UPDATECARTNUM = "/app/product/editCart";
    //添加用户收货地址
    public static final String SAVEUSERADDRESS = "/app/user/saveUserAddress";
    //删除用户地址
    public static final String DELUSERADDRESS = "/app/user/delUserAddress";
    //标记用户收货地址
    public static final String EDITUSERADDRESS = "/app/user/editUserAddress";
    //获取用户收货地址
    public static final String GETUSERADDRESS = "/app/user/getUserAddress";
    //用户账户信息
    public static final String USERACCOUNT = "/app/user/getUserAccount";
    //提现信息
    public static final String SAVEUSERCASH = "/app/user/saveUsercash";
    // 获取提现金额接口
    public static final String GETHOMEDATA = "/app/home/indexHome";
    //余额明细接口
    public static final String GETUSERCASH = "/app/user/getUsercash";
    //分红列表
    public static final String GETUSERDIVIDENDLIST = "/app/user/getUserDividendList";
    //优惠券列表
    public static final String GETUSERCASHCOUPON = "/app/user/getUserCashCoupon";
    //分享界面接口
    public static final String GETMYSHARE = "/app/user/getMyShare?userId=";
    //添加头像
    public static final String EDITUSERS = "/app/user/editUser";

    //营养补贴接口
    public static final String GETMYSUBSIDY = "/app/user/getMySubsidy?userId=";
    //补贴明细
    public static final String SUBSIDY = "/app/user/getSubsidy";
    //畅娱卡收益信息接口
    public static final String GETMYEARNINGS = "/app/goods/getMyEarnings?userId=";
    //转账接口
    public static final String GETUSERWALLET = "/app/user/getUserWallet";
    //查询个人消费
    public static final String MYCASHCOUPON = "/app/user/getMyBill";
    //根据分类查询商品
    public static final String HOSPITALDETAILAPP = "/app/goods/getHospitalDetailApp";
    //根据分类查询商品（首页）
    public static final String HOSPITALDETAILINDEX = "/app/goods/getHospitalDetailIndex";
    //分享能量商品接口
    public static final String GOODSSHARE = "/app/product/productShare";
    //获取项目(畅娱卡)详情接口
    public static final String GETGOODSDETAIL = "/app/goods/getGoodsDetail";
    //预约接口
    public static final String APPOINTMENT = "/app/user/toAppointment";
    /**
     * The New paths here and in the two pairs below are separate constants beside their older
     * forms, so both versions stay available to callers.
     */
    public static final String APPOINTMENTNEW = "/app/user/toAppointmentNew";
    //扫医生二维码预约
    public static final String SELECTDOCTORSCHEDULEPAGE = "/app/user/selectDoctorSchedulePage";
    public static final String SELECTDOCTORSCHEDULEPAGENEW = "/app/user/selectDoctorSchedulePageNew";
    //全部后续计划
    public static final String APPOINTMENTMONTH = "/app/user/appointmentMonth";
    public static final String APPOINTMENTMONTHNEW = "/app/user/appointmentMonthNew";
    //获取地址
    public static final String LOCATION = "/app/genericClass/location";
    /**
     * Identical path to LOCATION; the two names differ only in letter case, so either reaches the
     * same endpoint.
     */
    public static final String location = "/app/genericClass/location";
    //模糊查询地址
    public static final String SEARCHAREA = "/app/genericClass/searchArea";
    /**
     * Also under /app/genericClass, the prefix shared by the location, area search, SMS and image
     * upload paths.
     */
    public static final String SEARCHUSERBANNER = "/app/genericClass/searchUserBanner";
    //拼团分享页
    public static final  String ORDERID = "/weChatWeb/bkDetails.html?orderId=";
    /**
     * Not final, so any code can reassign it at runtime; it ends in '?', so callers append
     * key=value pairs directly, e.g. shopDetail + "key=1" gives
     * '/weChatWeb/shopDetail.html?key=1'.
     */
    public static String shopDetail = "/weChatWeb/shopDetail.html?";
    //订单支付
    public static final String ORDERPAY = "/app/home/payOrder";
    /**
     * Exchange payment goes to /app/order, whereas ORDERPAY above and EXCHANGEORDERPAYNEW below
     * use /app/home.
     */
    public static final String EXCHANGEORDERPAY = "/app/order/exchangeOrderPay";
    //筛选签约快讯
    public static final String NEWSPAGE = "/app/home/newsPage";
    /**
     * Sits under /app/user, while the NEWSPAGE listing beside it uses /app/home.
     */
    public static final String NEWSVIEW = "/app/user/newsView";
    //添加评论
    public static final String ADDCOMMENT = "/app/banner/addComment";
    //获取视频列表数据
    public static final String GETBANNER = "/app/banner/getBanner";
    //根据字典id获取视频
    public static final String VIDEOBYCID = "/app/banner/getVideoByCid";
    //删除历史记录
    public static final String DELBROWSERECORD = "/app/user/delUserRecord";
    //播放视频
    public static final String VIDEODETAIL = "/app/banner/videoDetail";
    //获取历史记录
    public static final String GETBROWSERECORD = "/app/user/userRecordList";
    //添加历史记录
    public static final String ADDBROWSERECORD = "/app/user/addBrowseRecord";
    //获取视频评论列表
    public static final String COMMENTLIST = "/app/banner/commentList";
    //更换手机号
    public static final String SAVEUSERACCOUNT = "/app/user/saveUserAccount";
    //手机验证码
    public static final String SendMsg = "/app/genericClass/toTel";
    //切换到扫码登录
    public static final String TOLOGIN = "/manger/login/toLogin";
    //订单列表删除按钮
    public static final String DELORDER = "/app/home/delOrder";
    //取消订单
    public static final String CANCELORDER = "/app/home/cancelOrder";
    //确认收货
    public static final String UPDATEORDER = "/app/home/confirmReceipt";
    //获取病症分类接口
    public static final String HOSPITALTYPE = "/app/goods/getHospitalType";
    //获取病症对应的大类
    public static final String HOSPITALGOODS = "/app/goods/getHospitalGoods";
    //根据大类获取对应的医院
    public static final String HOSPITALDOCTORS = "/app/goods/getHospitalDoctors";
    //根据医院获取对应的医生
    public static final String DOCTORGOODS = "/app/goods/getDoctorGoods";
    //根据医生获取对应的医生详情
    public static final String DOCTORSDETAIL = "/app/goods/getDoctorsDetail";
    /**
     * Reached under /app/user, unlike the doctor and hospital lookups above, which all use
     * /app/goods.
     */
    public static final String DOCTORFREE = "/app/user/getDoctorFree";
    //推荐项目接口
    public static final String RECOMMENDGOODS = "/app/goods/getRecommendGoods";
    //搜索全部接口
    public static final String SEARCHKEYWORD = "/app/product/searchKeyWord";
    //签约快讯
    public static final String SUSTEMINFO ="/app/genericClass/getSustemInfo";
    //整合首页接口

    public static final String GETXYHOME = "/app/home/getXyHome";
    //获取拼团接口（立即）
    public static final String GETKTHOME = "/app/home/getKtHome";
    //获取拼团接口（普通）
    public static final String GETPTHOME = "/app/home/getPtHome";
    //银联赠送优惠券
    public static final String GIVECOUPON = "/app/user/giveCoupon";
    //获取传递数据的接口（类似于银联）
    public static final String GIVECOUPONDATA = "/app/user/giveCouponData";
    //推荐换购项目列表接口
    public static final String RecommendExGoods = "/app/goods/getRecommendExGoods";
    //使用优惠券支付二次调用
    public static final String AGAINORDERPAY = "/app/home/payAgain";
    //支付后查询具体计划详情
    public static final String PAYQUERY = "/app/home/payQuery";
    //支付后分享计划
    public static final String SUCCESS = "/app/home/success";
    //返回服务协议
    public static final String Agreement = "/page/serviceDesc.jsp";
    //返回用户协议
    public static final String yszc = "/page/usege.jsp";
    //选择分销
    public static final String GETSHAREHOLDERPROFITLIST = "/app/user/getNewShareholderProfitList";
    /**
     * Paired with GETSHAREHOLDERPROFITLIST; both paths carry the getNew prefix.
     */
    public static final String GETEQUITYPROFITLIST = "/app/user/getNewEquityProfitList";
    //去申请
    public static final String SjRz = "/weChat/homePageTwo/toApply";
    //微信收藏
    public static final String USERCOLLECTION = "/app/user/getMyUserCollection";
    //我的收藏
    public static final String SAVEUSERCOLLECTION = "/app/user/userCollection";
    //新版我的收藏
    public static final String NEWUSERCOLLECTIONS = "/app/user/getMyUserCollection";

    /**
     * Separate from RESERVE and TEMPRESERVE, which point to their own /app/user paths.
     */
    public static final String NEWRESERVE = "/app/user/newReserve";
    //新版我的收藏
    public static final String SAVENEWUSERCOLLECTION = "/app/user/saveNewUsercollection";

    //省市区
    public static final String SELUNIONPAYADDRESSBYPARENTLIST = "/app/genericClass/selUnionPayAddressByparentList";
    //支行数据
    public static final String BRANCHBANKLIST = "/app/genericClass/branchBankList";
    //扫码支付订单
    public static final String PAYQRCODEORDER = "/app/home/payQrCodeOrder";

    // 添加到兑换购物车
    public static final String EXORDERCONFIRM = "/app/user/exOrderConfirm";
    // 兑换购物车
    public static final String MYEXORDERLIST = "/app/user/getMyExOrderList";
    /**
     * The detail and comment paths for exchange orders share /app/user with MYEXORDERLIST.
     */
    public static final String MYEXORDERDETAIL = "/app/user/getMyExOrderDetail";
    public static final String saveExComment = "/app/user/saveExComment";



    /**
     * 项目添加快讯
     */
    public static final String MYMSGLIST = "/app/home/getUserMsg";

    /**
     * 根据用户ID更改快讯为已读
     */
    public static final String UPDUSERMSG = "/app/home/updUserMsg";


    /**
     * 0元优惠券兑换
     */
    public static final String EQUITYEXCHANGECOUPON = "/app/order/equityExchangeCoupon" ;


    /**
     * 购买优惠券二维码
     */
    public static final String TOEQUITYCARDORDER = "/app/order/toEquityCardOrder";
    /**
     * Follows TOEQUITYCARDORDER; it and EQUITYEXCHANGECOUPON also sit under /app/order.
     */
    public static final String EQUITYCARDORDERPAY = "/app/order/equityCardOrderPay";

    /**
     * 换购商城获取获取订单支付串
     */
    public static final String EXCHANGEORDERPAYNEW = "/app/home/payShopUnionOrder";


    /**
     * 获取换购现金券今接口
     */
    public static final String GETCASHCOUPON = "/app/goods/getCashCoupon";

    /**
     * 新获取购券列表
     */
    public static final String GETNEWCASHCOUPON = "/app/user/getUserCashCouponList";

    /**
     * 创建邀请码
     */
    public static final String USERINVITATION = "/app/user/userInvitation";
    /**
     * 判断用户是否已经绑定注册人
     */
    public static final String GETSHOPUNIONUSER = "/app/home/getShopUnionUser";

    /**
     * 签约协议
     */
    public static final String CompanyDes = "/page/about.jsp";

    /**
     * A static HTML page under /weChatWeb, like ORDERID and shopDetail, rather than a /app
     * endpoint.
     */
    public static final String storeProtocol = "/weChatWeb/agreement.html";

    /**
     * Not the same page as Agreement: the names differ only in case, yet this one points to
     * /page/agreement.html and that one to /page/serviceDesc.jsp.
     */
    public static final String agreement = "/page/agreement.html";

    /**
     * 图关分享
     */
    public static final String getHospital = "/app/goods/getHospital";
    // 医院
    public static final String getDoctors = "/app/goods/getDoctors"; // 获取医生列表

    /**
     * Points to a .jsp page under /page, as Agreement, yszc and CompanyDes do.
     */
    public static final String EQUITYFWXYBIG = "/page/isEquityFwxyBig.jsp"; // 0元卡服务协议


    /**
     * 获取图片路径（网络，绝对）
     *
     * @param url
     * @return
     */
    public static String getUrl(String url) {
        if (url.contains("http")) {
            return url;
        } else {
            return URLBuilder.URLBaseHeader + url;
        }
    }

    /**
     * Adds one leading slash when missing, e.g. 'app/user/login' becomes '/app/user/login'; a path
     * already starting with '/' is returned as given.
     */
    public static String getURLs(String url) {
        if (url.startsWith("/")) {
            return url;
        } else {
            // An empty string becomes '/'; appending "" converts the StringBuffer to a String.
            return new StringBuffer(url).insert(0, "/") + "";
        }
    }


    /**
     * Serializes the map as a JSON object string, e.g. a map of userId to "5" gives
     * {"userId":"5"}; an empty map gives {}.
     */
    public static String format(Map<String, String> p) {
        String json = new JSONObject(p).toString().trim();
        return json;
    }

    /**
     * Declared after the helpers; its position makes no difference to a static constant, which is
     * usable wherever the class is.
     */
    public static final String INCOMEITEM = "/app/user/incomeItem";

    //邀请码好友列表
    public static final String INVITATIONUSERSPAGE = "/app/user/invitationUsersPage";

}
