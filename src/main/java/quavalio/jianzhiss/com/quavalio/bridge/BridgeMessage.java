/*
 * Models one message sent to or from the page through the bridge. It carries either a handler
 * call, made of a handler name, data and a callback id, or a reply, made of a response id and
 * response data. fromJsonArray turns a JSON array string into a list of these messages, and toJson
 * writes one message back as a JSON object string.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public BridgeMessage() {
    }

    /**
     * Any field missing from an element becomes null. A malformed array or element stops parsing,
     * logs the stack trace and returns the messages read so far, so the result is never null. For
     * example, [{"handlerName":"a"},5] yields one message, then fails at index 1.
     */
    public static List<BridgeMessage> fromJsonArray(String jsonArray) {
        List<BridgeMessage> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                BridgeMessage msg = new BridgeMessage();
                JSONObject jsonObject = array.getJSONObject(i);
                msg.setHandlerName(jsonObject.has("handlerName") ? jsonObject.getString("handlerName") : null);
                msg.setCallbackId(jsonObject.has("callbackId") ? jsonObject.getString("callbackId") : null);
                msg.setResponseData(jsonObject.has("responseData") ? jsonObject.getString("responseData") : null);
                msg.setResponseId(jsonObject.has("responseId") ? jsonObject.getString("responseId") : null);
                msg.setData(jsonObject.has("data") ? jsonObject.getString("data") : null);
                list.add(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String value) {
        this.responseId = value;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String value) {
        this.responseData = value;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String value) {
        this.callbackId = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String value) {
        this.handlerName = value;
    }

    /**
     * JSONObject.put with a null value removes that key, so only fields that are set appear in the
     * output. The method returns null only if serialising throws.
     */
    public String toJson() {
        String json = null;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("callbackId", this.getCallbackId());
            jsonObject.put("data", this.getData());
            jsonObject.put("handlerName", this.getHandlerName());
            jsonObject.put("responseData", this.getResponseData());
            jsonObject.put("responseId", this.getResponseId());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
