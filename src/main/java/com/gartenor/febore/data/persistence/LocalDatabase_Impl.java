/*
 * Room database implementation for four user and channel tables (ImUser, chatUserInfo,
 * channelUserInfo and channel_userinfo). It creates, drops, clears and validates them, and hands
 * out one lazily built instance of each DAO. createOpenHelper wires an anonymous callback into w_2
 * and wraps the result in w1.b_2. That callback builds the schema, forwards lifecycle events to
 * the registered mCallbacks, and compares each table with its expected layout. The same four table
 * names recur in createAllTables, dropAllTables, clearAllTables, createInvalidationTracker and
 * onValidateSchema, so adding or renaming a table touches every one of them.
 */
package com.gartenor.febore.data.persistence;

import android.content.Context;

import dao.ChannelUserDao;
import dao.ChannelUserDao_Impl;
import dao.ChatConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q1.h_2;
import q1.w_2;

public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Cached ChannelInfoDao instance, built on the first call to channelInfoDao; volatile so the
   * unsynchronized fast-path read in that method sees a fully published object.
   */
  public volatile dao.ChannelInfoDao_Impl userInfoDaoImpl;

  /**
   * Cached ChannelInfoDao2 instance, filled the same way by channelInfoDao2.
   */
  public volatile dao.ChannelInfoDao2_Impl channelInfoDaoImpl;

  /**
   * Cached ChannelUserDao instance, filled the same way by channelUserDao.
   */
  public volatile ChannelUserDao_Impl channelUserDaoImpl;

  @Override
  @SuppressWarnings("deprecation")
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM below are
    // blocking work.
    super.assertNotMainThread();
    final v1.b_2 _db = super.getOpenHelper().o();
    try {
      // All four deletes share one transaction. setTransactionSuccessful is reached only if every
      // DELETE returns normally, so an exception part-way leaves endTransaction to roll back rows
      // already removed. room_master_table is not cleared, so its identity row survives.
      super.beginTransaction();
      _db.u("DELETE FROM `ImUser`");
      _db.u("DELETE FROM `chatUserInfo`");
      _db.u("DELETE FROM `channelUserInfo`");
      _db.u("DELETE FROM `channel_userinfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in the finally block after endTransaction, so it happens even when a delete failed. A
      // FULL WAL checkpoint copies logged pages back into the main database file; the returned
      // object is closed at once because only the side effect matters.
      _db.J("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is attempted only when V() returns false. SQLite refuses VACUUM inside an open
      // transaction, which is also why it follows endTransaction rather than sitting inside the
      // try.
      if (!_db.V()) {
        _db.u("VACUUM");
      }
    }
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. The trailing names are the tables
    // the tracker watches, spelled exactly as in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImUser","chatUserInfo","channelUserInfo","channel_userinfo");
  }

  @Override
  public v1.c_2 createOpenHelper(h_2 configuration) {
    final w_2 _openCallback = new w_2(configuration, new w_2.a_2(1) {
      @Override
      public void createAllTables(v1.b_2 _db) {
        // Every statement uses IF NOT EXISTS, so a table already present keeps its definition and
        // rows.
        _db.u("CREATE TABLE IF NOT EXISTS `ImUser` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `extra` TEXT, `alias` TEXT)");
        _db.u("CREATE TABLE IF NOT EXISTS `chatUserInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `userName` TEXT, `remark` TEXT, `userHead` TEXT, `extra` TEXT, `alias` TEXT, `is_friend` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.u("CREATE TABLE IF NOT EXISTS `channelUserInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT, `channel_head` TEXT, `channel_name` TEXT, `con_remark` TEXT, `channel_qc_code_url` TEXT, `channel_introduce` TEXT, `date_time` TEXT, `count_people` TEXT, `sum_people` TEXT, `user_role` TEXT, `group_message_free` TEXT, `group_top` TEXT, `group_add_friend` TEXT, `group_message_power` TEXT, `all_ban` TEXT, `user_ban_time_list` TEXT, `group_ban_time_list` TEXT, `update_time` INTEGER NOT NULL)");
        // update_time here is nullable TEXT, while the same-named column in chatUserInfo and
        // channelUserInfo is INTEGER NOT NULL.
        _db.u("CREATE TABLE IF NOT EXISTS `channel_userinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT, `channel_name` TEXT, `channel_head` TEXT, `user_id` TEXT, `username` TEXT, `user_head` TEXT, `user_remark` TEXT, `user_channel_remark` TEXT, `update_time` TEXT, `is_friend` INTEGER NOT NULL)");
        _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42. The identity string written here is the
        // same literal passed first to w_2 at the end of this callback.
        _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '340a7261340ff0bf2ce1b80472ac1daa')");
      }

      @Override
      public void dropAllTables(v1.b_2 _db) {
        // Only the four entity tables are dropped. After that, each registered callback receives
        // onDestructiveMigration with the same handle, in list order.
        _db.u("DROP TABLE IF EXISTS `ImUser`");
        _db.u("DROP TABLE IF EXISTS `chatUserInfo`");
        _db.u("DROP TABLE IF EXISTS `channelUserInfo`");
        _db.u("DROP TABLE IF EXISTS `channel_userinfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(v1.b_2 _db) {
        // Forwards creation to each registered callback in list order; a null list is skipped, as
        // in the other hooks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(v1.b_2 _db) {
        // mDatabase and the invalidation tracker are both set up from this handle before any
        // callback's onOpen runs, so callbacks find them in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(v1.b_2 _db) {
        // Passes the handle to s1.c_2.a before migration; the matching onPostMigrate has an empty
        // body.
        s1.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(v1.b_2 _db) {
      }

      @Override
      public w_2.b_2 onValidateSchema(v1.b_2 _db) {
        // Builds the expected description of ImUser and compares it with what s1.d.a returns for
        // the same table name. Each column entry mirrors the CREATE TABLE text: the boolean is
        // true exactly for NOT NULL columns, and the fourth argument is 1 only on the primary key.
        // Capacity 5 matches the five columns.
        final HashMap<String, s1.d.a_2> _columnsImUser = new HashMap<String, s1.d.a_2>(5);
        _columnsImUser.put("index", new s1.d.a_2("index", "INTEGER", true, 1, null, 1));
        _columnsImUser.put("id", new s1.d.a_2("id", "TEXT", false, 0, null, 1));
        _columnsImUser.put("name", new s1.d.a_2("name", "TEXT", false, 0, null, 1));
        _columnsImUser.put("extra", new s1.d.a_2("extra", "TEXT", false, 0, null, 1));
        _columnsImUser.put("alias", new s1.d.a_2("alias", "TEXT", false, 0, null, 1));
        // ImUser declares no foreign keys or indices, so both sets stay empty; the same holds for
        // the other three tables.
        final HashSet<s1.d.b_2> _foreignKeysImUser = new HashSet<s1.d.b_2>(0);
        final HashSet<s1.d.d_2> _indicesImUser = new HashSet<s1.d.d_2>(0);
        final s1.d _infoImUser = new s1.d("ImUser", _columnsImUser, _foreignKeysImUser, _indicesImUser);
        final s1.d _existingImUser = s1.d.a(_db, "ImUser");
        // The first table that differs ends validation. The result is false, with a message naming
        // the table, its entity class, and the expected and found descriptions; later tables are
        // not checked.
        if (!_infoImUser.equals(_existingImUser)) {
          return new w_2.b_2(false, "ImUser(com.gartenor.febore.data.persistence.entity.ImUserEntity).\n"
                  + " Expected:\n" + _infoImUser + "\n"
                  + " Found:\n" + _existingImUser);
        }
        final HashMap<String, s1.d.a_2> _columnsChatUserInfo = new HashMap<String, s1.d.a_2>(9);
        _columnsChatUserInfo.put("id", new s1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChatUserInfo.put("userId", new s1.d.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsChatUserInfo.put("userName", new s1.d.a_2("userName", "TEXT", false, 0, null, 1));
        _columnsChatUserInfo.put("remark", new s1.d.a_2("remark", "TEXT", false, 0, null, 1));
        _columnsChatUserInfo.put("userHead", new s1.d.a_2("userHead", "TEXT", false, 0, null, 1));
        _columnsChatUserInfo.put("extra", new s1.d.a_2("extra", "TEXT", false, 0, null, 1));
        _columnsChatUserInfo.put("alias", new s1.d.a_2("alias", "TEXT", false, 0, null, 1));
        _columnsChatUserInfo.put("is_friend", new s1.d.a_2("is_friend", "INTEGER", true, 0, null, 1));
        _columnsChatUserInfo.put("update_time", new s1.d.a_2("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<s1.d.b_2> _foreignKeysChatUserInfo = new HashSet<s1.d.b_2>(0);
        final HashSet<s1.d.d_2> _indicesChatUserInfo = new HashSet<s1.d.d_2>(0);
        final s1.d _infoChatUserInfo = new s1.d("chatUserInfo", _columnsChatUserInfo, _foreignKeysChatUserInfo, _indicesChatUserInfo);
        final s1.d _existingChatUserInfo = s1.d.a(_db, "chatUserInfo");
        if (!_infoChatUserInfo.equals(_existingChatUserInfo)) {
          return new w_2.b_2(false, "chatUserInfo(com.gartenor.febore.data.persistence.entity.ChatUserInfoEntity).\n"
                  + " Expected:\n" + _infoChatUserInfo + "\n"
                  + " Found:\n" + _existingChatUserInfo);
        }
        // Capacity 19 equals this table's column count. Apart from the primary key id, only
        // update_time carries true, matching its NOT NULL declaration in createAllTables.
        final HashMap<String, s1.d.a_2> _columnsChannelUserInfo = new HashMap<String, s1.d.a_2>(19);
        _columnsChannelUserInfo.put("id", new s1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChannelUserInfo.put("channel_id", new s1.d.a_2("channel_id", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("channel_head", new s1.d.a_2("channel_head", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("channel_name", new s1.d.a_2("channel_name", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("con_remark", new s1.d.a_2("con_remark", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("channel_qc_code_url", new s1.d.a_2("channel_qc_code_url", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("channel_introduce", new s1.d.a_2("channel_introduce", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("date_time", new s1.d.a_2("date_time", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("count_people", new s1.d.a_2("count_people", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("sum_people", new s1.d.a_2("sum_people", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("user_role", new s1.d.a_2("user_role", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("group_message_free", new s1.d.a_2("group_message_free", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("group_top", new s1.d.a_2("group_top", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("group_add_friend", new s1.d.a_2("group_add_friend", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("group_message_power", new s1.d.a_2("group_message_power", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("all_ban", new s1.d.a_2("all_ban", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("user_ban_time_list", new s1.d.a_2("user_ban_time_list", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("group_ban_time_list", new s1.d.a_2("group_ban_time_list", "TEXT", false, 0, null, 1));
        _columnsChannelUserInfo.put("update_time", new s1.d.a_2("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<s1.d.b_2> _foreignKeysChannelUserInfo = new HashSet<s1.d.b_2>(0);
        final HashSet<s1.d.d_2> _indicesChannelUserInfo = new HashSet<s1.d.d_2>(0);
        final s1.d _infoChannelUserInfo = new s1.d("channelUserInfo", _columnsChannelUserInfo, _foreignKeysChannelUserInfo, _indicesChannelUserInfo);
        final s1.d _existingChannelUserInfo = s1.d.a(_db, "channelUserInfo");
        if (!_infoChannelUserInfo.equals(_existingChannelUserInfo)) {
          return new w_2.b_2(false, "channelUserInfo(com.gartenor.febore.data.persistence.entity.ChannelInfoEntity).\n"
                  + " Expected:\n" + _infoChannelUserInfo + "\n"
                  + " Found:\n" + _existingChannelUserInfo);
        }
        final HashMap<String, s1.d.a_2> _columnsChannelUserinfo = new HashMap<String, s1.d.a_2>(11);
        _columnsChannelUserinfo.put("id", new s1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChannelUserinfo.put("channel_id", new s1.d.a_2("channel_id", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("channel_name", new s1.d.a_2("channel_name", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("channel_head", new s1.d.a_2("channel_head", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("user_id", new s1.d.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("username", new s1.d.a_2("username", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("user_head", new s1.d.a_2("user_head", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("user_remark", new s1.d.a_2("user_remark", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("user_channel_remark", new s1.d.a_2("user_channel_remark", "TEXT", false, 0, null, 1));
        // Unlike the other two update_time columns, this one is TEXT with false, matching the
        // channel_userinfo CREATE statement.
        _columnsChannelUserinfo.put("update_time", new s1.d.a_2("update_time", "TEXT", false, 0, null, 1));
        _columnsChannelUserinfo.put("is_friend", new s1.d.a_2("is_friend", "INTEGER", true, 0, null, 1));
        final HashSet<s1.d.b_2> _foreignKeysChannelUserinfo = new HashSet<s1.d.b_2>(0);
        final HashSet<s1.d.d_2> _indicesChannelUserinfo = new HashSet<s1.d.d_2>(0);
        final s1.d _infoChannelUserinfo = new s1.d("channel_userinfo", _columnsChannelUserinfo, _foreignKeysChannelUserinfo, _indicesChannelUserinfo);
        final s1.d _existingChannelUserinfo = s1.d.a(_db, "channel_userinfo");
        if (!_infoChannelUserinfo.equals(_existingChannelUserinfo)) {
          return new w_2.b_2(false, "channel_userinfo(com.gartenor.febore.data.persistence.entity.ChannelUserInfoEntity).\n"
                  + " Expected:\n" + _infoChannelUserinfo + "\n"
                  + " Found:\n" + _existingChannelUserinfo);
        }
        // Reached only when all four tables matched, checked in the order ImUser, chatUserInfo,
        // channelUserInfo, channel_userinfo.
        return new w_2.b_2(true, null);
      }
    }, "340a7261340ff0bf2ce1b80472ac1daa", "1ae8352cadbf09b656693d79cb138923");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here with IllegalArgumentException before any helper is built; _name is
    // passed on without a check.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new w1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public Set<Class<? extends r1.a_2>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so each call returns a new, empty, mutable set.
    final HashSet<Class<? extends r1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends r1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<r1.b_2> getAutoMigrations(
      final Map<Class<? extends r1.a_2>, r1.a_2> autoMigrationSpecs) {
    // The spec map is ignored. Arrays.asList over an empty array yields an empty fixed-size list,
    // so callers cannot add to it.
    return Arrays.asList(new r1.b_2[0]);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the four classes maps to an empty list, so none of them declares a required type
    // converter; a fresh map is built on every call.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatConverter.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChannelUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(dao.ChannelInfoDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(dao.ChannelInfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public dao.ChannelInfoDao channelInfoDao() {
    // Double-checked locking. The unsynchronized read returns the cached instance on the fast
    // path, and the second check inside synchronized(this) stops two threads that both saw null
    // from building two ChannelInfoDao_Impl objects. The field is named userInfoDaoImpl even
    // though it holds the ChannelInfoDao implementation.
    if (userInfoDaoImpl != null) {
      return userInfoDaoImpl;
    } else {
      synchronized(this) {
        if(userInfoDaoImpl == null) {
          userInfoDaoImpl = new dao.ChannelInfoDao_Impl(this);
        }
        return userInfoDaoImpl;
      }
    }
  }

  @Override
  public dao.ChannelInfoDao2 channelInfoDao2() {
    // Same double-checked scheme as channelInfoDao, locking on this, so all three DAO getters
    // share one monitor.
    if (channelInfoDaoImpl != null) {
      return channelInfoDaoImpl;
    } else {
      synchronized(this) {
        if(channelInfoDaoImpl == null) {
          channelInfoDaoImpl = new dao.ChannelInfoDao2_Impl(this);
        }
        return channelInfoDaoImpl;
      }
    }
  }

  @Override
  public ChannelUserDao channelUserDao() {
    // Same pattern: after the first call, every later call returns the same ChannelUserDao_Impl
    // without taking the lock.
    if (channelUserDaoImpl != null) {
      return channelUserDaoImpl;
    } else {
      synchronized(this) {
        if(channelUserDaoImpl == null) {
          channelUserDaoImpl = new ChannelUserDao_Impl(this);
        }
        return channelUserDaoImpl;
      }
    }
  }
}
