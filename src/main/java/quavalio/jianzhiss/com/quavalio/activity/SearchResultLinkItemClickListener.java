/*
 * Handles taps on an item of SearchResultActivity's flat provider list, with three paths. A
 * provider URL opens in the web view and its use is reported. An Android download URL opens in the
 * web view without a report. With neither URL, a download-tip dialog appears.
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
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class SearchResultLinkItemClickListener implements OnItemClickListener {
	final SearchResultActivity activity;

	SearchResultLinkItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void itemClick(View view, int i) {

		// i indexes provider_list, not the grouped category list.
		MainProviderInfo mpi = activity.provider_list.get(i);
		if (TextUtils.isEmpty(mpi.getUrl())) {
			if(!TextUtils.isEmpty(mpi.getDl_url_android())) {
				activity.callWebviewActivity(mpi.getDl_url_android());
			} else {
				MakeUseIntroductionDialog introductionDialog = new MakeUseIntroductionDialog(
						activity, R.style.Theme_PopDialog,
						WebUrlBuilder.buildDownloadTip(mpi));
				introductionDialog.setCanceledOnTouchOutside(true);
				introductionDialog.show();
		    }
		} else {
			activity.callWebviewActivity(mpi.getUrl());
			AddCommonUseReq req = new AddCommonUseReq();
			req.setRoute(mpi.getRoute());
			req.setId(mpi.getId());
			// Only the provider-URL path sends this report; mpi goes to the reply handler so it
			// can raise that entry's use count and refresh the adapter.
			ApiService.getInstance().useCount(activity.getApplicationContext(), DataUtils.getCookie(activity.getApplicationContext()), activity.volleyQueue, req, new SearchResultLinkUsageResponseListener(this, mpi));
			// add 3rd partner use pv
		}

	}
}
