package quavalio.jianzhiss.com.quavalio.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * 类目声明页面: shows the declaration text handed over under "info".
 */
public class DeclareActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.declare_info)).setText(getIntent().getStringExtra("info"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_declare, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }
}
