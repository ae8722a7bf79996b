/*
 * Gives the data-access code fixed entry points into Room's CoroutinesRoom.execute. Every name
 * funnels into one of two overloads. The overload without a cancellation signal runs the callable
 * inside a transaction, and the overload with a signal runs it outside one. Each returns Object
 * because it is the Java view of a suspend call, which either yields the result or signals
 * suspension to the continuation.
 */
package app.inspection.ui;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * The names under which the hand-kept DAO code runs its callables on Room's coroutine executor.
 * Writes run in a transaction; reads take the query's cancellation signal and run outside one.
 */
public final class RoomCoroutineRunner {
  /**
   * The class has only static members, so it is never instantiated.
   */
  private RoomCoroutineRunner() {
  }

  /**
   * The true argument is Room's inTransaction flag, so the callable's writes commit or roll back
   * together.
   */
  public static <R> Object execute(RoomDatabase db, Callable<R> callable,
      Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(db, true, callable, continuation);
  }

  /**
   * The false argument skips the transaction, and cancelling the signal can abort the running
   * query.
   */
  public static <R> Object execute(RoomDatabase db, CancellationSignal signal, Callable<R> callable,
      Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(db, false, signal, callable, continuation);
  }

  /**
   * executeInTransaction, executeUpdate, perform and runInTransaction all route here, so each of
   * them is transactional.
   */
  public static <R> Object executeInTransaction(RoomDatabase db, Callable<R> callable,
      Continuation<? super R> continuation) {
    return execute(db, callable, continuation);
  }

  public static <R> Object executeUpdate(RoomDatabase db, Callable<R> callable,
      Continuation<? super R> continuation) {
    return execute(db, callable, continuation);
  }

  public static <R> Object perform(RoomDatabase db, Callable<R> callable,
      Continuation<? super R> continuation) {
    return execute(db, callable, continuation);
  }

  public static <R> Object runInTransaction(RoomDatabase db, Callable<R> callable,
      Continuation<? super R> continuation) {
    return execute(db, callable, continuation);
  }

  /**
   * executeQuery, executeWithSignal and performCancellable all route to the non-transactional
   * overload that takes a signal.
   */
  public static <R> Object executeQuery(RoomDatabase db, CancellationSignal signal,
      Callable<R> callable, Continuation<? super R> continuation) {
    return execute(db, signal, callable, continuation);
  }

  public static <R> Object executeWithSignal(RoomDatabase db, CancellationSignal signal,
      Callable<R> callable, Continuation<? super R> continuation) {
    return execute(db, signal, callable, continuation);
  }

  public static <R> Object performCancellable(RoomDatabase db, CancellationSignal signal,
      Callable<R> callable, Continuation<? super R> continuation) {
    return execute(db, signal, callable, continuation);
  }
}
