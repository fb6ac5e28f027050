/*
 * Wires HomeLogisticsFragment to its layout. It finds each required view by id in source, casts it
 * and stores it in the fragment's fields. Both ship buttons send their clicks through a debouncing
 * listener to target.onClick. unbind reverses all of this and may run only once.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.FixedHeadScrollView;

public class HomeLogisticsFragment_ViewBinding implements Unbinder {

    private HomeLogisticsFragment target;

    /**
     * References to the two buttons are kept here so unbind can detach their listeners after the
     * fragment's fields are cleared.
     */
    private View view2131296370;
    private View view2131296371;
    @UiThread
    public HomeLogisticsFragment_ViewBinding(final HomeLogisticsFragment target, View source) {

        this.target = target;


        target.rv_ppList = Utils.findRequiredViewAsType(source,R.id.rv_ppList,"field 'rv_ppList'",RecyclerView.class);
        // If the id is missing from source, the lookup throws, and the description string names
        // the field and method in the error.
        View view= Utils.findRequiredView(source, R.id.btn_go_verify, "field 'btn_go_verify' and method 'onClick'");
        target.btn_go_verify= Utils.castView(view, R.id.btn_go_verify, "field 'btn_go_verify'", Button.class);
        view2131296370=view;
        // The debouncing listener drops rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.banner_logistics=Utils.findRequiredViewAsType(source,R.id.banner_logistics,"field 'banner_logistics'",Banner.class);
        target.scrollView =Utils.findRequiredViewAsType(source,R.id.scrollView,"field 'scrollView'",FixedHeadScrollView.class);


        // The second button is bound the same way and shares onClick, where both ids fall into one
        // case.
        View view2=Utils.findRequiredView(source, R.id.btn_go_verify_gone, "field 'btn_go_verify_gone' and method 'onClick'");

        target.btn_go_verify_gone=Utils.castView(view2, R.id.btn_go_verify_gone, "field 'btn_go_verify_gone'", Button.class);
        view2131296371=view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });



    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLogisticsFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_ppList = null;
        target.btn_go_verify = null;
        target.banner_logistics=null;
        target.scrollView=null;
        target.btn_go_verify_gone=null;



        // Clearing the listeners drops the references to the fragment that they capture.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;


        view2131296371.setOnClickListener(null);
        view2131296371=null;
    }
}
