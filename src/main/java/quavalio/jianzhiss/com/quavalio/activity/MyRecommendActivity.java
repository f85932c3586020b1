/*
 * Offers two recommendation entries, each opening its own activity: the product row starts
 * RecommendProductActivity and the new-category row starts RecommendCategoryActivity. initViews
 * makes this activity the click listener for both rows, and onClick picks the target by view id.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * 我的推荐页面
 */
public class MyRecommendActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.recommend_product)
    LinearLayout recommendProduct;
    @Bind(R.id.recommend_newcategory)
    LinearLayout recommendNewcategory;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_my_recommend;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_my_recommend, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The settings item is treated as handled with no action; every other item goes to the
        // superclass.
        if (id == R.id.action_settings)
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
    protected void initViews()
    {
        recommendProduct.setOnClickListener(this);
        recommendNewcategory.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Each branch launches its activity first and then passes a row-specific string to one
            // more call.
            case R.id.recommend_product:
                lanuchAcitvity(new Intent(this, RecommendProductActivity.class));
                com.b.a.b.a(this, "myRecommendNewPro");
                break;
            case R.id.recommend_newcategory:
                lanuchAcitvity(new Intent(this, RecommendCategoryActivity.class));
                com.b.a.b.a(this, "myRecommendNewCategory");
                break;
            // Clicks from any other view fall through without effect.
            default:
                break;
        }
    }
    
}
