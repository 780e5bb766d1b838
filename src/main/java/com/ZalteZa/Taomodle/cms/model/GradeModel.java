/*
 * Maps a user's buff level, from 0 to 6, to a drawable resource id for the level icon. Two
 * parallel tables exist: DrawableHomePageLabel for the home page and DrawableCmsLabel, which picks
 * the cms_ variant of the same level. Both tables fall back to the model-new icon, so callers
 * always get a usable resource.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.R;

/**
 * 用户等级图标
 */
public class GradeModel {

    /**
     * Levels run from 0 to 6: 0 is the lowest level, 1 to 3 are model tiers and 4 to 6 are
     * merchant tiers. Both switch statements rely on these values.
     */
    public final static int DOU_MIN = 0;//豆豆
    public final static int MODEL_NEW = 1;//模特新秀
    public final static int MODEL_RED = 2;//模特红人
    public final static int MODEL_STAR = 3;//模特明星
    public final static int MERCHANT_NEW = 4;//商家新秀
    public final static int MERCHANT_RED = 5;//商家红人
    public final static int MERCHANT_STAR = 6;//商家明星

    /**
     * 根据buffLevel获取用户等级图标resId
     */
    public static int DrawableHomePageLabel(int buffLevel) {
        switch (buffLevel) {
            case DOU_MIN:
                return R.drawable.dou_min;
            case MODEL_NEW:
                return R.drawable.new_model;
            case MODEL_RED:
                return R.drawable.red_model;
            case MODEL_STAR:
                return R.drawable.star_model;
            case MERCHANT_NEW:
                return R.drawable.new_merchant;
            case MERCHANT_RED:
                return R.drawable.red_merchant;
            case MERCHANT_STAR:
                return R.drawable.star_merchant;
            // Any level outside 0 to 6, for example -1 or 7, returns the same icon as MODEL_NEW
            // instead of failing.
            default:
                return R.drawable.new_model;
        }
    }

    /**
     * 根据buffLevel获取用户等级图标resId
     */
    public static int DrawableCmsLabel(int buffLevel) {
        switch (buffLevel) {
            case DOU_MIN:
                return R.drawable.cms_dou_min;
            case MODEL_NEW:
                return R.drawable.cms_new_model;
            case MODEL_RED:
                return R.drawable.cms_red_model;
            case MODEL_STAR:
                return R.drawable.cms_star_model;
            case MERCHANT_NEW:
                return R.drawable.cms_new_merchant;
            case MERCHANT_RED:
                return R.drawable.cms_red_merchant;
            case MERCHANT_STAR:
                return R.drawable.cms_star_merchant;
            // Out-of-range levels fall back to the cms model-new icon, matching the home page
            // fallback.
            default:
                return R.drawable.cms_new_model;
        }
    }
}
