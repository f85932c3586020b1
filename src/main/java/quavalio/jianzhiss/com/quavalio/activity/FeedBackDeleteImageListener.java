/*
 * Handles confirming the deletion of one feedback picture. It sets the add button's visibility and
 * removes the thumbnail at position from picContainer. It then drops every list entry whose image
 * path matches that picture and removes the picture from pictures. Last it refreshes the "n/5"
 * label, the pager counter, the pager adapter and AlbumManager's selected count. picContainer
 * children and pictures must share one order, since position indexes both.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.DialogInterface;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.album.model.AlbumItem;
import quavalio.jianzhiss.com.quavalio.album.core.AlbumManager;

class FeedBackDeleteImageListener implements DialogInterface.OnClickListener {
    final FeedBackActivity activity;
    final int             position;

    FeedBackDeleteImageListener(FeedBackActivity feedbackactivity, int index) {
        activity = feedbackactivity;
        position = index;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        String imagePath;
        int count;
        // Five is the picture limit, so the add button is hidden at the limit and shown below it.
        // The picture is removed below, so one fewer remains.
        if(activity.pictures.size() - 1 == 5)
            activity.add.setVisibility(View.GONE);
        else
            activity.add.setVisibility(View.VISIBLE);

        // Checked before anything is removed, so it still counts the picture being deleted.
        if(activity.pictures.size() == 0) {
            activity.hideViewPager();
        }

        activity.picContainer.removeView(activity.picContainer.getChildAt(position));
            if(position == 0) {
                imagePath = ((AlbumItem)activity.pictures.get(0)).getImagePath();
                if(activity.list.size() > 0 && activity.list != null) {
                    count = activity.list.size();
                    if(count == 1) {
                        activity.list.clear();
                    } else {
                        // Counts down from the end so a removal does not shift entries not yet
                        // visited; paths match case-insensitively.
                        for(int k = activity.list.size(); k > 0; k--)
                            if(activity.list.get(k - 1).getImg().equalsIgnoreCase(imagePath))
                                activity.list.remove(k - 1);

                    }
                }
                activity.pictures.remove(position);
                // Remaining pictures against the limit of five, e.g. "3/5" after deleting one of
                // four.
                activity.picRemain.setText((new StringBuilder()).append(activity.pictures.size()).append("/").append(5).toString());
                // The pager counter is 1-based: current item 0 with 3 pictures left gives "1/3".
                activity.mCountView.setText((new StringBuilder()).append(1 + activity.viewpager.getCurrentItem()).append("/").append(activity.pictures.size()).toString());
                activity.viewpager.getAdapter().notifyDataSetChanged();
                // Keeps AlbumManager's selected count equal to the number of pictures left.
                AlbumManager.getInstance().setSelectedCount(activity.pictures.size());
            }else {

                imagePath = ((AlbumItem)activity.pictures.get(position)).getImagePath();
                if(activity.list.size() > 0 && activity.list != null) {
                    for(int l = activity.list.size(); l > 0; l--)
                        if(activity.list.get(l - 1).getImg().equalsIgnoreCase(imagePath))
                            activity.list.remove(l - 1);

                }
                activity.pictures.remove(position);
                activity.picRemain.setText((new StringBuilder()).append(activity.pictures.size()).append("/").append(5).toString());
                activity.mCountView.setText((new StringBuilder()).append(1 + activity.viewpager.getCurrentItem()).append("/").append(activity.pictures.size()).toString());
                activity.viewpager.getAdapter().notifyDataSetChanged();
                AlbumManager.getInstance().setSelectedCount(activity.pictures.size());
            }
            // The pager is hidden once list has no entries left, checked after the removal.
            if(activity.list != null && activity.list.size() == 0) {
                activity.hideViewPager();
            }
            return;


    }
}
