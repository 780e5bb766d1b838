/*
 * Maps the paged official activity response. total_num and per_page describe the paging. data
 * holds the current page's entries and the menu groups with their submenus. newInstance builds the
 * whole tree from raw response bytes with Gson; the beans then expose getters only.
 */
package com.ZalteZa.Taomodle.msg.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.google.gson.Gson;

import java.util.List;

/**
 * 官方活动：分页列表和最多三组菜单
 */
public class Official extends Entity {

    /**
     * Both paging values are Strings and must be parsed before any arithmetic, such as deciding
     * whether another page exists.
     */
    private String total_num;
    private String per_page;
    private DataBean data;

    public static Official newInstance(byte[] result) {
        // new String(result) uses the platform default charset, which is UTF-8 on Android, so the
        // bytes must be UTF-8 JSON.
        return new Gson().fromJson(new String(result), Official.class);
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getPer_page() {
        return per_page;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends Entity {
        private List<ListBean> list;
        private List<MenuBean> menu;

        public List<ListBean> getList() {
            return list;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        /**
         * One activity entry: time, title, content, a single image and the URL it leads to.
         */
        public static class ListBean extends Entity {
            private String time;
            private String title;
            private String content;
            private String image;
            private String url;

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class MenuBean extends Entity {
            private String menu_title;
            /**
             * The menu itself has only a title; each SubMenuBean carries its own title and target
             * URL.
             */
            private List<SubMenuBean> subMenu;

            public String getMenu_title() {
                return menu_title;
            }

            public List<SubMenuBean> getSubMenu() {
                return subMenu;
            }

            public static class SubMenuBean extends Entity {
                private String subMenu_title;
                private String subMenu_url;

                public String getSubMenu_title() {
                    return subMenu_title;
                }

                public String getSubMenu_url() {
                    return subMenu_url;
                }
            }
        }
    }
}
