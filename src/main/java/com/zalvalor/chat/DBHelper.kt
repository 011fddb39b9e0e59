/*
 * Stores chat messages in one SQLite table keyed by message id. saveMessage inserts a row or
 * overwrites an existing one. allMessageFromDB reads every row back in time order as MessageModal
 * objects, which ChatBoardActivity rereads after each save.
 */
package com.zalvalor.chat

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zalvalor.chat.model.MessageModal

/**
 * The chat messages kept on the device, oldest first.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, "chat.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // fromSupport is stored as 0 or 1 because SQLite has no boolean. time is TEXT, so ordering
        // by it compares strings.
        db.execSQL(
            "CREATE TABLE messages (id TEXT PRIMARY KEY, userId TEXT, message TEXT, images TEXT, " +
                "msgContentType INTEGER, messStatus INTEGER, fromSupport INTEGER, time TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Adds the message, or replaces the one kept with the same id.
     */
    fun saveMessage(m: MessageModal) {
        val values = ContentValues().apply {
            put("id", m.id)
            put("userId", m.userId)
            put("message", m.message)
            put("images", m.images)
            put("msgContentType", m.msgContentType)
            put("messStatus", m.messStatus)
            put("fromSupport", if (m.fromSupport) 1 else 0)
            put("time", m.time)
        }
        // REPLACE deletes the old row and inserts a new one. A replaced message therefore gets a
        // new rowid and sorts after other messages that have the same time.
        writableDatabase.insertWithOnConflict("messages", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    val allMessageFromDB: ArrayList<MessageModal>?
        get() {
            val list = ArrayList<MessageModal>()
            // Rows are ordered by time, then rowid, so equal time strings keep their insertion
            // order. Times written as yyyy-MM-dd HH:mm:ss sort correctly as text.
            readableDatabase.query("messages", null, null, null, null, null, "time, rowid").use { c ->
                while (c.moveToNext()) {
                    list.add(
                        MessageModal(
                            c.getString(c.getColumnIndexOrThrow("id")),
                            c.getString(c.getColumnIndexOrThrow("userId")),
                            c.getString(c.getColumnIndexOrThrow("message")),
                            c.getString(c.getColumnIndexOrThrow("images")),
                            c.getInt(c.getColumnIndexOrThrow("msgContentType")),
                            c.getInt(c.getColumnIndexOrThrow("messStatus")),
                            c.getInt(c.getColumnIndexOrThrow("fromSupport")) == 1,
                            c.getString(c.getColumnIndexOrThrow("time"))
                        )
                    )
                }
            }
            // Always returns a list, empty when the table is empty.
            return list
        }
}
