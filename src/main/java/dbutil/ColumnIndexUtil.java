package dbutil;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Room's CursorUtil.getColumnIndexOrThrow, as the hand-kept DAO code calls it. */
public final class ColumnIndexUtil {
  private ColumnIndexUtil() {
  }

  public static int findColumnIndex(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
