package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.List;

/**
 * 麻豆认证信息: {code, msg, data: {info: {sex, city, height, weight, bust, waistline, hipline,
 * isBindSina}, isAuth, images: [..]}}. isAuth "1" = already submitted.
 */
public class ModelAuthInfo extends Entity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends Entity {
        private InfoBean info;
        private String isAuth;
        private List<String> images;

        public InfoBean getInfo() {
            return info;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public List<String> getImages() {
            return images;
        }

        public static class InfoBean extends Entity {
            private String sex;
            private String city;
            private String height;
            private String weight;
            private String bust;
            private String waistline;
            private String hipline;
            private String isBindSina;

            public String getSex() {
                return sex;
            }

            public String getCity() {
                return city;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getBust() {
                return bust;
            }

            public String getWaistline() {
                return waistline;
            }

            public String getHipline() {
                return hipline;
            }

            public String getIsBindSina() {
                return isBindSina;
            }
        }
    }
}
