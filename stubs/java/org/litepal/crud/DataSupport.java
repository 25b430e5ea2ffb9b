// Stand-in for LitePal's DataSupport: beans that extend it are kept in an SQLite database (Android's own), a table per class.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * LitePal reads the database name, version and mapped classes from litepal.xml and must be
 * initialized with a context. This stub instead opens a fixed litepal.db in the running
 * application.
 */
public class DataSupport {
    private static final Set<String> TABLES = new HashSet<>();
    private static SQLiteDatabase sDb;
    private static Context sDbContext;

    private long baseObjId;

    /** Inserts the bean, or writes all its fields over its row when it was saved or found before. */
    public boolean save() {
        ContentValues values = values(this);
        if (baseObjId > 0) {
            return db(getClass()).update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long rowId = db(getClass()).insert(table(getClass()), "id", values);
        if (rowId == -1) return false;
        assignId(this, rowId);
        return true;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, null, "id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * This stub takes no ids, so every row comes back. LitePal's findAll can also be given ids to
     * fetch.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String where, String[] args) {
        List<T> list = new ArrayList<>();
        Map<String, Field> fields = fields(modelClass);
        try (Cursor cursor = db(modelClass).query(table(modelClass), columns, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                T bean = modelClass.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = cursor.getColumnName(i).toLowerCase();
                    if (column.equals("id")) {
                        assignId(bean, cursor.getLong(i));
                    } else if (fields.containsKey(column) && !cursor.isNull(i)) {
                        fields.get(column).set(bean, read(cursor, i, fields.get(column).getType()));
                    }
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) return cursor.getString(i);
        if (type == int.class || type == Integer.class) return cursor.getInt(i);
        if (type == long.class || type == Long.class) return cursor.getLong(i);
        if (type == short.class || type == Short.class) return cursor.getShort(i);
        if (type == float.class || type == Float.class) return cursor.getFloat(i);
        if (type == double.class || type == Double.class) return cursor.getDouble(i);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(i) != 0;
        return new Date(cursor.getLong(i));
    }

    private static ContentValues values(DataSupport bean) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : fields(bean.getClass()).entrySet()) {
                Object v = e.getValue().get(bean);
                if (v == null) values.putNull(e.getKey());
                else if (v instanceof String) values.put(e.getKey(), (String) v);
                else if (v instanceof Boolean) values.put(e.getKey(), (Boolean) v);
                else if (v instanceof Date) values.put(e.getKey(), ((Date) v).getTime());
                else if (v instanceof Float || v instanceof Double) values.put(e.getKey(), ((Number) v).doubleValue());
                else values.put(e.getKey(), ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** The bean's row id goes to baseObjId and to its own id field, as LitePal does. */
    private static void assignId(Object bean, long id) {
        ((DataSupport) bean).baseObjId = id;
        try {
            for (Class<?> c = bean.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        if (f.getType() == int.class || f.getType() == Integer.class) f.set(bean, (int) id);
                        else f.set(bean, id);
                        return;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Stored fields by lower-case column name: the bean's own, up to DataSupport, without id. */
    private static Map<String, Field> fields(Class<?> modelClass) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                String name = f.getName().toLowerCase();
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || name.equals("id")
                        || sqlType(f.getType()) == null || fields.containsKey(name)) continue;
                f.setAccessible(true);
                fields.put(name, f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type.isPrimitive() && type != char.class && type != byte.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Boolean.class || type == Date.class) return "INTEGER";
        // Fields of a type with no column type here, such as other model classes, are not stored.
        // LitePal maps those as associations.
        return null;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The database of the running application, with the table of modelClass created on first use. */
    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (sDb == null || sDbContext != app) {
            if (sDb != null) sDb.close();
            sDb = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            sDbContext = app;
            TABLES.clear();
        }
        String table = table(modelClass);
        if (TABLES.add(table)) {
            // CREATE TABLE IF NOT EXISTS never alters a table that already exists, so a field
            // added later gets no column. LitePal instead upgrades its tables when the version in
            // litepal.xml rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> e : fields(modelClass).entrySet()) {
                sql.append(", ").append(e.getKey()).append(' ').append(sqlType(e.getValue().getType()));
            }
            sDb.execSQL(sql.append(')').toString());
        }
        return sDb;
    }
}
