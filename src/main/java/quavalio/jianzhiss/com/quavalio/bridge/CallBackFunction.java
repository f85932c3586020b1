/*
 * A single-method callback that receives string data, used as the response callback of
 * WebViewJavascriptBridge.send.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public interface CallBackFunction {

   public void onCallBack(String data);

}
