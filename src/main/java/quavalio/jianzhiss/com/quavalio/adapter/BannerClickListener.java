/*
 * Handles a tap on one banner page using that banner's type and category id. Type 1 with a
 * positive category id opens the adapter's web view for that category. Any other type with
 * category id 0 starts WebViewActivity with the banner's url. Every other combination does
 * nothing.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.content.Intent;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;

class BannerClickListener implements View.OnClickListener {

    final BannerImageAdapter adapter;

    final int position;

    BannerClickListener(BannerImageAdapter adapter, int position) {

        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // position is fixed when the listener is created, so it must still index the same banner
        // in adapter.banners when the tap arrives.
        int type = adapter.banners.get(position).getType();
        if(type == 1 && adapter.banners.get(position).getCategory_id() > 0 ) {
            adapter.openWebView(adapter.banners.get(position).getCategory_id());
        }else if(type != 1 && adapter.banners.get(position).getCategory_id() == 0 ){

            Intent intent = new Intent(adapter.context, WebViewActivity.class);

            intent.putExtra("url", adapter.banners.get(position).getUrl() );

            adapter.context.startActivity(intent);
        }
    }
}
