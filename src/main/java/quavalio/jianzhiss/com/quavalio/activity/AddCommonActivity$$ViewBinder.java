/*
 * Binds the search screen's views into an AddCommonActivity's fields after the base binder has
 * bound the inherited ones, and clears them again on unbind. For each view, bind looks it up by
 * resource id in source and casts it to the field's declared type. unbind nulls the same twelve
 * fields so the activity stops referencing the views.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * The type parameter lets this binder serve AddCommonActivity and its subclasses. Extending the
 * base binder keeps the inherited fields handled through the super calls.
 */
public class AddCommonActivity$$ViewBinder<T extends AddCommonActivity> extends BaseListActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the inherited fields are set before these.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails instead of returning null when the layout lacks the id, and the
        // quoted text names the field in that error. Ids and field names can differ; for example,
        // search_brother_list fills searchTipList.
        view = (View) finder.findRequiredView(source, R.id.search_result_frame, "field 'searchResultFrame'");
        // castView casts to the field's type, which is inferred from the assignment. A view of
        // another class makes the bind fail with the same description.
        target.searchResultFrame = finder.castView(view, R.id.search_result_frame, "field 'searchResultFrame'");
        view = (View) finder.findRequiredView(source, R.id.common_recommend_recycler, "field 'common_recommend_recycler'");
        target.common_recommend_recycler = finder.castView(view, R.id.common_recommend_recycler, "field 'common_recommend_recycler'");
        view = (View) finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
        target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
        view = (View) finder.findRequiredView(source, R.id.search_del, "field 'searchDel'");
        target.searchDel = finder.castView(view, R.id.search_del, "field 'searchDel'");
        view = (View) finder.findRequiredView(source, R.id.search_cancel, "field 'searchCancel'");
        target.searchCancel = finder.castView(view, R.id.search_cancel, "field 'searchCancel'");
        view = (View) finder.findRequiredView(source, R.id.search_icon, "field 'searchIcon'");
        target.searchIcon = finder.castView(view, R.id.search_icon, "field 'searchIcon'");
        view = (View) finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
        target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
        view = (View) finder.findRequiredView(source, R.id.search_brother_list, "field 'searchTipList'");
        target.searchTipList = finder.castView(view, R.id.search_brother_list, "field 'searchTipList'");
        view = (View) finder.findRequiredView(source, R.id.search_result_recyclerview, "field 'searchResultRecyclerView'");
        target.searchResultRecyclerView = finder.castView(view, R.id.search_result_recyclerview, "field 'searchResultRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.recommend_change, "field 'recommendChange'");
        target.recommendChange = finder.castView(view, R.id.recommend_change, "field 'recommendChange'");
        view = (View) finder.findRequiredView(source, R.id.common_recommend_layout, "field 'common_recommend_layout'");
        target.common_recommend_layout = finder.castView(view, R.id.common_recommend_layout, "field 'common_recommend_layout'");
        view = (View) finder.findRequiredView(source, R.id.search_hot_layout, "field 'searchHotLayout'");
        target.searchHotLayout = finder.castView(view, R.id.search_hot_layout, "field 'searchHotLayout'");
    }

    @Override
    public void unbind(T target) {
        // Inherited fields are released first, then the ones bound here. After this, reading any
        // of them gives null.
        super.unbind(target);

        target.searchResultFrame = null;
        target.common_recommend_recycler = null;
        target.searchEditText = null;
        target.searchDel = null;
        target.searchCancel = null;
        target.searchIcon = null;
        target.searchLayout = null;
        target.searchTipList = null;
        target.searchResultRecyclerView = null;
        target.recommendChange = null;
        target.common_recommend_layout = null;
        target.searchHotLayout = null;
    }
}
