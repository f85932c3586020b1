/*
 * Logs string messages: a message whose what is 100 has its obj cast to String and written through
 * Udebug.i, and every message then reaches the base handler.
 */
package quavalio.jianzhiss.com.quavalio;

import android.os.Handler;
import android.os.Message;

import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class LogHandler extends Handler {
    final QuavalioApplication application;

    LogHandler(QuavalioApplication app) {
        super();
        this.application = app;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                // obj must be a String here, or the cast throws ClassCastException.
                Udebug.i((String) message.obj);
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
