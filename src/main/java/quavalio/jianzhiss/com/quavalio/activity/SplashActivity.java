package quavalio.jianzhiss.com.quavalio.activity;

import android.app.Activity;
import android.os.Bundle;

import com.android.volley.toolbox.Volley;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

/**
 * 启动页面: fetches and stores the config (ConfigCallback) while it waits two seconds
 * (SplashDelayRunnable), then opens the guide on the first run of a version, else MainActivity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ApiService.getInstance().getConfig(this, DataUtils.getCookie(this),
                Volley.newRequestQueue(getApplicationContext()), null, new ConfigCallback(this));
        new Thread(new SplashDelayRunnable(this)).start();
    }
}
