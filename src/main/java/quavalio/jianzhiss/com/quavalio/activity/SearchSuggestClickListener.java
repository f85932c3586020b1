/*
 * Runs a search from a tapped suggestion. With no network it shows an error dialog and stops, and
 * a suggestion with empty text shows a toast that the keyword is wrong. Otherwise the suggestion
 * fills the search box and the delete button appears. The cursor moves to the end, the text is
 * stored in keywords and it is passed to httpSearch(false, ...).
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.entity.SuggestRespData;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class SearchSuggestClickListener implements OnItemClickListener {
    final AddCommonActivity activity;

    SearchSuggestClickListener(AddCommonActivity addCommonActivity) {
        super();
        this.activity = addCommonActivity;
    }

    @Override
    public void itemClick(View v, int position) {
        if(!this.activity.isNetConnected()) {
            this.activity.startErrorDialog("未连接网络");
            return;
        }

        SuggestRespData respData = this.activity.tipList.get(position);
        if(TextUtils.isEmpty(respData.getSuggestion())) {
            this.activity.showToast("您的关键字有误");
        }
        else {
            this.activity.searchEditText.setText(respData.getSuggestion());
            this.activity.searchDel.setVisibility(View.VISIBLE);
            this.activity.searchEditText.setSelection(this.activity.searchEditText.getText().length());
            this.activity.keywords = respData.getSuggestion();
            this.activity.httpSearch(false, respData.getSuggestion());
        }
    }
}
