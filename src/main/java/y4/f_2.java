package y4;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.sqlite's SupportSQLiteStatement under the R8 names the hand-kept DAO code uses: x binds
 * null, s a string, D a long, t a double, P a blob, u runs an update or delete. D and t take the
 * value first and the index second.
 */
public final class f_2 {
  public final SupportSQLiteStatement statement;

  public f_2(SupportSQLiteStatement statement) {
    this.statement = statement;
  }

  public void x(int index) {
    statement.bindNull(index);
  }

  public void s(int index, String value) {
    statement.bindString(index, value);
  }

  public void D(long value, int index) {
    statement.bindLong(index, value);
  }

  public void t(double value, int index) {
    statement.bindDouble(index, value);
  }

  public void P(int index, byte[] value) {
    statement.bindBlob(index, value);
  }

  public int u() {
    return statement.executeUpdateDelete();
  }

  /** A shared Room statement whose acquire and release hand over f_2. */
  public static final class Shared {
    private final SharedSQLiteStatement shared;

    public Shared(SharedSQLiteStatement shared) {
      this.shared = shared;
    }

    public f_2 acquire() {
      return new f_2(shared.acquire());
    }

    public void release(f_2 statement) {
      shared.release(statement.statement);
    }
  }
}
