/*
 * Sends string data through a bridge, optionally with a CallBackFunction for the response.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public interface WebViewJavascriptBridge {
   public void send(String data);
   public void send(String data, CallBackFunction responseCallback);

}
