package cursors;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Room's CursorUtil.getColumnIndex, as the hand-kept DAO code calls it. */
public final class CursorColumns {
  private CursorColumns() {
  }

  public static int getColumnIndex(Cursor cursor, String name) {
    return CursorUtil.getColumnIndex(cursor, name);
  }
}
