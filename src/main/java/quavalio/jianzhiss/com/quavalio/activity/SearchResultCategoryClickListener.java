/*
 * Handles taps on a provider inside SearchResultActivity's grouped category list. A provider with
 * no URL gets a download-tip dialog. A provider with a URL opens in the web view, and its use is
 * reported to the server. The reply then raises the provider's shown use count through
 * SearchResultCategoryUsageResponseListener.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.entity.request.AddCommonUseReq;
import quavalio.jianzhiss.com.quavalio.fragment.MakeUseIntroductionDialog;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;

class SearchResultCategoryClickListener implements OnItemChildClickListener {
	final SearchResultActivity activity;

	SearchResultCategoryClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemChildClick(View view, int groupPosition,
			int childPosition) {

		// groupPosition picks the category and childPosition the provider inside it; both must be
		// in range of the activity's current lists, or get throws.
		MainProviderInfo mpi = activity.category_list.get(groupPosition)
				.getProvider_list().get(childPosition);
		if (TextUtils.isEmpty(mpi.getUrl())) {
			// need download
			MakeUseIntroductionDialog introductionDialog = new MakeUseIntroductionDialog(
					activity, R.style.Theme_PopDialog,
					WebUrlBuilder.buildDownloadTip(mpi));
			introductionDialog.setCanceledOnTouchOutside(true);
			introductionDialog.show();
		} else {
			activity.callWebviewActivity(mpi.getUrl());
			AddCommonUseReq req = new AddCommonUseReq();
			req.setId(activity.category_list.get(groupPosition).getProvider_list().get(childPosition).getId());
			req.setRoute(activity.category_list.get(groupPosition).getProvider_list().get(childPosition).getRoute());
			// The request carries the stored cookie and goes on the activity's shared Volley
			// queue; mpi is passed so the reply updates this same list entry.
			ApiService.getInstance().useCount(activity.getApplicationContext(), DataUtils.getCookie(activity.getApplicationContext()), activity.volleyQueue, req, new SearchResultCategoryUsageResponseListener(this, mpi));
            //add 3rd partner use pv
          }
		
	}
}
