/*
 * Room database over the single answer table, reached through answerDao. getDatabase builds it
 * once per process and then returns the same instance. DateConverter stores each java.sql.Date as
 * its millisecond Long and maps null to null in both directions.
 */
package com.welrerel.errorbook.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.welrerel.errorbook.db.dao.AnswerDao;
import com.welrerel.errorbook.db.entity.AnswerEntity;

import java.sql.Date;

@Database(entities = {AnswerEntity.class}, version = 1, exportSchema = false)
@TypeConverters(ErrorBookDatabase.DateConverter.class)
public abstract class ErrorBookDatabase extends RoomDatabase {

    private static volatile ErrorBookDatabase sInstance;

    public abstract AnswerDao answerDao();

    public static ErrorBookDatabase getDatabase(Context context) {
        // The volatile field plus the second check inside the lock ensure that two threads racing
        // here build only one database.
        if (sInstance == null) {
            synchronized (ErrorBookDatabase.class) {
                if (sInstance == null) {
                    // The application context is stored so that the singleton does not hold an
                    // Activity alive.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            ErrorBookDatabase.class, "errorbook.db").build();
                }
            }
        }
        return sInstance;
    }

    public static class DateConverter {
        @TypeConverter
        public static Date fromTimestamp(Long value) {
            return value == null ? null : new Date(value);
        }

        @TypeConverter
        public static Long toTimestamp(Date date) {
            return date == null ? null : date.getTime();
        }
    }
}
