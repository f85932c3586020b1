/*
 * Builds the URLs that web pages and API calls use. The API base and host come from the
 * quavalio.api system property when it is set, otherwise from testMode. Stored config JSON, read
 * through DataUtils and parsed with Gson, supplies the web view domains and the outer tag. Without
 * config, the host and "_from=quavalio" are used. addCommonParams checks only the first domain: a
 * matching link gets device parameters through appendQuery, any other link gets just the outer
 * tag.
 */
package quavalio.jianzhiss.com.quavalio.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;

public final class WebUrlBuilder {

    // 资源图片url
    public static final String[] imageUrls = {
        "http://img.example/photo1.jpg",
        "http://img.example/photo2.jpg",
        "http://img.example/photo3.jpg"
    };

    /**
     * Chooses the test or production API URL and host unless the system property is set.
     */
    public static boolean testMode = false;

    public static boolean debugEnabled = false;

    public static boolean verboseEnabled = false;

    private static String PROD_API_URL = "https://app.example/api/";

    private static String TEST_API_URL = "http://192.168.2.3/api/";

    // 简直
    public static String appDirName = "jianzhiss/";

    // A base URL such as http://127.0.0.1:8080/ in the system property quavalio.api replaces both API URLs and the host
    public static final String API_PROPERTY = "quavalio.api";

    // Host
    public static String getHost() {

        if (System.getProperty(API_PROPERTY) != null) return java.net.URI.create(System.getProperty(API_PROPERTY)).getHost();

        return testMode ? "192.168.2.3" : "app.example";
    }

    // outer tag，默认 _from=quavalio
    public static String getOuterTag(Context context) {

        if (TextUtils.isEmpty(DataUtils.getConfigBean(context))) {
            return "_from=quavalio";

        } else {
            Gson gson = new Gson();
            // The tag is used as key=value, since getOuterTagKey takes the part before '=' as its
            // key.
            return gson.fromJson(DataUtils.getConfigBean(context), GetConfigData.class).getWebview_outer_tag();
        }
    }

    // 增加common参数（只按第一个域名判断）
    public static String addCommonParams(Context context, String url) {

        String resultUrl = "";
        Boolean hasParam = (url.contains("?")) ? true : false;
        boolean handled = false;

        // handled is set at the end of the first pass, so only the first domain is ever checked.
        // An empty list leaves the result as the empty string.
        for (String domain : getDomains(context)) {

            if (handled) {
                break;
            }

            // The link's host must be the domain or one of its subdomains.
            String host = Uri.parse(url).getHost();
            // Domain app.example matches app.example and m.app.example but not badapp.example,
            // because the suffix check includes the dot.
            if (host != null && (host.equals(domain) || host.endsWith("." + domain))) {

                if (hasParam) {
                    // hasParam tells appendQuery whether to join with '&' or to open the query
                    // with '?'.
                    resultUrl = appendQuery(true, url, getDeviceParams(context));

                } else {
                    resultUrl = appendQuery(false, url, getDeviceParams(context));
                }

            } else {

                // Off-domain links get the outer tag only when its key is not in the URL yet.
                // Without stored config, the text checked is the whole "_from=quavalio".
                if (hasParam && !url.contains(WebUrlBuilder.getOuterTagKey(context))) {
                    resultUrl = url + "&" + getOuterTag(context);

                } else if (!url.contains(WebUrlBuilder.getOuterTagKey(context))) {
                    resultUrl = url + "?" + getOuterTag(context);

                } else {
                    resultUrl = url;
                }
            }

            handled = true;
        }

        return resultUrl;
    }

    // 没有H5地址时，返回可用访问方式的提示
    public static String buildDownloadTip(MainProviderInfo info) {

        if (info == null) {
            return "";
        }

        StringBuffer tipBuffer = new StringBuffer();

        // Access routes are listed only when there is no H5 url. Each entry ends with '、'.
        if (TextUtils.isEmpty(info.getH5_url())) {

            if (!TextUtils.isEmpty(info.getDl_url_android())) {
                tipBuffer.append("安卓");
                tipBuffer.append("、");
            }

            if (!TextUtils.isEmpty(info.getDl_url_ios())) {
                tipBuffer.append("苹果");
                tipBuffer.append("、");
            }

            if (!TextUtils.isEmpty(info.getPc_url())) {
                tipBuffer.append("电脑");
                tipBuffer.append(info.getPc_url());
                tipBuffer.append("、");
            }

            if (TextUtils.isEmpty(tipBuffer.toString())) {
                return "暂不可直接在简直使用。";

            } else {
                // With an Android url and PC url X, the buffer is "安卓、电脑X、". It is trimmed to
                // "安卓、电脑X" and then wrapped in the sentence.
                return "暂不可直接在简直使用,可使用" + tipBuffer.toString().substring(0, tipBuffer.toString().length() - 1) + "访问";
            }

        } else {
            return "";
        }
    }

