package com.tordavex.car.car.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 品牌列表(Carinfo/brandList)：按首字母分组的品牌，每个品牌下有车系分类
 */
public class ModelBrandCar extends ModelBasic {
    private BrandData data;

    public BrandData getData() {
        return data;
    }

    public void setData(BrandData data) {
        this.data = data;
    }

    public static class BrandData implements Serializable {
        private ArrayList<Letters> letters;

        public ArrayList<Letters> getLetters() {
            return letters;
        }

        public void setLetters(ArrayList<Letters> letters) {
            this.letters = letters;
        }

        public static class Letters implements Serializable {
            private String letter;
            private ArrayList<Brand> brands;

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public ArrayList<Brand> getBrands() {
                return brands;
            }

            public void setBrands(ArrayList<Brand> brands) {
                this.brands = brands;
            }
        }

        public static class Brand implements Serializable {
            private String brand_id;
            private String brand_name;
            private ArrayList<SeriesType> series_type;
            private String id;
            private String name;
            private String icon;
            private int groupPosition;
            private int select;
            private String letter;

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public ArrayList<SeriesType> getSeries_type() {
                return series_type;
            }

            public void setSeries_type(ArrayList<SeriesType> series_type) {
                this.series_type = series_type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getGroupPosition() {
                return groupPosition;
            }

            public void setGroupPosition(int groupPosition) {
                this.groupPosition = groupPosition;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }
        }
    }

    public static class SeriesType implements Serializable {
        private String series_id;
        private String series_name;
        private String series_type_name;
        private String series_type;
        private int select;

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getSeries_type_name() {
            return series_type_name;
        }

        public void setSeries_type_name(String series_type_name) {
            this.series_type_name = series_type_name;
        }

        public String getSeries_type() {
            return series_type;
        }

        public void setSeries_type(String series_type) {
            this.series_type = series_type;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
