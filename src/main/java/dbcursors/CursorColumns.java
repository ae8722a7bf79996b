package dbcursors;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Room's CursorUtil.getColumnIndexOrThrow, as the hand-kept DAO code calls it. */
public final class CursorColumns {
  private CursorColumns() {
  }

  public static int getColumnIndexOrThrow(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
