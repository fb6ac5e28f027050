/*
 * Lists ModelCapitalAmount.DataBean entries in a vertical RecyclerView inside a styled dialog. The
 * list given to the constructor is stored first, and init then hands it to GradeAdapter.
 */
package com.tordavex.car.pager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelCapitalAmount;
import com.tordavex.car.pager.adapter.GradeAdapter;

import java.util.List;

public class GradeDialog extends Dialog {

    private Context context;
    private List<ModelCapitalAmount.DataBean> mListData;
    private GradeAdapter mGradeAdapter;
    private RecyclerView rv_menu;

    public GradeDialog(Context context, List<ModelCapitalAmount.DataBean> mListData) {
        super(context, R.style.promotion_dialog);

        // Assigned before init, because initAdapter reads mListData when it creates the adapter.
        this.mListData = mListData;
        this.context = context;

        init();
    }

    public GradeDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_grade_layout);
        rv_menu = (RecyclerView) findViewById(R.id.rv_menu);
        getWindow().setBackgroundDrawableResource(R.drawable.xinyo_dialog_bg);
        initAdapter();
    }

    private void initAdapter() {
        mGradeAdapter = new GradeAdapter(context, mListData);
        rv_menu.setLayoutManager(new LinearLayoutManager(context));
        rv_menu.setAdapter(mGradeAdapter);
    }


}
