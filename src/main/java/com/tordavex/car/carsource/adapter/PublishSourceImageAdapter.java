/*
 * Feeds a grid of up to nine picked photo paths, plus a trailing "add photo" tile, to the
 * PublishCarSourceActivity that it casts its context to. The activity hands the list in through
 * setImageList. getCount sizes the grid from that list, and getView draws each cell as a 70dp
 * image with its own click handler. Tapping the add tile starts the multi-image picker seeded with
 * the current list. Tapping a photo opens the photo viewer at that index. Both use
 * startActivityForResult, so their results return to the hosting activity.
 */
package com.tordavex.car.carsource.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordavex.car.R;
import com.tordavex.car.carsource.ui.PublishCarSourceActivity;
import com.tordavex.car.home.ui.MultiImageSelectorActivity;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;

public class PublishSourceImageAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, not a copy, and this same list goes into the picker and
     * viewer intents. It starts empty so that getCount works before setImageList is called.
     */
    private ArrayList<String> uploadImageBeanList;
    private Context context;

    public PublishSourceImageAdapter(Context context) {
        this.context = context;
        uploadImageBeanList = new ArrayList<String>();
    }

    /**
     * Replaces the list reference and redraws the grid. A null argument would make getCount throw,
     * so callers must pass a list, which may be empty.
     */
    public void setImageList(ArrayList<String> uploadImageBeanList) {
        this.uploadImageBeanList = uploadImageBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // one extra slot for the "add photo" button until 9 images are picked
        int c = 9;
        // Traced: 0 paths give 1 (only the add tile), 3 give 4, and 9 give 9 with no add tile. Any
        // other size s gives s + 1.
        int s = uploadImageBeanList.size();
        if (s == 0) {
            c = 1;
        } else if (s != c) {
            c = s + 1;
        }
        Log.d("PublishSourceImageAda", "" + c);
        return c;
    }


    @Override
    public Object getItem(int position) {
        // Valid only for positions below the list size, because the add tile has no backing path.
        return uploadImageBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_publish_source_image_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires the image's parent in the item layout to be a RelativeLayout. The size
        // is set again on every bind, so recycled views always show 70dp squares.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.item_grida_image.getLayoutParams();
        lp.width = DisplayUtil.dip2px(70.0F);
        lp.height = DisplayUtil.dip2px(70.0F);
        holder.item_grida_image.setLayoutParams(lp);
        // The cell whose position equals the list size is the add tile, matching the extra slot
        // counted by getCount.
        if (position == uploadImageBeanList.size()) {
            holder.item_grida_image.setImageResource(R.mipmap.icon_tianjiazhaopian);
        } else {
            // If the load throws, the stack trace is printed and the view keeps whatever image it
            // already showed.
            try {
                GlideUtils.createGlideImpl(uploadImageBeanList.get(position), context).into(holder.item_grida_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener is rebuilt on each bind because it captures this call's position. A
        // listener left on a recycled view would act on the wrong cell.
        holder.item_grida_image.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (position == uploadImageBeanList.size()) {
                  // The extras set at most 9 selections, turn the camera on and preselect the
                  // current paths. Request code 156 is started on the context cast to
                  // PublishCarSourceActivity, so the adapter must be built with that activity.
                  Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                  intent.putExtra("max_select_count", 9);
                  intent.putExtra("show_camera", true);
                  intent.putExtra("is_audit", true);
                  intent.putExtra("select_count_mode", 1);
                  intent.putStringArrayListExtra("default_list", uploadImageBeanList);
                  ((PublishCarSourceActivity)context).startActivityForResult(intent, 156);
              } else {
                  // Opens the viewer at the tapped index with the whole path list, using request
                  // code 0. Any Activity context works here.
                  Intent intent = new Intent(context, ServicePhotoActivity.class);
                  intent.putExtra("position", position);
                  intent.putExtra("imgPathList", uploadImageBeanList);
                  ((Activity) context).startActivityForResult(intent, 0);
              }
          }
      });
        return convertView;
    }


    /**
     * Static holder that caches the image view, so findViewById runs only when a row is first
     * inflated.
     */
    static class ViewHolder {
        ImageView item_grida_image;

        public ViewHolder(View itemView) {
            item_grida_image = (ImageView) itemView.findViewById(R.id.item_grida_image);
        }
    }
}
