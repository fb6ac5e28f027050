/*
 * Shows an address picker as two lists. A three-column grid of common addresses sits above a
 * vertical list of addresses. Both adapters are built in initView on RecyclerViews that the
 * binding class has already filled. Taps on the lower list come back to this fragment as its item
 * click listener, and the lifecycle data hooks are left empty.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.interfacep.RecItemClickLinster;
import com.tordavex.car.pager.adapter.AddressListAdapter;
import com.tordavex.car.pager.adapter.ICommoneAddressAdapter;

public class AddressSelectFragment extends BaseNotDataFragment implements RecItemClickLinster {
    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int loadDataStates) {

    }

    @Override
    protected void onReloadData() {

    }

    /**
     * Both fields are assigned by AddressSelectFragment_ViewBinding from the inflated layout and
     * set to null again when it unbinds.
     */
    @BindView(R.id.rec_cy) RecyclerView rec_cy;
    @BindView(R.id.rec_address) RecyclerView rec_address;

    private ICommoneAddressAdapter mICommoneAddressAdapter  ;
    private AddressListAdapter mAddressListAdapter;
    @Override
    protected void initView() {

        // The grid adapter gets its own anonymous listener, so taps in the grid never reach this
        // fragment's OnClickLinster.
        mICommoneAddressAdapter  = new ICommoneAddressAdapter(getContext(), new RecItemClickLinster() {
            @Override
            public void OnClickLinster(int position, Object data, View view) {

            }
        });
        // Three grid cells per row. Adapter position 4, for example, lands in row 2, column 2.
        rec_cy.setLayoutManager(new GridLayoutManager(getContext(),3));
        rec_cy.setAdapter(mICommoneAddressAdapter);

        // This fragment is passed as the list listener, so address taps arrive in OnClickLinster
        // below.
        mAddressListAdapter = new AddressListAdapter(getContext(),this);
        rec_address.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_address.setAdapter(mAddressListAdapter);
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_select_layout;
    }

    @Override
    public void OnClickLinster(int position, Object data, View view) {
        Log.i("keey","dd:"+position);
    }
}
