package com.tordavex.car.unit;

import android.text.TextUtils;

import com.tordavex.car.entity.netModel.GetBrandListDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 感兴趣品牌的存取：品牌id以逗号连成字符串保存，再拆回品牌对象
 */
public class ParUtils {

    /**
     * 逗号分隔字符串的项数，空串为0
     */
    public static int getStringArrayLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return str.split(",").length;
    }

    /**
     * 由保存的id串还原品牌对象(只有id，用于比对选中项)
     */
    public static List<GetBrandListDataResponse.HotBrandBean> getBrandBeanList(String ids) {
        List<GetBrandListDataResponse.HotBrandBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) {
            return list;
        }
        for (String id : ids.split(",")) {
            GetBrandListDataResponse.HotBrandBean bean = new GetBrandListDataResponse.HotBrandBean();
            bean.setBrand_id(id);
            list.add(bean);
        }
        return list;
    }

    public static String getCarTypeStr(List<GetBrandListDataResponse.HotBrandBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (GetBrandListDataResponse.HotBrandBean bean : list) {
                if (sb.length() > 0) sb.append(",");
                sb.append(bean.getBrand_id());
            }
        }
        return sb.toString();
    }

    public static String getCarTypeNameStr(List<GetBrandListDataResponse.HotBrandBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (GetBrandListDataResponse.HotBrandBean bean : list) {
                if (sb.length() > 0) sb.append(",");
                sb.append(bean.getBrand_name());
            }
        }
        return sb.toString();
    }
}
