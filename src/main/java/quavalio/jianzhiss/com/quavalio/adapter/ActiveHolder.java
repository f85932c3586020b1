/*
 * Row view holder for ActiveAdatper lists. It looks up a logo image view and a name text view
 * once, and forwards each click on the whole row to an OnItemClickListener with the row's layout
 * position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class ActiveHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final ActiveAdatper adapter;
    private OnItemClickListener listener;
    SimpleDraweeView logoView;
    TextView nameView;

    public ActiveHolder(ActiveAdatper adapter, View view,OnItemClickListener listener) {
        super(view);
        this.adapter = adapter;
        this.listener = listener;

        logoView = (SimpleDraweeView)view.findViewById(R.id.active_logo);
        nameView = (TextView)view.findViewById(R.id.active_name);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null listener makes row clicks do nothing.
        if(listener != null){
            listener.itemClick(view,getLayoutPosition());
        }
    }
}
