/*
 * Builds the app's HTTP calls on Volley. Every request method but the multipart feedback overload
 * appends an endpoint path to Constants.QUAVALIO_DOMAIN and wraps the caller's token, body and
 * response class in a JBHRequest. It then adds that request to the RequestQueue the caller passes
 * in, so results reach the caller's JBHResponseListener. One shared instance comes from
 * getInstance. The multipart feedback overload builds and keeps its own queue, appends device
 * query parameters from getParms, sends the token as a cookie and returns a plain String. Login,
 * signIn and getShortMessageCode pass null as the token.
 */
package quavalio.jianzhiss.com.quavalio.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import quavalio.jianzhiss.com.quavalio.config.Constants;
import quavalio.jianzhiss.com.quavalio.entity.DeclareResp;
import quavalio.jianzhiss.com.quavalio.entity.GetBpIdResp;
import quavalio.jianzhiss.com.quavalio.entity.GetSecondCategoryListResp;
import quavalio.jianzhiss.com.quavalio.entity.SuggestResp;
import quavalio.jianzhiss.com.quavalio.entity.request.BpDeliveryListReq;
import quavalio.jianzhiss.com.quavalio.entity.request.CategoryIdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.CategorySearchRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.CollectRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.DelCollectReq;
import quavalio.jianzhiss.com.quavalio.entity.request.FeedBackReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetBackPasswdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetCollectListReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetLevel1CategoryReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetProviderListReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetShortMsgCodeReq;
import quavalio.jianzhiss.com.quavalio.entity.request.LoginRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.ModifyPwdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SignInRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.SuggestReq;
import quavalio.jianzhiss.com.quavalio.entity.response.CategorySearchResponseEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.CollectResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.CollecteListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.GetBpDeliveryListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetFirstCategoryListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetIndexBannerListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetProviderListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetRecommendListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetSecond2ThreeCategoryListResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetShortMsgCodeResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.GetVersionInfoResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.LoginResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.SignInResponse;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHRequest;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHResponseListener;
import quavalio.jianzhiss.com.quavalio.volley.multipart.MultiPartStack;
import quavalio.jianzhiss.com.quavalio.volley.multipart.MultiPartStringRequest;

/**
 * 具体的volley请求
 */
public class ItailorVolley
{
    /**
     * Set by the first getInstance call and never reassigned after that.
     */
    private static ItailorVolley singleItailorVolley = null;

    /**
     * The multipart queue of feedback; made on the first feedback and kept.
     */
    private RequestQueue mSingleQueue;

    /**
     * Lazily created single instance; synchronized so concurrent first calls share one object. Apart
     * from feedback's multipart queue, each call takes the queue to use.
     */
    public synchronized static ItailorVolley getInstance()
    {
        if (singleItailorVolley == null)
        {
            singleItailorVolley = new ItailorVolley();
        }
        return singleItailorVolley;
    }


    /**
     * 退出登录
     *
     * @param context
     * @param volleyQueue
     * @param listener
     */
    public void logout(Context context, String token, RequestQueue volleyQueue, JBHResponseListener<CommonResponseEntity> listener)
    {
        // The path is appended to QUAVALIO_DOMAIN with no separator added here. Nothing is sent
        // until the request is added to the caller's queue.
        String url = Constants.QUAVALIO_DOMAIN + "user/logout";
        // No body is sent (null); the request carries only the token and the path.
        JBHRequest request = new JBHRequest<CommonResponseEntity>(context, url, token, null, CommonResponseEntity.class, listener);
        // getRequest yields the Volley request held by the JBHRequest wrapper, and that request is
        // what the queue receives.
        volleyQueue.add(request.getRequest());
    }


