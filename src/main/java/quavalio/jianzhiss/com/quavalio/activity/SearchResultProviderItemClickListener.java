/*
 * Handles taps on an item of SearchResultActivity's flat provider list. A provider with no URL
 * shows a download-tip dialog. A provider with a URL opens in the web view, and its use is
 * reported through SearchResultProviderItemUsageResponseListener, which raises the shown count
 * when the server accepts it.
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

class SearchResultProviderItemClickListener implements OnItemClickListener {
	final SearchResultActivity activity;

	SearchResultProviderItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void itemClick(View view, int i) {

		// i indexes provider_list; an out-of-range value makes get throw.
		MainProviderInfo mpi = activity.provider_list.get(i);
		if (TextUtils.isEmpty(mpi.getUrl())) {
			// need download
			MakeUseIntroductionDialog introductionDialog = new MakeUseIntroductionDialog(
					activity, R.style.Theme_PopDialog,
					WebUrlBuilder.buildDownloadTip(mpi));
			introductionDialog.setCanceledOnTouchOutside(true);
			introductionDialog.show();
		} else {
			activity.callWebviewActivity(mpi.getUrl());
			// add 3rd partner use pv
			AddCommonUseReq req = new AddCommonUseReq();
			req.setRoute(mpi.getRoute());
			req.setId(mpi.getId());
			// The report carries the stored cookie and goes on the activity's shared Volley queue;
			// mpi is passed so the reply updates this exact entry.
			ApiService.getInstance().useCount(activity.getApplicationContext(), DataUtils.getCookie(activity.getApplicationContext()), activity.volleyQueue, req, new SearchResultProviderItemUsageResponseListener(this, mpi));
		}

	}
}
