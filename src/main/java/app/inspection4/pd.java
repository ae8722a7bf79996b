package app.inspection4;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import android.database.Cursor;

/** Room's DBUtil.query under its R8 name. */
public final class pd {
  private pd() {
  }

  public static Cursor b(RoomDatabase db, SupportSQLiteQuery query) {
    return DBUtil.query(db, query, false, null);
  }
}
