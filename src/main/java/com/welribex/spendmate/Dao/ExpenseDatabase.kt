/*
 * Builds one Room database of ExpenseEntity rows and hands out its ExpenseDao, storing dates
 * through LocalDateConverter as day numbers.
 */
package com.welribex.spendmate.Dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.welribex.spendmate.data.ExpenseEntity
import java.time.LocalDate

@Database(entities = [ExpenseEntity::class], version = 1, exportSchema = false)
@TypeConverters(LocalDateConverter::class)
abstract class ExpenseDatabase : RoomDatabase() {
    abstract fun expenseDao(): ExpenseDao

    companion object {
        @Volatile
        private var INSTANCE: ExpenseDatabase? = null

        /**
         * The second INSTANCE check inside the lock stops two threads that both saw null from
         * building two databases; the application context keeps the singleton from holding on to
         * an activity.
         */
        fun getDatabase(context: Context): ExpenseDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, ExpenseDatabase::class.java, "expense_database")
                .build().also { INSTANCE = it }
        }
    }
}

/** Stores a date as its day number, so dates compare and range in order. */
class LocalDateConverter {
    /**
     * For example 1970-01-02 becomes 1, so the date range query compares plain numbers.
     */
    @TypeConverter
    fun fromDate(date: LocalDate): Long = date.toEpochDay()

    @TypeConverter
    fun toDate(day: Long): LocalDate = LocalDate.ofEpochDay(day)
}
