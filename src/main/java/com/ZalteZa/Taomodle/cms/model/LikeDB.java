/*
 * A lazily created singleton over the local database that stores one like-count row per circle,
 * keyed by circleUuid, through DataSupport. saveLike updates an already saved row or inserts a new
 * one. getLikeByCircleId reads a row back, and deleteAllData empties the table. close releases the
 * database handle taken when the singleton was created.
 */
package com.ZalteZa.Taomodle.cms.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ZalteZa.Taomodle.common.db.litepal.crud.DataSupport;
import com.ZalteZa.Taomodle.common.db.litepal.tablemanager.Connector;

import java.util.List;

/**
 * 赞Model
 */
public class LikeDB {
    private static LikeDB likeDB;
    private SQLiteDatabase db;

    private LikeDB() {
        db = Connector.getDatabase();
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance.
     */
    public static synchronized LikeDB getInstance() {
        if (likeDB == null) {
            likeDB = new LikeDB();
        }
        return likeDB;
    }

    public void saveLike(LikeModel likeModel) {
        if (likeModel != null) {
            // A saved row is updated only in serverNum and nativeNum, matched by circleUuid. Other
            // columns, such as totalNum, keep their stored values. A null model is ignored.
            if(likeModel.isSaved()){
                ContentValues values = new ContentValues();
                values.put("serverNum", likeModel.getServerNum());
                values.put("nativeNum", likeModel.getNativeNum());
                DataSupport.updateAll(LikeModel.class, values, "circleUuid = ?", likeModel.getCircleUuid());
            } else {
                likeModel.save();
            }
        }
    }

    public LikeModel getLikeByCircleId(String circleUuid) {
        LikeModel lm = null;

        List<LikeModel> lms = DataSupport.where("circleUuid = ?", circleUuid).find(LikeModel.class);

        // Returns null when no row matches. circleUuid is a unique column, so at most one row is
        // expected, and the first one is taken.
        if (lms != null && lms.size() > 0) {
            lm = lms.get(0);
        }
        return lm;
    }

    public void deleteAllData(){
        DataSupport.deleteAll(LikeModel.class);
    }

    public void close() {
        if (db != null) {
            db.close();
        }
    }
}
