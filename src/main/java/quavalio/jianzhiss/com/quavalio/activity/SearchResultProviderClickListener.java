/*
 * Handles taps on a provider inside SearchResultActivity's grouped category list, with three
 * paths. A provider URL opens in the web view, and its use is reported so the shown count can
 * rise. An Android download URL opens in the web view without a report. With neither URL, a
 * download-tip dialog appears.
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

class SearchResultProviderClickListener implements OnItemChildClickListener {
	final SearchResultActivity activity;

	SearchResultProviderClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemChildClick(View view, int groupPosition,
			int childPosition) {

		// groupPosition selects the category and childPosition the provider inside it; either out
		// of range makes get throw.
		MainProviderInfo mpi = activity.category_list.get(groupPosition).getProvider_list().get(childPosition);
		if (TextUtils.isEmpty(mpi.getUrl())) {
			if (!TextUtils.isEmpty(mpi.getDl_url_android())) {
				activity.callWebviewActivity(mpi.getDl_url_android());
			} else {
				MakeUseIntroductionDialog introductionDialog = new MakeUseIntroductionDialog(activity, R.style.Theme_PopDialog, WebUrlBuilder.buildDownloadTip(mpi));
				introductionDialog.setCanceledOnTouchOutside(true);
				introductionDialog.show();
			}
		} else {
			activity. callWebviewActivity(mpi.getUrl());
			AddCommonUseReq req = new AddCommonUseReq();
			req.setRoute(mpi.getRoute());
			req.setId(mpi.getId());
			// The report uses the stored cookie and the activity's shared Volley queue, and passes
			// mpi so its reply updates this same entry.
			ApiService.getInstance().useCount(activity.getApplicationContext(), DataUtils.getCookie(activity.getApplicationContext()), activity.volleyQueue, req, new SearchResultProviderUsageResponseListener(this, mpi));
            //add 3rd partner use pv
          }
	}
}
