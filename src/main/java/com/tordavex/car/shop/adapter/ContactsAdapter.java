/*
 * Binds a list of contacts into rows showing a name, a phone number and a circular avatar, with
 * icons that report taps to a ContactViewCallback. The status chosen at construction picks the row
 * mode: 3 shows edit and delete icons, and any other value shows only a call icon. Rows are
 * recycled through a ViewHolder stored in the view tag, so getView rebinds every field and
 * listener on each call.
 */
package com.tordavex.car.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.shop.callback.ContactViewCallback;
import com.tordavex.car.shop.model.ModelContact;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;

import java.util.ArrayList;

public class ContactsAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: setContactsData replaces its contents rather than keeping the caller's
     * list.
     */
    private ArrayList<ModelContact.Contact>list=new ArrayList<>();
    private Context context;
    /**
     * Fixed for the adapter's life and compared only against 3 in getView.
     */
    private int status;

    public ContactsAdapter(Context context, int status){
        this.context=context;
        this.status=status;
    }

    public void setContactsData(ArrayList<ModelContact.Contact>list){
        this.list.clear();
        // A null argument leaves the list empty, so no rows are shown.
        if (list!=null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Must be set before any icon is tapped, since the click listeners call it directly.
     */
    private ContactViewCallback callback;

    public void setContactCallBack(ContactViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the data is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            view=View.inflate(context, R.layout.adapter_shop_contact,null);
            holder=new ViewHolder(view);
            // The cached holder saves the findViewById lookups when this row view is reused.
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }

        Object object=getItem(i);
        if (object instanceof ModelContact.Contact){
            final ModelContact.Contact contact= (ModelContact.Contact) object;
            holder.tv_name.setText(contact.getLink_uname());
            holder.tv_phone.setText(contact.getLink_phone());

            // status 3: contacts can be edited and deleted; otherwise only called
            if (status == 3) {
                holder.iv_call.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_edit.setVisibility(View.VISIBLE);
            } else {
                holder.iv_edit.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_call.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on every bind and capture this row's contact, so a recycled
            // row never acts on the contact it showed before.
            holder.iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.callContact(contact.getLink_phone());
                }
            });

            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete passes only the id, while edit below also passes the current name and
                    // phone.
                    callback.deleteContact(contact.getId());
                }
            });
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.editContact(contact.getId(),contact.getLink_uname(),contact.getLink_phone());
                }
            });

            try {
                // Loads the avatar with a circular bordered transform and shows the default head
                // image while loading and when the load fails. If building the request throws, the
                // default image is set directly.
                GlideUtils.createGlideImpl(contact.getHead_pic(), context)
                        .error(R.mipmap.morentouxiang_xiao)
                        .placeholder(R.mipmap.morentouxiang_xiao)
                        .transform(new BitmapTransformation[]{new GlideCircleWithBorder(context)}).into(holder.iv_head);
            } catch (Exception e) {
                e.printStackTrace();
                holder.iv_head.setImageResource(R.mipmap.morentouxiang_xiao);
            }
        }
        return view;
    }


    public static class ViewHolder{
        public TextView tv_phone,tv_name;
        public ImageView iv_head,iv_edit,iv_delete,iv_call;

        public ViewHolder(View view) {
            iv_head= (ImageView) view.findViewById(R.id.iv_head);
            tv_name= (TextView) view.findViewById(R.id.tv_name);
            iv_call= (ImageView) view.findViewById(R.id.iv_call);
            iv_edit= (ImageView) view.findViewById(R.id.iv_edit);
            iv_delete= (ImageView) view.findViewById(R.id.iv_delete);
            tv_phone= (TextView) view.findViewById(R.id.tv_phone);
        }
    }
}
