/*
 * Shows one recommended item's image and title and opens a WebViewActivity when the image is
 * tapped. The item is a RecommendSub stored under "sub" by newInstance and read back from the
 * arguments. onCreateView binds the views, fills them and sets the click listener; onResume fills
 * them again and replaces the listener; onDestroyView unbinds. The address given to the web view
 * is the item's image address from getImg.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.atomic.AtomicInteger;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSub;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

public class RecommendImageFragment  extends AbstractFragment {
    @Bind(R.id.recommend_sub_image)
    SimpleDraweeView recommendSubImage;
    @Bind(R.id.recommend_sub_title) TextView recommendSubTitle;
    RecommendSub sub;
    private boolean isIncrement;
    private AtomicInteger what = new AtomicInteger(0);
    public static  final  int INDEX =0;
    /**
     * RecommendSub must be Serializable to be stored here; onCreateView and onResume read it back
     * under the same "sub" key.
     */
    public static RecommendImageFragment newInstance(RecommendSub sub) {
        RecommendImageFragment f = new RecommendImageFragment();
        Bundle args = new Bundle();
        args.putSerializable("sub", sub);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.header_recommend_sub_image, container, false);
        ButterKnife.bind(this, rootView);
        sub = (RecommendSub)getArguments().getSerializable("sub");
        // SimpleDraweeView loads the picture from the parsed image address.
        recommendSubImage.setImageURI(Uri.parse(sub.getImg()));
        recommendSubTitle.setText(sub.getTitle());
        recommendSubImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Udebug.i(sub.getDes());
                Intent intent = new Intent();
                intent.setClass(getActivity(),WebViewActivity.class);
                // The web view is passed the image address, the same string the picture was loaded
                // from.
                intent.putExtra("url",sub.getImg());
                lanuchAcitvity(intent);
            }
        });

        return rootView;
    }
    @Override
    public void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so that nothing holds on to them after the view is gone; the next
        // onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, re-applying image and title from
        // the arguments. Its listener replaces the one set in onCreateView, so it opens the page
        // too.
        sub = (RecommendSub) getArguments().getSerializable("sub");
        recommendSubImage.setImageURI(Uri.parse(sub.getImg()));
        recommendSubTitle.setText(sub.getTitle());
        Udebug.e("getItem = " + sub.getTitle());
        recommendSubImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Udebug.i(sub.getDes());
                lanuchAcitvity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", sub.getImg()));
            }
        });
    }
}
