/*
 * Decides, from comma-separated grade-code strings, whether a user needs to upgrade, picks the
 * highest-priority code in a grade string, and shows prompt dialogs. The list overload of
 * checkUpdate joins its list into one comma-terminated string and pads a one-character own grade,
 * then hands both to the string overload, which tests them by substring. The three getMax methods
 * split on commas and walk a fixed priority order. update and showWebGetMoney both go through
 * startDialog, whose confirm button opens a web view built from the logged-in user's token.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.user.model.entity.User1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserTypeUpdateUtils {

    public static final int KEY_TYPE1 = 1;
    public static final int KEY_TYPE2 = 2;
    public static final int KEY_TYPE3 = 3;
    /**
     * Title, message and button labels of the dialog shown by update.
     */
    public static final String KEY_PAY_TITLE = "提示";
    public static final String KEY_PAY_CONTENT = "您未达到找红人/明星麻豆下单的等级";
    public static final String KEY_PAY_COMMIT = "去升级";
    public static final String KEY_PAY_CANCLE = "不了，谢谢";

    public static final String KEY_IM_TITLE = "提示";
    public static final String KEY_IM_TITLE2 = "提示";

    public static final String KEY_IM_CONTENT = "您尚未达到开启与红人/明星麻豆聊天的等级，消耗1000颗云小豆可开启与Ta12小时的免费畅聊";
    public static final String KEY_IM_CONTENT2 = "您的云小豆不足";

    public static final String KEY_IM_CANCLES = "取消";
    public static final String KEY_IM_COMMIT = "确认";

    /**
     * Button labels of the dialog shown by showWebGetMoney, paired with KEY_IM_TITLE2 and
     * KEY_IM_CONTENT2.
     */
    public static final String KEY_IM_CANCLE2 = "不了，谢谢";
    public static final String KEY_IM_COMMIT2 = "去赚云小豆";


    /**
     * Returns false on an empty own grade or a null or empty list. Example: own "1" with list
     * ["2","5"] gives target "2,5," and own "1,0"; own contains "0" and target contains "2", so
     * the result is true.
     */
    public static boolean checkUpdate(String myGradle, List<String> gradleList) {

        if (TextUtils.isEmpty(myGradle) || gradleList == null || gradleList.isEmpty()) {
            return false;
        }

        String gradle = "";

        for (String value : gradleList) {
            gradle = gradle + value;
            gradle = gradle + ",";
        }

        // A one-character grade other than "0" gains ",0", so it also passes the level-0 test in
        // the string overload.
        if (myGradle.length() == 1) {
            if (!myGradle.contains("0")) {
                myGradle = myGradle + ",0";
            }
        }

        return checkUpdate(myGradle, gradle);
    }

    // True when the own grades contain "0" or "4" and the target grades contain "2" or "3".
    public static boolean checkUpdate(String myGradle, String gradle) {

        if (TextUtils.isEmpty(myGradle) || TextUtils.isEmpty(gradle)) {
            return false;
        }

        List<String> updateMyGrade = new ArrayList<>();

        List<String> updateGrade = new ArrayList<>();

        updateMyGrade.add("0");

        updateMyGrade.add("4");

        updateGrade.add("2");

        updateGrade.add("3");

        boolean value1 = false;

        boolean value2 = false;

        for (String update : updateMyGrade) {
            // Matching is by substring, not per element, so a code like "14" would also match "4".
            if (myGradle.contains(update)) {
                value1 = true;
                break;
            }
        }

        for (String update : updateGrade) {
            if (gradle.contains(update)) {
                value2 = true;
                break;
            }
        }

        if (value1 && value2) {
            return true;
        }

        return false;
    }

    /**
     * Checks 3, 2, 1, 0 in that order: "0,2" gives "2", "5" gives "-1", and an empty string gives
     * null.
     */
    public static String getMaxModel(String gradle) {

        if (TextUtils.isEmpty(gradle)) {
            return null;
        }

        // Java's split drops trailing empty strings, so a trailing comma adds no element.
        List<String> gradles = Arrays.asList(gradle.split(","));

        if (gradles.contains("3")) {
            return "3";
        }
        
        if (gradles.contains("2")) {
            return "2";
        } 
        
         if (gradles.contains("1")) {
            return "1";
        }

        if (gradles.contains("0")) {
            return "0";
        }
        
        return "-1";
    }

    /**
     * Same scheme with the order 6, 5, 4, 0: "4,5" gives "5", and "1,2" gives "-1".
     */
    public static String getMaxMerchant(String gradle) {
        if (TextUtils.isEmpty(gradle)) {
            return null;
        }
        List<String> gradles = Arrays.asList(gradle.split(","));

        if (gradles.contains("6")) {
            return "6";
        }

        if (gradles.contains("5")) {
            return "5";
        }

        if (gradles.contains("4")) {
            return "4";
        }

        if (gradles.contains("0")) {
            return "0";
        }
        
        return "-1";

    }

    /**
     * Priority is 6, 3, 5, 2, 4, 1, 0 rather than numeric, so "5,3" gives "3" and "4,2" gives "2".
     */
    public static String getMaxGradle(String gradle) {
        if (TextUtils.isEmpty(gradle)) {
            return null;
        }

        List<String> gradles = Arrays.asList(gradle.split(","));

        if (gradles.contains("6")) {
            return "6";
        }

        if (gradles.contains("3")) {
            return "3";
        }

        if (gradles.contains("5")) {
            return "5";
        }

        if (gradles.contains("2")) {
            return "2";
        }

        if (gradles.contains("4")) {
            return "4";
        }

        if (gradles.contains("1")) {
            return "1";
        }

        if (gradles.contains("0")) {
            return "0";
        }

        return "-1";

    }

    /**
     * Logs an analytics event, then shows the upgrade prompt; confirming reads the logged-in user
     * at click time and opens a web page carrying that user's token, user type and grade.
     */
    public static void update(final BaseActivity activity) {

        AgentUtils.onEvent(activity, "v3_take_order");
        startDialog(activity, KEY_PAY_TITLE, KEY_PAY_CONTENT, KEY_PAY_COMMIT, KEY_PAY_CANCLE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                User1 user1 = AppContext.getInstance().getLoginUser();
                String url = "https://res.portal.example/jump/badgeright.html?token=" + user1.getYmd_token() + "&role_id=" + user1.getUser_type() + "&type=" + user1.getGrade();
                UIHelper.showWebViewActivity(activity, url, "升级");
            }
        });
    }


    /**
     * Builds and shows the dialog at once; the confirm button runs the caller's listener, while
     * the cancel button only dismisses.
     */
    public static void startDialog(final BaseActivity activity, String title, String content, String commit, String cancle, DialogInterface.OnClickListener onClickListener1) {
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setTitle(title)
                .setPositiveButton(commit, onClickListener1)
                .setNegativeButton(cancle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public static void showWebGetMoney(final BaseActivity activity) {
        startDialog(activity, KEY_IM_TITLE2, KEY_IM_CONTENT2, KEY_IM_COMMIT2, KEY_IM_CANCLE2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The login user is read when the button is clicked; the address carries a dev
                // flag and that user's token.
                String url = "https://res.portal.example/hybrid/bean.html?dev=1" + "&token=" + AppContext.getInstance().getLoginUser().getYmd_token();
                UIHelper.showWebViewActivity(activity, url, "赚云小豆");
            }
        });

    }
}
