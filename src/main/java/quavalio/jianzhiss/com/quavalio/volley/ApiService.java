/*
 * Builds and queues HTTP requests for a remote API, with one method per endpoint, all reached
 * through one shared ApiService. Each method joins the base address from WebUrlBuilder.getApiUrl()
 * to a fixed relative path. It then wraps that URL, an optional token, a request body and the
 * expected response class in a JBHRequest and adds the result to the Volley RequestQueue the
 * caller passes in. Context, queue, token and listener come from the caller on every call, so
 * nothing is kept between calls. Each method returns as soon as its request is queued, and results
 * reach the caller only through the ResponseListener.
 */
package quavalio.jianzhiss.com.quavalio.volley;

import android.content.Context;

import com.android.volley.RequestQueue;

import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.DeclareResp;
import quavalio.jianzhiss.com.quavalio.entity.DeleteCommonReq;
import quavalio.jianzhiss.com.quavalio.entity.GetBpIdResp;
import quavalio.jianzhiss.com.quavalio.entity.SuggestResp;
import quavalio.jianzhiss.com.quavalio.entity.request.AddCommonUseReq;
import quavalio.jianzhiss.com.quavalio.entity.request.BpDeliveryListReq;
import quavalio.jianzhiss.com.quavalio.entity.request.CategoryIdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.CollectRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.DelCollectReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetBackPasswdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetCategoryReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetCollectListReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetCommonReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetLevel1CategoryReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetProviderListReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetShortMsgCodeReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetV2CategoryReq;
import quavalio.jianzhiss.com.quavalio.entity.request.LoginRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.LogoSizeReq;
import quavalio.jianzhiss.com.quavalio.entity.request.ModifyCommonRankReq;
import quavalio.jianzhiss.com.quavalio.entity.request.ModifyPwdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.RecommendReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SearchReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SignInRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.SizeBaseReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SuggestReq;
import quavalio.jianzhiss.com.quavalio.entity.request.WebViewLogReq;
import quavalio.jianzhiss.com.quavalio.entity.response.AddRecommendResp;
import quavalio.jianzhiss.com.quavalio.entity.response.CollectResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.CollecteListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.DeleteCommonResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetActiveListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetBpDeliveryListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetCommonRecommendListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetCommonUsedListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetFirstCategoryListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetIndexBannerListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetProviderListForConfigResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetProviderListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetSecondCategoryV2Resp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetShortMsgCodeResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetVersionInfoResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.HotSearchResp;
import quavalio.jianzhiss.com.quavalio.entity.response.LoginResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.MainCategoryiesResp;
import quavalio.jianzhiss.com.quavalio.entity.response.ModifyCommonRankResp;
import quavalio.jianzhiss.com.quavalio.entity.response.RecommendResp;
import quavalio.jianzhiss.com.quavalio.entity.response.SearchResp;
import quavalio.jianzhiss.com.quavalio.entity.response.SignInResponse;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHRequest;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

/**
 * Holds no fields besides the singleton reference, so threads calling these methods at the same
 * time share only the queues they pass in, never state kept here.
 */
public class ApiService {

    /**
     * Stays null until the first getInstance call creates the object, so no instance exists before
     * something asks for one.
     */
    private static ApiService instance=null;

    /**
     * The lock on the class stops two threads that call this for the first time together from each
     * building an instance. Every later call still takes the lock, even though the check then just
     * returns the existing object.
     */
    public static synchronized ApiService getInstance(){
        if(instance == null){
            instance=new ApiService();
        }
        return instance;
    }

    //用户-发送短信验证码
    public void requestShortMessageCode(Context context, RequestQueue requestQueue, GetShortMsgCodeReq getShortMsgCodeReq, ResponseListener<GetShortMsgCodeResponse> responseListener){
        // Relative paths here have no leading slash, so the base from getApiUrl() must end with
        // the separator. For a base ending in "api/", this URL ends in
        // "api/user/getShortMessageCode".
        String url = WebUrlBuilder.getApiUrl() + "user/getShortMessageCode";
        // The token argument is null, as it also is for login and signIn, since these three calls
        // run before a token exists. The diamond infers JBHRequest<GetShortMsgCodeResponse> from
        // the response class and the listener, so those two must name the same type.
        requestQueue.add(new JBHRequest<>(context,url,null,getShortMsgCodeReq,GetShortMsgCodeResponse.class,responseListener).getRequest());
    }

    //用户-登入
    public void login(Context context, RequestQueue requestQueue, LoginRequest loginRequest, ResponseListener<LoginResponse> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "user/login";
        // Same shape as requestShortMessageCode: the caller's LoginRequest is the body, no token
        // is sent, and the LoginResponse reaches the listener once the queue has run the request.
        requestQueue.add(new JBHRequest<>(context,url,null,loginRequest,LoginResponse.class,responseListener).getRequest());
    }

