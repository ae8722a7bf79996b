package app.inspection.ui;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/** Room's CoroutinesRoom.execute under its R8 name: a reads with a cancellation signal, b writes in a transaction. */
public final class d0_2 {
  private d0_2() {
  }

  public static <R> Object a(RoomDatabase db, CancellationSignal signal, Callable<R> callable,
      Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(db, false, signal, callable, continuation);
  }

  public static <R> Object b(RoomDatabase db, Callable<R> callable,
      Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(db, true, callable, continuation);
  }
}
