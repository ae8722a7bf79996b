package dbutil;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Room's CursorUtil.getColumnIndexOrThrow, as the hand-kept DAO code calls it. */
public final class ColumnIndexes {
  private ColumnIndexes() {
  }

  public static int indexOf(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
