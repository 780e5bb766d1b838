/*
 * Maps the model classes that extend it onto SQLite tables by reflection, using
 * Connector.getDatabase(). The first time any method touches a class, it creates a table named
 * after the class's simple name, with an id primary key and one column per storable field. save()
 * inserts a new row or updates the row the object came from, tracked by baseObjId. The static
 * finders rebuild objects from rows through a no-argument constructor.
 */
package com.ZalteZa.Taomodle.common.db.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ZalteZa.Taomodle.common.db.litepal.annotation.Column;
import com.ZalteZa.Taomodle.common.db.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 极简 ORM：模型类的可存字段（基本类型、包装类、String）即表的列，表名为类名，主键列为 id。
 * 表在第一次使用时创建。一个名为 id 的数值字段对应主键。所有 SQL 的值都以参数传入。
 */
public class DataSupport {

    /**
     * Holds the simple names of tables already created in this process, guarded by synchronizing
     * on the set. Classes with the same simple name in different packages share one table.
     */
    private static final Set<String> sTables = new HashSet<String>();

    /** 已保存时为该行的 id */
    private transient long baseObjId;

    /**
     * Becomes true after a successful insert or after loading from a query. baseObjId is
     * transient, so it is never stored as a column.
     */
    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        SQLiteDatabase db = Connector.getDatabase();
        // Looking up the table name first also creates the table when needed.
        String table = table(db, getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                putValue(values, f.getName(), f.get(this));
            }
            if (isSaved()) {
                // Updates by id and returns false if no row matched, for example when the row was
                // deleted after loading.
                return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(table, null, values);
            // SQLiteDatabase.insert returns -1 on an error such as a duplicate in a UNIQUE column,
            // and the object then stays unsaved.
            if (id == -1) {
                return false;
            }
            assignId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /**
     * The first string is the SQL clause and the rest are its ? values. For example,
     * where("tag_name = ?", "hot") queries with the clause "tag_name = ?" and the args ["hot"].
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * With no conditions, every row is updated. The keys of values must be column names, and the
     * result is the number of rows changed.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = Connector.getDatabase();
        return db.update(table(db, modelClass), values, clause(conditions), args(conditions));
    }

    /**
     * With no conditions, every row is deleted. Returns the number of rows removed.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = Connector.getDatabase();
        return db.delete(table(db, modelClass), clause(conditions), args(conditions));
    }

    /** where(..) 的查询 */
    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, clause(conditions), args(conditions));
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String selection, String[] selectionArgs) {
        SQLiteDatabase db = Connector.getDatabase();
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.query(table(db, modelClass), null, selection, selectionArgs, null, null, "id");
        try {
            // The model needs a no-argument constructor, which may be private. Without one, every
            // query throws RuntimeException, even when no row matches.
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = ctor.newInstance();
                for (Field f : columns(modelClass)) {
                    int i = cursor.getColumnIndex(f.getName());
                    // A SQL NULL, or a column the table lacks, leaves the field at its constructor
                    // value.
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(model, readValue(cursor, i, f.getType()));
                    }
                }
                // Every row has an id column because table() creates it as the primary key.
                assignId((DataSupport) model, cursor.getLong(cursor.getColumnIndex("id")));
                list.add(model);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return (conditions == null || conditions.length == 0) ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return (conditions == null || conditions.length < 2) ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static void assignId(DataSupport model, long id) throws IllegalAccessException {
        model.baseObjId = id;
        Field idField = idField(model.getClass());
        if (idField != null) {
            // An int id is narrowed by a cast, so an id above 2147483647 would wrap to a negative
            // value.
            idField.set(model, idField.getType() == int.class || idField.getType() == Integer.class
                    ? Integer.valueOf((int) id) : Long.valueOf(id));
        }
    }

    /** 可存字段（不含 static / transient，不含对应主键的 id 字段） */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        // Walks from the class up to, but not including, DataSupport, so fields of intermediate
        // superclasses become columns too, subclass fields first.
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields whose type has no SQL type, such as enums, lists and other objects, are
                // never stored. A field named id, in any letter case, is skipped because the
                // table's own id fills it.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                // Only an integer id is assigned. A field named id of any other type, such as
                // String, is neither stored nor set.
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (t == int.class || t == Integer.class || t == long.class || t == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        // byte and char are not listed, so fields of those types are not stored.
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    /** 表名；第一次使用时建表 */
    private static String table(SQLiteDatabase db, Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        synchronized (sTables) {
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to
            // the class later has no column in a table created earlier.
            if (!sTables.contains(name)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : columns(modelClass)) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                    Column column = f.getAnnotation(Column.class);
                    if (column != null && column.unique()) {
                        sql.append(" UNIQUE");
                    }
                    if (column != null && column.defaultValue().length() > 0) {
                        // sqlEscapeString quotes the value, so a defaultValue of "0" gives DEFAULT
                        // '0'.
                        sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
                    }
                }
                db.execSQL(sql.append(')').toString());
                // The name is recorded only after execSQL returns, so a failed create is tried
                // again on the next use.
                sTables.add(name);
            }
        }
        return name;
    }

    private static void putValue(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Boolean) {
            // Booleans are stored as 1 or 0, and readValue turns any non-zero value back into
            // true.
            values.put(key, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Double || v instanceof Float) {
            values.put(key, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(key, ((Number) v).longValue());
        } else {
            // Only a String reaches this branch, because columns() admits no other type.
            values.put(key, v.toString());
        }
    }

    private static Object readValue(Cursor c, int i, Class<?> t) {
        if (t == String.class) {
            return c.getString(i);
        } else if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            return c.getShort(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        return c.getDouble(i);
    }
}
