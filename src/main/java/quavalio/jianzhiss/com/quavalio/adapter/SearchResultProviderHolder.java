/*
 * Holds one provider row of the search results. It looks up the name, slogan, logo, two counters,
 * type text and action button that SearchResultAdapter fills according to the entry's route.
 * Clicks are split by view id between two OnItemClickListener instances, one for the action button
 * and one for the rest of the row.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class SearchResultProviderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final SearchResultAdapter adapter;
    private OnItemClickListener actionListener;
    OnItemClickListener rowListener;

    TextView nameView;
    TextView sloganView;
    SimpleDraweeView logoView;
    TextView useCountView;
    TextView receiveCountView;
    TextView typeView;
    TextView actionButton;

    public SearchResultProviderHolder(SearchResultAdapter adapter, View view,OnItemClickListener actionListener,OnItemClickListener rowListener) {
        super(view);
        this.adapter = adapter;
        this.actionListener = actionListener;
        this.rowListener = rowListener;

        nameView = (TextView)view.findViewById(R.id.searchres_name);
        logoView = (SimpleDraweeView)view.findViewById(R.id.searchres_logo);
        useCountView = (TextView)view.findViewById(R.id.use_count_view);
        receiveCountView = (TextView)view.findViewById(R.id.receive_count_view);
        sloganView = (TextView)view.findViewById(R.id.slogan_view);

        typeView = (TextView)view.findViewById(R.id.type_view);
        actionButton = (TextView)view.findViewById(R.id.action_button);

        // The button and the row root both use this holder as their listener. A tap on the button
        // is consumed by the button and does not also fire the row click.
        actionButton.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The action button goes to actionListener; any other click, meaning the row, goes to
        // rowListener. The layout position equals the providers index because provider rows start
        // at 0.
        switch (view.getId()){
            case R.id.action_button:
                // Each listener is optional, and a null one makes that click do nothing.
                if(actionListener != null){
                    actionListener.itemClick(view, getLayoutPosition());
                }
                break;
            default:
                if(rowListener != null){
                    rowListener.itemClick(view,getLayoutPosition());
                }

                break;
        }

    }
}
