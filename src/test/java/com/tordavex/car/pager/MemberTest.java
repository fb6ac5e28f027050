package com.tordavex.car.pager;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.pager.customer.activity.FallServerActivity;
import com.tordavex.car.pager.member.activity.MemberCenterActivity;
import com.tordavex.car.pager.member.activity.MineMemberPointsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.ApiServer;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member centre (privileges by points level, level-up tasks), my points, and applying as a landing service provider */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    static final String PHONE = "13800002222";

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        Rec u = Accounts.create(PHONE, "abc123").set("person_status", 1).set("company_status", 1);
        // 两笔积分（认证提交时服务器记下的那种）：130 分在第二档
        Store.add("score", new Rec().set("uid", u.str("uid")).set("company_id", u.str("uid")).set("score", 60).set("type", 1).set("remark", "完善实名认证资料"));
        Store.add("score", new Rec().set("uid", u.str("uid")).set("company_id", u.str("uid")).set("score", 70).set("type", 1).set("remark", "完善企业认证资料"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.type(login, R.id.clearview_account, PHONE);
        ((com.tordavex.car.login.widget.CustomPasswordView) login.findViewById(R.id.pass_view)).getEditView().setText("abc123");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
    }

    private static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_mine).performClick();
        settle();
        return main;
    }

    @Test
    public void memberCentreAndPoints() throws Exception {
        // 我的 -> 会员中心
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_click_vip).performClick();
        final MemberCenterActivity centre = next(main);
        final RecyclerView vip = centre.findViewById(R.id.rv_vip);
        final ViewPager hot = centre.findViewById(R.id.vp_tj);
        // 第二档已解锁前两档的 4 项特权；热门特权 6 项分 2 页；下一档是金牌会员
        waitFor(() -> vip.getAdapter().getItemCount() == 4 && hot.getAdapter() != null && hot.getAdapter().getCount() == 2
                && ((TextView) centre.findViewById(R.id.tv_level_up_task_tag)).getText().toString().contains("金牌会员"));
        assertTrue(((TextView) centre.findViewById(R.id.tv_vip)).getText().toString().contains("银牌会员"));

        click(centre, R.id.tv_integral);
        android.app.Activity points = next(centre);
        final RecyclerView list = points.findViewById(R.id.rv_menu);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("130", ((TextView) points.findViewById(R.id.tv_my_integral)).getText().toString());

        // 等级说明：用 userShow 的 crm_info 和各等级分值画出
        click(centre, R.id.tv_vip);
        next(centre);
        settle();
    }

    @Test
    public void leavingBeforeTheRepliesArrive() throws Exception {
        MainActivity main = mineTab();
        // 会员中心与我的积分：答复到达前就退出页面（替身服务器在此期间等着 Store）
        synchronized (Store.class) {
            main.findViewById(R.id.rl_click_vip).performClick();
            ActivityController<MemberCenterActivity> centre = Robolectric.buildActivity(MemberCenterActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup();
            centre.get().findViewById(R.id.tv_integral).performClick();
            Robolectric.buildActivity(MineMemberPointsActivity.class, shadowOf(centre.get()).getNextStartedActivity())
                    .setup().pause().stop().destroy();
            centre.pause().stop().destroy();
        }
        settle();
        settle();
    }

    @Test
    public void privilegePagesAfterRecreate() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_click_vip).performClick();
        final ActivityController<MemberCenterActivity> centre = Robolectric.buildActivity(MemberCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> ((ViewPager) centre.get().findViewById(R.id.vp_tj)).getChildCount() == 2);
        // 转屏重建后，容器里每个会员中心的热门特权都有自己的 2 页
        centre.recreate();
        final ViewGroup content = centre.get().findViewById(R.id.fl_content);
        waitFor(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                ViewPager hot = content.getChildAt(i).findViewById(R.id.vp_tj);
                if (hot.getAdapter() == null || hot.getAdapter().getCount() != 2 || hot.getChildCount() != 2) return false;
            }
            return true;
        });
    }

    @Test
    public void applyAsServiceProvider() throws Exception {
        FallServerActivity fall = Robolectric.buildActivity(FallServerActivity.class).setup().get();
        final RecyclerView types = fall.findViewById(R.id.rv_menu);
        waitFor(() -> types.getAdapter().getItemCount() == 3);
        apply(types, 0, "", "13800003333");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        apply(types, 0, "张三", "13800003333");
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        apply(types, 2, "李四", "13800004444");
        waitFor(() -> Store.list("service_apply").size() == 2);
        assertEquals("3", Store.list("service_apply").get(0).str("coop_type"));
        assertEquals("张三", Store.list("service_apply").get(1).str("apply_name"));
    }

    /** Opens the apply dialog of row i and commits it */
    static void apply(RecyclerView types, int i, String name, String phone) {
        types.measure(0, 0);
        types.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = types.findViewHolderForAdapterPosition(i);
        row.itemView.findViewById(R.id.tv_add_meng).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) d.findViewById(R.id.et_companyname)).setText(name + "物流有限公司");
        d.findViewById(R.id.tv_commit).performClick();
    }
}
