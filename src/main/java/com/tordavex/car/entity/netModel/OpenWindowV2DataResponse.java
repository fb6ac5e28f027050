package com.tordavex.car.entity.netModel;

import java.util.List;

/**
 * Common/open_window_v2 的 data：按 type 取的弹窗、引导图、发布页广告
 */
public class OpenWindowV2DataResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String img;
        /**
         * 点击打开的网页，空时不跳转
         */
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
