// Stand-in for the WeChat SDK (the WeChat app cannot run here): a shared web page.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
