package dbhelpers;

import androidx.room.util.StringUtil;

/** Room's StringUtil.appendPlaceholders, count first, as the hand-kept DAO code calls it. */
public final class SqlPlaceholders {
  private SqlPlaceholders() {
  }

  public static void appendPlaceholders(int count, StringBuilder builder) {
    StringUtil.appendPlaceholders(builder, count);
  }
}
