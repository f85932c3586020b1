/*
 * A TimerTask that asks the given application to update its network speed each time its Timer
 * fires it.
 */
package quavalio.jianzhiss.com.quavalio;

import java.util.TimerTask;

class ScheduledTask extends TimerTask {
    final QuavalioApplication application;

    ScheduledTask(QuavalioApplication app) {
        super();
        this.application = app;
    }

    @Override
    public void run() {
        application.updateNetworkSpeed();
    }
}
