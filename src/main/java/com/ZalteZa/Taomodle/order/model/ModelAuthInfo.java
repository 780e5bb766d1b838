/*
 * Holds a model's authentication reply as nested beans. data carries info, the isAuth flag and an
 * image list. info adds sex, city and isBindSina to the body measurement fields it inherits from
 * CircleModel's UsermodelBean. Every getter returns its field directly, so any part missing from
 * the reply comes back as null.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.cms.model.CircleModel;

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

        /**
         * 身材数据 (height, weight, bust, waistline, hipline) 同圈子动态的 UsermodelBean；
         * user.model.AlterInfoModel.DataBean 在此之上加头像与昵称
         */
        public static class InfoBean extends CircleModel.DataBean.UsermodelBean {
            private String sex;
            private String city;
            private String isBindSina;

            public String getSex() {
                return sex;
            }

            public String getCity() {
                return city;
            }

            public String getIsBindSina() {
                return isBindSina;
            }

            /**
             * isBindSina is the only field here with a setter, so callers can change it after
             * parsing.
             */
            public void setIsBindSina(String isBindSina) {
                this.isBindSina = isBindSina;
            }
        }
    }
}
