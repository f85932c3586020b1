/*
 * Shows a list of activities, handed in when the fragment is created, as vertical RecyclerView
 * rows, and opens the url of a tapped row in a web page screen. newInstance puts the list into the
 * arguments, onCreateView reads it back and gives it to ActiveAdatper with this fragment as the
 * click listener, and itemClick then looks up the tapped row in that same list by its position.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.adapter.ActiveAdatper;
import quavalio.jianzhiss.com.quavalio.entity.ActiveEntiy;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * One page of the activities tab: the activities of one tab as rows; a tap opens the activity's
 * url in WebViewActivity.
 */
public class ActiveChildFragment extends Fragment implements OnItemClickListener {

    /**
     * Set in onCreateView and read by itemClick, so a click relies on onCreateView having run
     * first.
     */
    private ArrayList<ActiveEntiy> list;

    /**
     * The list goes into the arguments, so the page survives re-creation.
     */
    public static ActiveChildFragment newInstance(ArrayList<ActiveEntiy> list) {
        ActiveChildFragment fragment = new ActiveChildFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_child, container, false);
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this call throws.
        list = (ArrayList<ActiveEntiy>) getArguments().getSerializable("list");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.active_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ActiveAdatper(getActivity(), list, this));
        return view;
    }

    @Override
    public void itemClick(View view, int position) {
        String url = list.get(position).getUrl();
        // A null or empty url does nothing, so a row without a link stays inert when tapped.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
}