    //用户-用户注册
    public void signIn(Context context, RequestQueue requestQueue, SignInRequest signInRequest, ResponseListener<SignInResponse> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "user/signIn";
        // Registration follows the same token-less pattern as the two calls above, differing only
        // in path, body and response type.
        requestQueue.add(new JBHRequest<>(context,url,null,signInRequest,SignInResponse.class,responseListener).getRequest());
    }


    /**
     * From here on every method takes a token and passes it straight through as the request's
     * token argument. Nothing in this class checks whether it is null or empty.
     */
    public void deleteCommon(Context context,String token, RequestQueue requestQueue, DeleteCommonReq deleteCommonReq, ResponseListener<DeleteCommonResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/deleteCommon";
        // Uses the shorter JBHRequest constructor, without the boolean argument. The methods here
        // split between this form and the one with a leading false.
        requestQueue.add(new JBHRequest<>(context,url,token,deleteCommonReq,DeleteCommonResp.class,responseListener).getRequest());
    }

    public void addCommon(Context context,String token, RequestQueue requestQueue, AddCommonUseReq addCommonUseReq, ResponseListener<AddRecommendResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/addCommon";
        requestQueue.add(new JBHRequest<>(context,url,token,addCommonUseReq,AddRecommendResp.class,responseListener).getRequest());
    }

    public void getBpDeliveryList(Context context,String token, RequestQueue requestQueue, BpDeliveryListReq bpDeliveryListReq, ResponseListener<GetBpDeliveryListResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/getBpDeliveryList";
        // This is the first use of the constructor with an extra false argument. Every list or
        // fetch call from here down uses it too, such as getCategoryListByFid, search and
        // getVersionInfo. Calls like collect, modifyPassword and logout keep the shorter form.
        requestQueue.add(new JBHRequest<>(context,false,url,token,bpDeliveryListReq,GetBpDeliveryListResp.class,responseListener).getRequest());
    }

    public void declareCategory(Context context,String token, RequestQueue requestQueue, CategoryIdReq categoryIdReq, ResponseListener<DeclareResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "category/declare";
        // Sends a CategoryIdReq to category/declare and expects a DeclareResp, using the
        // false-flag constructor like the list calls around it.
        requestQueue.add(new JBHRequest<>(context,false,url,token,categoryIdReq,DeclareResp.class,responseListener).getRequest());
    }

    //用户-收藏
    public void collect(Context context,String token, RequestQueue requestQueue, CollectRequest collectRequest, ResponseListener<CollectResponse> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/collect";
        // The CollectRequest type here is reused as the body for getBpId further down, so changing
        // its fields affects both endpoints.
        requestQueue.add(new JBHRequest<>(context,url,token,collectRequest,CollectResponse.class,responseListener).getRequest());
    }

    //用户-删除收藏数据
    public void deleteCollection(Context context,String token, RequestQueue requestQueue, DelCollectReq req, ResponseListener<CommonResponseEntity> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/deleteCollection";
        // The generic CommonResponseEntity is the response type shared with getBackPassword,
        // modifyPassword and logout, so changes to it reach all four.
        requestQueue.add(new JBHRequest<>(context,url,token,req,CommonResponseEntity.class,responseListener).getRequest());
    }

    //用户-找回密码
    public void getBackPassword(Context context,String token, RequestQueue requestQueue, GetBackPasswdReq req, ResponseListener<CommonResponseEntity> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "user/getBackPasswd";
        // Unlike the earlier user/ calls, this one accepts a token and forwards it. A caller that
        // has none can pass null, which goes through unchanged.
        requestQueue.add(new JBHRequest<>(context,url,token,req,CommonResponseEntity.class,responseListener).getRequest());
    }

    public void getCategoryListByFid(Context context,String token,RequestQueue requestQueue, GetCategoryReq req, ResponseListener<GetFirstCategoryListResponse> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "category/getCategoryListByFid";
        // Which parent's children come back depends on the GetCategoryReq the caller builds; this
        // method only forwards it.
        requestQueue.add(new JBHRequest<>(context,false,url,token,req,GetFirstCategoryListResponse.class,responseListener).getRequest());
    }

    public void getCollectionList(Context context,String token,RequestQueue requestQueue,GetCollectListReq req, ResponseListener<CollecteListResponse> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/getCollectionList";
        // The response type is spelled CollecteListResponse, a different class from the
        // CollectResponse that collect uses.
        requestQueue.add(new JBHRequest<>(context,false, url, token, req, CollecteListResponse.class, responseListener).getRequest());
    }