    // 避免重复加入
    private static String appendQuery(boolean isExist, String basicUrl, String params) {

        // For basicUrl a?cid=1 and params cid=9&did=2 with isExist true, "cid=" is found after
        // '?', so only "&did=2" is appended, giving a?cid=1&did=2.
        StringBuffer paramsBuffer = new StringBuffer();
        // Each param is skipped when "key=" already opens a parameter of basicUrl (after "?" or
        // "&"), so values already in the URL are kept.
        String[] paramsArray = params.split("&");

        for (int i = 0; i < paramsArray.length; i++) {

            // Keeping the '=' in the key means a key c does not match cid=1.
            String standardParam = paramsArray[i].split("=")[0] + "=";

            if (i == 0) {
                if (isExist) {
                    if (!hasQueryKey(basicUrl, standardParam)) {
                        paramsBuffer.append("&" + paramsArray[i]);
                    }

                } else {
                    if (!hasQueryKey(basicUrl, standardParam)) {
                        paramsBuffer.append("?" + paramsArray[i]);
                    }
                }

            } else {

                if (!hasQueryKey(basicUrl, standardParam)) {
                    if (isExist) {
                        paramsBuffer.append("&" + paramsArray[i]);

                    } else if (TextUtils.isEmpty(paramsBuffer.toString())) {
                        paramsBuffer.append("?" + paramsArray[i]);

                    } else {
                        paramsBuffer.append("&" + paramsArray[i]);
                    }
                }
            }
        }

        return basicUrl + paramsBuffer.toString();
    }

    private static boolean hasQueryKey(String url, String standardParam) {
        // A key counts only when it directly follows '?' or '&'.
        return url.contains("?" + standardParam) || url.contains("&" + standardParam);
    }

    /**
     * 设置环境是否为测试模式
     */
    public static boolean setTestMode(Context context, boolean isChoose) {
        // Sets the global switch read by getHost and getApiUrl. The system property still
        // overrides both.
        WebUrlBuilder.testMode = isChoose;
        return WebUrlBuilder.testMode;
    }

    /**
     * 返回API URL
     */
    public static String getApiUrl() {
        return System.getProperty(API_PROPERTY, testMode ? TEST_API_URL : PROD_API_URL);
    }

    /**
     * 返回OUTER TAG KEY
     */
    public static String getOuterTagKey(Context context) {

        String outerTag = null;
        if (TextUtils.isEmpty(DataUtils.getConfigBean(context))) {
            return "_from=quavalio";

        } else {
            Gson gson = new Gson();
            outerTag = gson.fromJson(DataUtils.getConfigBean(context), GetConfigData.class).getWebview_outer_tag();
            // A tag k=v yields key k, the text before the first '='.
            return outerTag.split("=")[0];
        }
    }

    public static ArrayList<String> getDomains(Context context) {

        ArrayList<String> domains;

        if (TextUtils.isEmpty(DataUtils.getConfigBean(context))) {
            domains = new ArrayList<>();
            // Without config the only domain is the current host, so links to that host get device
            // parameters.
            domains.add(getHost());

        } else {
            Gson gson = new Gson();
            domains = gson.fromJson(DataUtils.getConfigBean(context), GetConfigData.class).getWebview_domain();
        }

        return domains;
    }

    // Device Info
    private static String getDeviceParams(Context context) {

        // appendQuery splits this string on '&' and takes the text before each '=' as the key it
        // checks against the URL.
        return "cid=" + DeviceInfo.cid(context)
                + "&did=" + DeviceInfo.deviceID(context)
                + "&os=" + "Android"
                + "&osv=" + DeviceInfo.osv()
                + "&t=" + DeviceInfo.t()
                + "&v=" + DeviceInfo.v(context)
                + "&c=" + DeviceInfo.channelName(context);
    }
}
