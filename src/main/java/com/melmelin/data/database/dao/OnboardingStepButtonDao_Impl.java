/*
 * Stores and reads onboarding step buttons in the onboarding_step_buttons table through Room.
 * Inserts go through one reusable insertion adapter inside a write transaction. Reads come back as
 * a Flow that runs the query again whenever that table changes. Each database call opens a Sentry
 * child span only when a current span exists, marks it OK or INTERNAL_ERROR, and finishes it in a
 * finally block.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.data.database.tables.OnboardingStepButtonEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnboardingStepButtonDao_Impl implements OnboardingStepButtonDao {
  // Database that every query and transaction here runs against; the insertion adapter is built on
  // it too.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, binding one entity per row.
  private final EntityInsertionAdapter<OnboardingStepButtonEntity> __insertionAdapterOfOnboardingStepButtonEntity;

  public OnboardingStepButtonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnboardingStepButtonEntity = new EntityInsertionAdapter<OnboardingStepButtonEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, OnboardingStepButtonEntity value) {
        // Placeholders 1 to 8 follow the column order in createQuery, so adding or moving a column
        // means changing both together.
        statement.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so deleted is stored as 1 or 0; the reader turns any nonzero
        // value back into true.
        _tmp = value.getDeleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getTimestamp());
        statement.bindLong(4, value.getLastUpdatedTimestamp());
        statement.bindString(5, value.getText());
        statement.bindString(6, value.getColor());
        statement.bindString(7, value.getLink());
        statement.bindLong(8, value.getOnboardingStepId());
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing key overwrites it instead of
        // failing the insert, so writing the same buttons again acts as an update.
        return "INSERT OR REPLACE INTO `onboarding_step_buttons` (`id`,`deleted`,`timestamp`,`lastUpdatedTimestamp`,`text`,`color`,`link`,`onboardingStepId`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertOnboardingStepButtons(
      final List<OnboardingStepButtonEntity> onboardingStepButtons,
      Continuation<? super Unit> $completion) {
    // The true flag runs the block in Room's transaction context; the call suspends until the
    // block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepButtonDao");
        } else {
          _span = null;
        }
        // One transaction covers the whole list. Either every button is written, or, if any insert
        // throws, endTransaction runs without setTransactionSuccessful and rolls all of them back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnboardingStepButtonEntity.insert(onboardingStepButtons);
          __db.setTransactionSuccessful();
          if (_span!=null) {_span.setStatus(SpanStatus.OK);}
          return Unit.INSTANCE;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          // Rethrown after tagging the span, so the calling coroutine still sees the failure.
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<OnboardingStepButtonEntity>> getButtonsForOnboardingStep(
      final int onboardingStepId) {
    final String _sql = "SELECT * FROM onboarding_step_buttons WHERE onboardingStepId = ?";
    // Bound once here and reused by every emission of the Flow; it is only released when the
    // callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, onboardingStepId);
    // Room runs the callable again and emits a new list each time a write invalidates
    // onboarding_step_buttons; false means no transaction wraps the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"onboarding_step_buttons"}, new Callable<List<OnboardingStepButtonEntity>>() {
      @Override
      public List<OnboardingStepButtonEntity> call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingStepButtonDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than once per row, and a
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfOnboardingStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardingStepId");
          // Sized to the row count so the list never grows; a step with no buttons gives an empty
          // list, not null.
          final List<OnboardingStepButtonEntity> _result = new ArrayList<OnboardingStepButtonEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OnboardingStepButtonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final long _tmpOnboardingStepId;
            _tmpOnboardingStepId = _cursor.getLong(_cursorIndexOfOnboardingStepId);
            _item = new OnboardingStepButtonEntity(_tmpId,_tmpDeleted,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpText,_tmpColor,_tmpLink,_tmpOnboardingStepId);
            _result.add(_item);
          }
          if (_span!=null) {_span.setStatus(SpanStatus.OK);}
          return _result;
        } catch (java.lang.Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps directly to a long, an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
