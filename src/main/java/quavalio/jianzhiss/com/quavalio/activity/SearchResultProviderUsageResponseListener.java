/*
 * Receives the use-count reply for a provider tapped in the grouped list. On error code "0" it
 * adds one to that provider's use_pv and refreshes the adapter if one exists; errors are ignored.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.entity.response.RecommendResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class SearchResultProviderUsageResponseListener implements ResponseListener {
	final SearchResultProviderClickListener owner;
	private final MainProviderInfo info;

	SearchResultProviderUsageResponseListener(SearchResultProviderClickListener clickListener, MainProviderInfo mpi) {
		this.owner = clickListener;
		this.info = mpi;
	}

	@Override
	public void onError(JBHError err) {
	}

	@Override
	public void onResponse(Object obj) {
		RecommendResp resp = (RecommendResp) obj;
		if (resp.getErrCode().equalsIgnoreCase("0")) {
			String upv = info.getUse_pv();
			// use_pv is kept as text, so it is parsed and incremented, e.g. "41" becomes "42";
			// non-numeric text makes Integer.valueOf throw.
			int usePv = Integer.valueOf(upv);
			usePv++;
			String newPv = "" + usePv;
			info.setUse_pv(newPv);
			if (null != owner.activity.adapter) {
				owner.activity.adapter.notifyDataSetChanged();
			}
		}

	}
}