    public void getCommonList(Context context,String token, RequestQueue requestQueue, GetCommonReq getCommonReq, ResponseListener<GetCommonUsedListResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/getCommonList";
        // This call fetches the list that addCommon, deleteCommon and modifyCommonRank change; it
        // runs only when the caller queues it.
        requestQueue.add(new JBHRequest<>(context,false,url,token,getCommonReq,GetCommonUsedListResp.class,responseListener).getRequest());
    }

    //获取配置（请求体不发送）
    public void getConfig(Context context,String token, RequestQueue requestQueue, GetLevel1CategoryReq getConfigReq, ResponseListener<GetConfigResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "user/getConfig";
        // The getConfigReq parameter is never read, because the body argument is the literal null.
        // Callers may therefore pass any GetLevel1CategoryReq, including null.
        requestQueue.add(new JBHRequest<>(context,false,url,token, null,GetConfigResp.class,responseListener).getRequest());
    }

    //获取供应商列表
    public void getProviderList(Context context,String token, RequestQueue requestQueue, GetProviderListReq req, ResponseListener<GetProviderListResponse> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "category/getProviderList";
        // Uses the false-flag form and returns GetProviderListResponse. getProviderListForConfig
        // below hits a separate path and type.
        requestQueue.add(new JBHRequest<>(context,false,url,token,req,GetProviderListResponse.class,responseListener).getRequest());
    }

    //获取二级分类列表
    public void getSecondCategoryListV2(Context context,String token, RequestQueue requestQueue,GetV2CategoryReq req, ResponseListener<GetSecondCategoryV2Resp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "category/getSecondCategoryListV2";
        // This is the only method that builds the wrapper before queuing it, so it can set a tag
        // first.
        JBHRequest<GetSecondCategoryV2Resp> request = new JBHRequest<>(context, false, url, token, req, GetSecondCategoryV2Resp.class, responseListener);
        // The tag is this singleton, so every second-category request carries the same tag object
        // whichever screen started it.
        request.setTag(this);
        // getRequest() runs after setTag, so the tag is already set when the request reaches the
        // queue.
        requestQueue.add(request.getRequest());
    }

    //获取供应商列表(logo配置用)
    public void getProviderListForConfig(Context context, String token, RequestQueue requestQueue, LogoSizeReq req, ResponseListener<GetProviderListForConfigResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "category/getProviderListForConfig";
        // Takes a LogoSizeReq body rather than a GetProviderListReq, and the response type differs
        // from getProviderList's as well.
        requestQueue.add(new JBHRequest<>(context,false,url,token,req,GetProviderListForConfigResp.class,responseListener).getRequest());
    }

    //改变“我的常用”排序
    public void modifyCommonRank(Context context,String token, RequestQueue requestQueue, ModifyCommonRankReq modifyCommonRankReq, ResponseListener<ModifyCommonRankResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/modifyCommonRank";
        // ModifyCommonRankResp is also the response type of webViewLog, so changing it changes
        // what both listeners receive.
        requestQueue.add(new JBHRequest<>(context,url,token,modifyCommonRankReq,ModifyCommonRankResp.class,responseListener).getRequest());
    }

    //用户修改密码
    public void modifyPassword(Context context,String token, RequestQueue requestQueue, ModifyPwdReq req, ResponseListener<CommonResponseEntity> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "user/modifyPasswd";
        // Uses the same generic CommonResponseEntity reply as getBackPassword, and sends the
        // caller's token with the ModifyPwdReq body.
        requestQueue.add(new JBHRequest<>(context,url,token,req,CommonResponseEntity.class,responseListener).getRequest());
    }

    //智能推荐接口
    public void userRecommend(Context context,String token, RequestQueue requestQueue, RecommendReq req, ResponseListener<RecommendResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "recommend/userRecommend";
        // RecommendResp is shared with useCount, which expects the same type from a different
        // endpoint.
        requestQueue.add(new JBHRequest<>(context,url,token,req,RecommendResp.class,responseListener).getRequest());
    }

    //搜索接口
    public void search(Context context,String token, RequestQueue requestQueue, SearchReq req, ResponseListener<SearchResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "dataSource/search";
        // Search, hot search and suggest all go under dataSource/ and use the false-flag
        // constructor. They differ only in path, body class and response class.
        requestQueue.add(new JBHRequest<>(context,false,url,token,req,SearchResp.class,responseListener).getRequest());
    }

