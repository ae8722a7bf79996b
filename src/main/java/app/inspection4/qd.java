package app.inspection4;

import androidx.room.util.StringUtil;

/** Room's StringUtil.appendPlaceholders under its R8 name, count first. */
public final class qd {
  private qd() {
  }

  public static void a(int count, StringBuilder builder) {
    StringUtil.appendPlaceholders(builder, count);
  }
}
