/*
 * Shows a full-screen popup that pages through abnormal-car photos one at a time, with each
 * photo's remark and a position counter. The constructor stores the list before calling
 * initWidget, which reads it, and then calls setPopup. The shared index positionPhoto drives every
 * view update. The previous and next buttons step it between 0 and size minus 1, then reload the
 * image, counter and remark for that index. A release below or beside the photo area, or a tap on
 * the close icon, dismisses the window.
 */
package com.tordavex.car.orderFinance.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.orderFinance.model.ModelAbnormalList;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.List;

//异常车图片
public class AbnormalCarPupup extends PopupWindow {
    private View myMenuView;
    private Activity myContext;
    ImageView img_close;
    RelativeLayout rl;
    ImageView imageView2;
    TextView abnormal_info;
    TextView before_photo;
    TextView after_photo;
    TextView num_photo;
    /**
     * Index of the photo on screen. It starts at 0, and each paging listener updates the counter
     * text right after changing it.
     */
    int positionPhoto = 0;
    List<ModelAbnormalList.AbnormalData.CarData.BadCar> list;

    public AbnormalCarPupup(Activity context, List<ModelAbnormalList.AbnormalData.CarData.BadCar> lista) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.abnormal_photo_pop, null);

        this.myContext = context;
        list=lista;
        initWidget();
        setPopup();
    }

    /**
     * Passes straight to PopupWindow. No layout is inflated, no list is stored, and neither
     * initWidget nor setPopup runs, so popups built this way have no paging, close or touch
     * handling.
     */
    public AbnormalCarPupup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    private void initWidget() {
        img_close = (ImageView) myMenuView.findViewById(R.id.img_close);
        imageView2 = (ImageView) myMenuView.findViewById(R.id.imageView2);
        abnormal_info = (TextView) myMenuView.findViewById(R.id.abnormal_info);
        before_photo = (TextView) myMenuView.findViewById(R.id.before_photo);
        after_photo = (TextView) myMenuView.findViewById(R.id.after_photo);
        num_photo = (TextView) myMenuView.findViewById(R.id.num_photo);

        rl = (RelativeLayout) myMenuView.findViewById(R.id.rl);
        // Moves the close icon to the top of rl's drawing order so the photo does not cover it.
        rl.bringChildToFront(img_close);
        // With a null or empty list, nothing is loaded and no listener is attached, the close
        // icon's included. The popup can then close only through the touch handler from setPopup
        // or a dismiss call from outside.
        if (list!=null && list.size()>0){
            // A failed image load is only printed. The counter and remark below are still filled
            // in.
            try {
                GlideUtils.createGlideImpl(list.get(positionPhoto).getAttach_url(), myContext).into(imageView2);
            } catch (Exception p) {
                p.printStackTrace();
            }
            // The counter is one-based: with three photos and positionPhoto at 0, it reads 1/3.
            num_photo.setText((positionPhoto + 1) + "/" + list.size());
            abnormal_info.setText(list.get(positionPhoto).getRemark());

            before_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at the first photo. Without this check positionPhoto would become -1
                    // and list.get would throw.
                    if (positionPhoto == 0) {
                        return;
                    }
                    positionPhoto--;
                    try {
                        GlideUtils.createGlideImpl(list.get(positionPhoto).getAttach_url(), myContext).into(imageView2);
                    } catch (Exception p) {
                        p.printStackTrace();
                    }
                    num_photo.setText((positionPhoto + 1) + "/" + list.size());
                    abnormal_info.setText(list.get(positionPhoto).getRemark());
                }
            });
            after_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at the last photo. With three photos the index never passes 2, which
                    // keeps list.get in range.
                    if (positionPhoto == list.size()-1) {
                        return;
                    }
                    positionPhoto++;
                    try {
                        GlideUtils.createGlideImpl(list.get(positionPhoto).getAttach_url(), myContext).into(imageView2);
                    } catch (Exception p) {
                        p.printStackTrace();
                    }
                    num_photo.setText((positionPhoto + 1) + "/" + list.size());
                    abnormal_info.setText(list.get(positionPhoto).getRemark());
                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void setPopup() {
        this.setContentView(myMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);

        myMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // rl's edges are read on each touch, so the test follows rl's current laid-out
                // position.
                int height = rl.getBottom();
                int left = rl.getLeft();
                int right = rl.getRight();
                System.out.println("--popupLL.getBottom()--:" + rl.getBottom());
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release below rl, or left or right of it, closes the popup. A release
                    // above rl's top does not, unlike the bottom popups. Every touch returns true,
                    // so the content view consumes it.
                    if (y > height || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;

            }
        });

    }

    public void show(View view) {
        showAsDropDown(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the space from the anchor's visible bottom to
        // the screen bottom. With a 1920-pixel screen and an anchor ending at 300, the popup is
        // 1620 pixels tall. Older versions keep the MATCH_PARENT set in setPopup.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