    //热搜接口
    public void hotSearchList(Context context, String token, RequestQueue requestQueue, SizeBaseReq req, ResponseListener<HotSearchResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "dataSource/hotSearchList";
        // The body is a SizeBaseReq, so any size limit comes from the caller, not from this
        // method.
        requestQueue.add(new JBHRequest<>(context,false,url,token,req,HotSearchResp.class,responseListener).getRequest());
    }

    //联想词接口
    public void suggest(Context context, String token, RequestQueue requestQueue, SuggestReq req, ResponseListener<SuggestResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "dataSource/suggest";
        // Returns SuggestResp, whose class sits in the entity package and not in entity.response
        // with most other replies.
        requestQueue.add(new JBHRequest<>(context,false,url,token,req,SuggestResp.class,responseListener).getRequest());
    }

    //链接点击记录接口
    public void webViewLog(Context context, String token, RequestQueue requestQueue, WebViewLogReq req, ResponseListener<ModifyCommonRankResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "system/webViewLog";
        // Reuses ModifyCommonRankResp as its response type, so its listener gets the same class as
        // modifyCommonRank's.
        requestQueue.add(new JBHRequest<>(context,url,token,req,ModifyCommonRankResp.class,responseListener).getRequest());
    }

    //用户注销
    public void logout(Context context, String token, RequestQueue requestQueue, ResponseListener<CommonResponseEntity> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "user/logout";
        // logout has no request-object parameter and sends a null body, so the token is the only
        // caller data it carries.
        requestQueue.add(new JBHRequest<>(context,url,token,null,CommonResponseEntity.class,responseListener).getRequest());
    }

    //使用次数记录接口
    public void useCount(Context context, String token, RequestQueue requestQueue, AddCommonUseReq req, ResponseListener<RecommendResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "dataSource/useCount";
        // Reuses AddCommonUseReq, the body type of addCommon, and RecommendResp, the response type
        // of userRecommend. Changes to either class therefore affect this call as well.
        requestQueue.add(new JBHRequest<>(context,url,token,req,RecommendResp.class,responseListener).getRequest());
    }

    //获取供应商bpId
    public void getBpId(Context context, String token, RequestQueue requestQueue, CollectRequest req, ResponseListener<GetBpIdResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/getBpId";
        // Sends a CollectRequest, the same body type collect sends, but to my/getBpId, and expects
        // a GetBpIdResp.
        requestQueue.add(new JBHRequest<>(context,false,url,token,req,GetBpIdResp.class,responseListener).getRequest());
    }

    //安卓应用版本信息
    public void getVersionInfo(Context context, String token, RequestQueue requestQueue, ResponseListener<GetVersionInfoResponse> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "my/getVersionInfo";
        // This and the four methods after it take no request object and send a null body, always
        // with the false flag. Only the token and listener vary between calls.
        requestQueue.add(new JBHRequest<>(context,false,url,token,null,GetVersionInfoResponse.class,responseListener).getRequest());
    }

    //获取首页浏览图
    public void getIndexBannerList(Context context, String token, RequestQueue requestQueue, ResponseListener<GetIndexBannerListResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "recommend/getIndexBannerList";
        // Like getVersionInfo, the reply depends only on the path and token, since nothing else is
        // sent.
        requestQueue.add(new JBHRequest<>(context,false,url,token,null,GetIndexBannerListResp.class,responseListener).getRequest());
    }

    public void getSecondCategoryListForConfig(Context context, String token, RequestQueue requestQueue,  ResponseListener<MainCategoryiesResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "category/getSecondCategoryListForConfig";
        // Targets the config variant of the second-category path and expects MainCategoryiesResp.
        // No tag is set, unlike getSecondCategoryListV2.
        requestQueue.add(new JBHRequest<>(context,false,url,token,null,MainCategoryiesResp.class,responseListener).getRequest());
    }

    //平台活动接口
    public void getActiveList(Context context, String token, RequestQueue requestQueue, ResponseListener<GetActiveListResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "recommend/getActiveList";
        // Follows the same null-body, false-flag form as the calls above; GetActiveListResp is the
        // type the listener receives.
        requestQueue.add(new JBHRequest<>(context,false,url,token,null,GetActiveListResp.class,responseListener).getRequest());
    }

    //首页默认推荐接口
    public void getRecommendCommonList(Context context, String token, RequestQueue requestQueue, ResponseListener<GetCommonRecommendListResp> responseListener){
        String url = WebUrlBuilder.getApiUrl() + "recommend/getRecommendCommonList";
        // The last null-body call, under recommend/ alongside getIndexBannerList and
        // getActiveList. Its GetCommonRecommendListResp is a different class from
        // GetCommonUsedListResp.
        requestQueue.add(new JBHRequest<>(context,false,url,token,null,GetCommonRecommendListResp.class,responseListener).getRequest());
    }
}
