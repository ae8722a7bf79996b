package app.inspection4;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Room's CursorUtil.getColumnIndexOrThrow under its R8 name. */
public final class od {
  private od() {
  }

  public static int a(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
