// Stand-in for the WeChat SDK (the WeChat app cannot run here): a request sent to the app.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
    public String transaction;
}
