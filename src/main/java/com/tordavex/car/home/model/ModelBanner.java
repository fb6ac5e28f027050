package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 轮播图列表：name 标题，pic 图片，url 点击后打开的网页
 */
public class ModelBanner extends ModelBasic {
    private ArrayList<Banner> data;

    public ArrayList<Banner> getData() {
        return data;
    }

    public void setData(ArrayList<Banner> data) {
        this.data = data;
    }

    public static class Banner implements Serializable {
        private String name;
        private String pic;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