    /**
     * 登录
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void login(Context context, RequestQueue volleyQueue, LoginRequest reqBody, JBHResponseListener<LoginResponse> listener)
    {
        // Passes null for the token, so reqBody is all that goes with the request.
        String url = Constants.QUAVALIO_DOMAIN + "user/login";
        JBHRequest request = new JBHRequest<LoginResponse>(context, url, null, reqBody, LoginResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 注册
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void signIn(Context context, RequestQueue volleyQueue, SignInRequest reqBody, JBHResponseListener<SignInResponse> listener)
    {
        // Like login, passes null for the token and sends only reqBody.
        String url = Constants.QUAVALIO_DOMAIN + "user/signIn";
        JBHRequest request = new JBHRequest<SignInResponse>(context, url, null, reqBody, SignInResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }


    /**
     * 根据职业关键字查询搜索列表
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void categorySearch(Context context, String token, RequestQueue volleyQueue, CategorySearchRequest reqBody, JBHResponseListener<CategorySearchResponseEntity> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "category/categorySearch";
        // Passes an extra false before the URL, as does every call in this class except logout,
        // login, signIn, collect, deleteCollection, the JSON feedback, getBackPasswd,
        // getShortMessageCode and modifyPasswd, which use the constructor without it. When adding
        // an endpoint, copy the form used by the most similar call.
        JBHRequest request = new JBHRequest<CategorySearchResponseEntity>(context, false, url, token, reqBody, CategorySearchResponseEntity.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取二级分类列表
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void getSecondCategoryList(Context context, String token, RequestQueue volleyQueue, CategorySearchRequest reqBody, JBHResponseListener<GetSecondCategoryListResp> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "category/getSecondCategoryList";
        // Takes the same CategorySearchRequest body type as categorySearch, but goes to its own
        // path and parses a GetSecondCategoryListResp.
        JBHRequest request = new JBHRequest<GetSecondCategoryListResp>(context, false, url, token, reqBody, GetSecondCategoryListResp.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 关键字联想
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void categorySuggest(Context context, String token, RequestQueue volleyQueue, SuggestReq reqBody, JBHResponseListener<SuggestResp> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "category/categorySuggest";
        JBHRequest request = new JBHRequest<SuggestResp>(context, false, url, token, reqBody, SuggestResp.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 根据父类ID获取一级分类列表
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void getFirstCategoryList(Context context, String token, RequestQueue volleyQueue, GetLevel1CategoryReq reqBody, JBHResponseListener<GetFirstCategoryListResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "category/getCategoryListByFid";
        // The endpoint path, getCategoryListByFid, differs from the method name, so search for the
        // path string when tracing this call.
        JBHRequest request = new JBHRequest<GetFirstCategoryListResponse>(context, false, url, token, reqBody, GetFirstCategoryListResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取配置
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void getConfig(Context context, String token, RequestQueue volleyQueue, GetLevel1CategoryReq reqBody, JBHResponseListener<GetConfigResp> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "user/getConfig";
        JBHRequest request = new JBHRequest<GetConfigResp>(context, false, url, token, null, GetConfigResp.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取服务商推荐
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void getProviderList(Context context, String token, RequestQueue volleyQueue, GetProviderListReq reqBody, JBHResponseListener<GetProviderListResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "category/getProviderList";
        JBHRequest request = new JBHRequest<GetProviderListResponse>(context, false, url, token, reqBody, GetProviderListResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取二三级分类列表
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void getSecondAndThreeCategoryList(Context context, String token, RequestQueue volleyQueue, GetLevel1CategoryReq reqBody, JBHResponseListener<GetSecond2ThreeCategoryListResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "category/getTwoLevelCategoryListByFid";
        // Shares the GetLevel1CategoryReq body type with getFirstCategoryList; only the path and
        // the response class differ.
        JBHRequest request = new JBHRequest<GetSecond2ThreeCategoryListResponse>(context, false, url, token, reqBody, GetSecond2ThreeCategoryListResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }


    /**
     * 收藏
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void collect(Context context, String token, RequestQueue volleyQueue, CollectRequest reqBody, JBHResponseListener<CollectResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "my/collect";
        JBHRequest request = new JBHRequest<CollectResponse>(context, url, token, reqBody, CollectResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取BpId
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void getBpId(Context context, String token, RequestQueue volleyQueue, CollectRequest reqBody, JBHResponseListener<GetBpIdResp> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "my/getBpId";
        // Takes the same CollectRequest body type as collect, but goes to my/getBpId and parses a
        // GetBpIdResp instead.
        JBHRequest request = new JBHRequest<GetBpIdResp>(context, false, url, token, reqBody, GetBpIdResp.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * my/getBpDeliveryList
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void getBpDeliveryList(Context context, String token, RequestQueue volleyQueue, BpDeliveryListReq reqBody, JBHResponseListener<GetBpDeliveryListResp> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "my/getBpDeliveryList";
        JBHRequest request = new JBHRequest<GetBpDeliveryListResp>(context, false, url, token, reqBody, GetBpDeliveryListResp.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 删除收藏
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void deleteCollection(Context context, String token, RequestQueue volleyQueue, DelCollectReq reqBody, JBHResponseListener<CommonResponseEntity> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "my/deleteCollection";
        // Reports through CommonResponseEntity, the shared result type that logout, feedback,
        // getBackPasswd and modifyPasswd also use.
        JBHRequest request = new JBHRequest<CommonResponseEntity>(context, url, token, reqBody, CommonResponseEntity.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 意见反馈
     *
     * @param context
     * @param volleyQueue
     * @param reqBody
     * @param listener
     */
    public void feedback(Context context, String token, RequestQueue volleyQueue, FeedBackReq reqBody, JBHResponseListener<CommonResponseEntity> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "my/feedback";
        // This overload sends a FeedBackReq through the caller's queue. The overload that takes
        // content and files sends to the same my/feedback path, but as multipart through
        // mSingleQueue.
        JBHRequest request = new JBHRequest<CommonResponseEntity>(context, url, token, reqBody, CommonResponseEntity.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取版本信息
     *
     * @param context
     * @param volleyQueue
     * @param listener
     */
    public void getVersionInfo(Context context, String token, RequestQueue volleyQueue, JBHResponseListener<GetVersionInfoResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "my/getVersionInfo";
        JBHRequest request = new JBHRequest<GetVersionInfoResponse>(context, false, url, token, null, GetVersionInfoResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 收藏列表
     *
     * @param context
     * @param volleyQueue
     * @param listener
     * @param reqBody
     */
    public void getCollectionList(Context context, String token, RequestQueue volleyQueue, GetCollectListReq reqBody, JBHResponseListener<CollecteListResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "my/getCollectionList";
        JBHRequest request = new JBHRequest<CollecteListResponse>(context, false, url, token, reqBody, CollecteListResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 职业表述接口
     *
     * @param context
     * @param volleyQueue
     * @param listener
     * @param reqBody
     */
    public void declare(Context context, String token, RequestQueue volleyQueue, CategoryIdReq reqBody, JBHResponseListener<DeclareResp> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "category/declare";
        JBHRequest request = new JBHRequest<DeclareResp>(context, false, url, token, reqBody, DeclareResp.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取推荐数据
     *
     * @param context
     * @param volleyQueue
     * @param listener
     */
    public void getRecommendList(Context context, String token, RequestQueue volleyQueue, JBHResponseListener<GetRecommendListResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "recommend/getRecommendList";
        // Like getVersionInfo, getIndexBannerList and logout, this call has no body parameter and
        // passes null.
        JBHRequest request = new JBHRequest<GetRecommendListResponse>(context, false, url, token, null, GetRecommendListResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取首页banner图片数据
     *
     * @param context
     * @param volleyQueue
     * @param listener
     */
    public void getIndexBannerList(Context context, String token, RequestQueue volleyQueue, JBHResponseListener<GetIndexBannerListResp> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "recommend/getIndexBannerList";
        JBHRequest request = new JBHRequest<GetIndexBannerListResp>(context, false, url, token, null, GetIndexBannerListResp.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 忘记密码
     *
     * @param context
     * @param volleyQueue
     * @param listener
     */
    public void getBackPasswd(Context context, String token, RequestQueue volleyQueue, GetBackPasswdReq reqBody, JBHResponseListener<CommonResponseEntity> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "user/getBackPasswd";
        JBHRequest request = new JBHRequest<CommonResponseEntity>(context, url, token, reqBody, CommonResponseEntity.class, listener);
        volleyQueue.add(request.getRequest());
    }

    /**
     * 获取短信验证码
     *
     * @param context
     * @param volleyQueue
     * @param listener
     */
    public void getShortMessageCode(Context context, RequestQueue volleyQueue, GetShortMsgCodeReq reqBody, JBHResponseListener<GetShortMsgCodeResponse> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "user/getShortMessageCode";
        // Has no token parameter and passes null, like login and signIn.
        JBHRequest request = new JBHRequest<GetShortMsgCodeResponse>(context, url, null, reqBody, GetShortMsgCodeResponse.class, listener);
        volleyQueue.add(request.getRequest());
    }


    /**
     * 修改密码接口
     *
     * @param context
     * @param volleyQueue
     * @param listener
     */
    public void modifyPasswd(Context context, String token, RequestQueue volleyQueue, ModifyPwdReq reqBody, JBHResponseListener<CommonResponseEntity> listener)
    {
        String url = Constants.QUAVALIO_DOMAIN + "user/modifyPasswd";
        JBHRequest request = new JBHRequest<CommonResponseEntity>(context, url, token, reqBody, CommonResponseEntity.class, listener);
        volleyQueue.add(request.getRequest());
    }


    /**
     * 图片上传
     *
     * @param context
     * @param files
     * @param listener
     * @param errorListener
     */
    public void feedback(Context context, final String token, final String content, final HashMap<String, File> files, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {

        // Built on MultiPartStack so the files can be written as multipart form data. The queue is
        // made on the first call and kept; the caller's queue is not used. Results come back as a
        // raw String through listener or errorListener, not as a parsed entity.
        if (mSingleQueue == null) {
            // Built from the application context so that the long-kept queue holds no reference to
            // the caller's own context.
            mSingleQueue = Volley.newRequestQueue(context.getApplicationContext(), new MultiPartStack());
        }
        // pics lists the paths of the pictures sent as files.
        final String pics = TextUtils.join(",", files.values());
        String url = Constants.QUAVALIO_DOMAIN + "my/feedback";
        // getParms supplies the leading ? and the device parameters, so the path must not carry a
        // query of its own. The result reads like
        // .../my/feedback?cid=..&did=..&os=Android&osv=..&t=..&v=..
        url += getParms(context);

        // The anonymous subclass gives the multipart stack the files, the text fields and the
        // cookie header. The request is a POST, and its result reaches listener as a String.
        MultiPartStringRequest multiPartRequest = new MultiPartStringRequest(Request.Method.POST, url, listener, errorListener)
        {
            @Override
            public Map<String, File> getFileUploads()
            {
                // Returns the caller's map itself, so any change made to that map before the
                // request is sent changes what is uploaded.
                return files;
            }

            @Override
            public Map<String, String> getStringUploads()
            {
                // Builds a new map on every call. pics joins the File paths in the HashMap's
                // iteration order, which need not match the order in which the files were put in,
                // and pics is empty when files is empty.
                Map<String, String> map = new HashMap<String, String>();
                map.put("content", content);
                map.put("pics", pics);

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String> headers = new HashMap<String, String>();

                // The token goes in a Cookie header as token=<value>. With a null or empty token
                // no header is set, and the request goes out without a cookie.
                if (!TextUtils.isEmpty(token))
                {
                    headers.put("Cookie", "token=" + token);
                }

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Returns the same two fields as getStringUploads. Which of the two maps the
                // multipart stack reads depends on MultiPartStack, so keep both in step when
                // adding a field.
                Map<String, String> map = new HashMap<String, String>();
                map.put("content", content);
                map.put("pics", pics);

                return map;
            }
        };
        // Volley.newRequestQueue has started the queue, so adding the request dispatches it.
        mSingleQueue.add(multiPartRequest);
    }

    /**
     * Builds the query string for the multipart feedback URL from DeviceInfo values, in the order
     * cid, did, os, osv, t, v, with os fixed to Android. Values are concatenated exactly as
     * DeviceInfo returns them.
     */
    private String getParms(Context context)
    {
        String cid = DeviceInfo.cid(context);
        String did = DeviceInfo.deviceID(context);
        String os = "Android";
        String osv = DeviceInfo.osv();
        String t = DeviceInfo.t();
        String v = DeviceInfo.v(context);

        return "?cid=" + cid +
                "&did=" + did +
                "&os=" + os +
                "&osv=" + osv +
                "&t=" + t +
                "&v=" + v;
    }
}
