package dbcursors;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil.query, as the hand-kept DAO code calls it. */
public final class QueryRunner {
  private QueryRunner() {
  }

  public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
    return DBUtil.query(db, query, false, null);
  }
}
