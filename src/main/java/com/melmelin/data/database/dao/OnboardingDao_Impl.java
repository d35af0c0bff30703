/*
 * Reads onboarding steps from a Room database, each paired with its buttons. It offers one step by
 * id and all open, unviewed steps as coroutine Flows that re-run whenever onboarding_steps or
 * onboarding_step_buttons change, and one step by attribute name as a blocking call. Each of the
 * three queries runs inside a transaction. It first collects the step ids into a LongSparseArray
 * of empty lists, and __fetchOnboardingStepButtons fills those lists with one IN query on the
 * button table. The cursor is then rewound, and each row becomes an OnboardingStepEntity paired
 * with its list. When a Sentry parent span exists, each query also records a "db.sql.room" child
 * span that ends with status OK or INTERNAL_ERROR.
 */
package com.melmelin.data.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.melmelin.data.database.tables.OnboardingStepButtonEntity;
import com.melmelin.data.database.tables.OnboardingStepEntity;
import com.melmelin.data.database.tables.OnboardingStepWithButtons;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract OnboardingDao queries against the single database handed to the
 * constructor; it keeps no state besides that handle.
 */
public final class OnboardingDao_Impl extends OnboardingDao {
    /**
     * Every query and transaction in this class goes through this database, so the step rows and
     * their button rows are read within the same transaction.
     */
    private final RoomDatabase __db;

    public OnboardingDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns a Flow that emits the open step with the given id plus its buttons, or null when no
     * row has that id with isClosed = 0. For example, once step 7 is closed, the next re-run emits
     * null.
     */
    @Override
    public Flow<OnboardingStepWithButtons> getOnboardingStepWithButtonsById(final int id) {
        final String _sql = "SELECT * FROM onboarding_steps WHERE isClosed = 0 AND id = ?";
        // Acquires a pooled statement with room for one bound argument; it is reused on every
        // re-run of the Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the id to the first placeholder, because SQLite argument positions start at 1, not
        // 0.
        _statement.bindLong(_argIndex, id);
        // The true flag runs each re-run inside a transaction, and both table names are observed,
        // so a change to only a step's buttons also triggers a fresh emission.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"onboarding_step_buttons",
            "onboarding_steps"}, new Callable<OnboardingStepWithButtons>() {
            // Releases the shared statement only when the callable is garbage collected, because
            // the Flow may run the same statement many times and it must stay bound between runs.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public OnboardingStepWithButtons call() throws Exception {
                // The span is only created when a parent span exists; otherwise sentry$child stays
                // null and every later status, throwable and finish call is skipped.
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan sentry$child = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingDao") : null;
                // The transaction is begun before the step query, so the button query that
                // __fetchOnboardingStepButtons runs later sees the same committed data.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Column positions are looked up by name once per run; a missing column
                        // throws here before any row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
                        final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
                        final int _cursorIndexOfCardMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "cardMessage");
                        final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
                        final int _cursorIndexOfCardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cardImageUrl");
                        final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
                        final int _cursorIndexOfIgnoreEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreEventName");
                        final int _cursorIndexOfActionEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionEventName");
                        final int _cursorIndexOfViewEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEventName");
                        final int _cursorIndexOfCardViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "cardViewed");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        // Maps each step id to the list that will hold its buttons; the keys
                        // become the bind arguments of the button query.
                        final LongSparseArray<ArrayList<OnboardingStepButtonEntity>> _collectionButtons = new LongSparseArray<ArrayList<OnboardingStepButtonEntity>>();
                        // The first pass only collects ids. The containsKey check keeps an
                        // existing list from being replaced if the same id shows up on two rows.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (!_collectionButtons.containsKey(_tmpKey)) {
                                _collectionButtons.put(_tmpKey, new ArrayList<OnboardingStepButtonEntity>());
                            }
                        }
                        // Rewinds to before the first row, so the cursor can be read again after
                        // the first pass has moved it to the end.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place, so each step's list already holds its buttons
                        // when the rows are mapped below.
                        __fetchOnboardingStepButtons(_collectionButtons);
                        final OnboardingStepWithButtons _result;
                        // Only the first row becomes the result; any further matching rows are not
                        // read.
                        if (_cursor.moveToFirst()) {
                            final OnboardingStepEntity _tmpStep;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final Long _tmpJournalId;
                            // journalId is nullable, so a SQL NULL maps to a null Long instead of
                            // the 0 that getLong would return.
                            if (_cursor.isNull(_cursorIndexOfJournalId)) {
                                _tmpJournalId = null;
                            } else {
                                _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
                            }
                            final boolean _tmpIsClosed;
                            final int _tmp;
                            // SQLite stores booleans as integers, so any nonzero value reads as
                            // true: 1 gives true, 0 gives false, and 2 would also give true.
                            _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
                            _tmpIsClosed = _tmp != 0;
                            final String _tmpCardMessage;
                            _tmpCardMessage = _cursor.getString(_cursorIndexOfCardMessage);
                            final String _tmpCardColor;
                            _tmpCardColor = _cursor.getString(_cursorIndexOfCardColor);
                            final String _tmpCardImageUrl;
                            _tmpCardImageUrl = _cursor.getString(_cursorIndexOfCardImageUrl);
                            final String _tmpAttributeName;
                            _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
                            final String _tmpIgnoreEventName;
                            _tmpIgnoreEventName = _cursor.getString(_cursorIndexOfIgnoreEventName);
                            final String _tmpActionEventName;
                            _tmpActionEventName = _cursor.getString(_cursorIndexOfActionEventName);
                            final String _tmpViewEventName;
                            _tmpViewEventName = _cursor.getString(_cursorIndexOfViewEventName);
                            final boolean _tmpCardViewed;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCardViewed);
                            _tmpCardViewed = _tmp_1 != 0;
                            final Integer _tmpOrder;
                            // order is nullable for the same reason as journalId, and a NULL here
                            // becomes a null Integer.
                            if (_cursor.isNull(_cursorIndexOfOrder)) {
                                _tmpOrder = null;
                            } else {
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            }
                            _tmpStep = new OnboardingStepEntity(_tmpId,_tmpJournalId,_tmpIsClosed,_tmpCardMessage,_tmpCardColor,_tmpCardImageUrl,_tmpAttributeName,_tmpIgnoreEventName,_tmpActionEventName,_tmpViewEventName,_tmpCardViewed,_tmpOrder);
                            // The list is always found, because the first pass added every row's
                            // id. It is empty when the step has no buttons.
                            ArrayList<OnboardingStepButtonEntity> _tmpButtonsCollection = _collectionButtons.get(_cursor.getLong(_cursorIndexOfId));
                            _result = new OnboardingStepWithButtons(_tmpStep,_tmpButtonsCollection);
                        } else {
                            // No open step with this id, so the Flow emits null instead of
                            // throwing.
                            _result = null;
                        }
                        // Marked successful before returning so that endTransaction in the outer
                        // finally commits; without this call the transaction would be rolled back.
                        __db.setTransactionSuccessful();
                        if (sentry$child != null) {
                            sentry$child.setStatus(SpanStatus.OK);
                        }
                        return _result;
                    } finally {
                        // Only the cursor is closed here; the statement stays alive for later
                        // re-runs and is released in finalize.
                        _cursor.close();
                    }
                } catch (Exception e) {
                    if (sentry$child != null) {
                        sentry$child.setStatus(SpanStatus.INTERNAL_ERROR);
                        sentry$child.setThrowable(e);
                    }

                    throw e;
                } finally {
                    // The transaction always ends first, whether the read succeeded or failed, and
                    // the span is finished afterwards, so its duration includes the whole
                    // transaction.
                    __db.endTransaction();
                    if (sentry$child != null) {
                        sentry$child.finish();
                    }

                }
            }
        });
    }

    /**
     * Blocking lookup of the open step whose attributeName equals the argument, with its buttons;
     * returns null when none matches.
     */
    @Override
    public OnboardingStepWithButtons getOnboardingStepWithButtonsByAttributeName(final String attributeName) {
        final ISpan _parentSpan = Sentry.getSpan();
        // Started before the statement is built, so the span measures the whole call, including
        // binding and the button fetch.
        final ISpan sentry$child = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingDao") : null;
        final String _sql = "SELECT * FROM onboarding_steps WHERE isClosed = 0 AND attributeName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, attributeName);
        // Checks that this blocking call is not made inside a suspending transaction, before
        // opening its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
                final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
                final int _cursorIndexOfCardMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "cardMessage");
                final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
                final int _cursorIndexOfCardImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cardImageUrl");
                final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
                final int _cursorIndexOfIgnoreEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreEventName");
                final int _cursorIndexOfActionEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionEventName");
                final int _cursorIndexOfViewEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewEventName");
                final int _cursorIndexOfCardViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "cardViewed");
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                // Same two-pass scheme as the Flow variant: collect the ids, fetch all buttons in
                // one query, rewind, then map the rows.
                final LongSparseArray<ArrayList<OnboardingStepButtonEntity>> _collectionButtons = new LongSparseArray<ArrayList<OnboardingStepButtonEntity>>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionButtons.containsKey(_tmpKey)) {
                        _collectionButtons.put(_tmpKey, new ArrayList<OnboardingStepButtonEntity>());
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchOnboardingStepButtons(_collectionButtons);
                final OnboardingStepWithButtons _result;
                // If several open steps share this attributeName, the first row SQLite returns
                // wins. The query has no ORDER BY, so which one that is is not fixed by this code.
                if (_cursor.moveToFirst()) {
                    final OnboardingStepEntity _tmpStep;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final Long _tmpJournalId;
                    if (_cursor.isNull(_cursorIndexOfJournalId)) {
                        _tmpJournalId = null;
                    } else {
                        _tmpJournalId = _cursor.getLong(_cursorIndexOfJournalId);
                    }
                    final boolean _tmpIsClosed;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
                    _tmpIsClosed = _tmp != 0;
                    final String _tmpCardMessage;
                    _tmpCardMessage = _cursor.getString(_cursorIndexOfCardMessage);
                    final String _tmpCardColor;
                    _tmpCardColor = _cursor.getString(_cursorIndexOfCardColor);
                    final String _tmpCardImageUrl;
                    _tmpCardImageUrl = _cursor.getString(_cursorIndexOfCardImageUrl);
                    final String _tmpAttributeName;
                    _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
                    final String _tmpIgnoreEventName;
                    _tmpIgnoreEventName = _cursor.getString(_cursorIndexOfIgnoreEventName);
                    final String _tmpActionEventName;
                    _tmpActionEventName = _cursor.getString(_cursorIndexOfActionEventName);
                    final String _tmpViewEventName;
                    _tmpViewEventName = _cursor.getString(_cursorIndexOfViewEventName);
                    final boolean _tmpCardViewed;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfCardViewed);
                    _tmpCardViewed = _tmp_1 != 0;
                    final Integer _tmpOrder;
                    // order column: a NULL becomes a null Integer; otherwise its int value is
                    // used.
                    if (_cursor.isNull(_cursorIndexOfOrder)) {
                        _tmpOrder = null;
                    } else {
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    }
                    _tmpStep = new OnboardingStepEntity(_tmpId,_tmpJournalId,_tmpIsClosed,_tmpCardMessage,_tmpCardColor,_tmpCardImageUrl,_tmpAttributeName,_tmpIgnoreEventName,_tmpActionEventName,_tmpViewEventName,_tmpCardViewed,_tmpOrder);
                    // The list is taken from the map filled at the fetch step and is empty when
                    // the step has no buttons.
                    ArrayList<OnboardingStepButtonEntity> _tmpButtonsCollection = _collectionButtons.get(_cursor.getLong(_cursorIndexOfId));
                    _result = new OnboardingStepWithButtons(_tmpStep,_tmpButtonsCollection);
                } else {
                    _result = null;
                }
                // Marks the transaction successful so the finally block commits rather than rolls
                // back.
                __db.setTransactionSuccessful();
                if (sentry$child != null) {
                    sentry$child.setStatus(SpanStatus.OK);
                }

                return _result;
            } finally {
                _cursor.close();
                // Unlike the Flow variants, this statement is used once, so it is released back to
                // the pool as soon as the cursor is closed.
                _statement.release();
            }
        } catch (Exception e) {
            if (sentry$child != null) {
                sentry$child.setStatus(SpanStatus.INTERNAL_ERROR);
                sentry$child.setThrowable(e);
            }

            throw e;
        } finally {
            // Runs on both the success and the exception path, and closes the transaction before
            // the span is finished.
            __db.endTransaction();
            if (sentry$child != null) {
                sentry$child.finish();
            }

        }
    }

    /**
     * Returns a Flow of every step with isClosed = 0 and cardViewed = 0, each with its buttons. It
     * emits an empty list when no step qualifies and re-runs whenever either table changes.
     */
    @Override
    public Flow<List<OnboardingStepWithButtons>> getOnboardingStepsWithButtons() {
        // Each column is aliased in a fixed order, so the mapping below reads positions 0 to 11
        // directly instead of looking columns up by name. ORDER BY `order` sorts ascending, and
        // SQLite puts NULL orders first: orders NULL, 2 and 1 come out as NULL, 1, 2.
        final String _sql = "SELECT `onboarding_steps`.`id` AS `id`, `onboarding_steps`.`journalId` AS `journalId`, `onboarding_steps`.`isClosed` AS `isClosed`, `onboarding_steps`.`cardMessage` AS `cardMessage`, `onboarding_steps`.`cardColor` AS `cardColor`, `onboarding_steps`.`cardImageUrl` AS `cardImageUrl`, `onboarding_steps`.`attributeName` AS `attributeName`, `onboarding_steps`.`ignoreEventName` AS `ignoreEventName`, `onboarding_steps`.`actionEventName` AS `actionEventName`, `onboarding_steps`.`viewEventName` AS `viewEventName`, `onboarding_steps`.`cardViewed` AS `cardViewed`, `onboarding_steps`.`order` AS `order` FROM onboarding_steps  WHERE isClosed = 0 AND cardViewed = 0 ORDER BY `order`";
        // The query has no placeholders, so the statement is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"onboarding_step_buttons",
            "onboarding_steps"}, new Callable<List<OnboardingStepWithButtons>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<OnboardingStepWithButtons> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan sentry$child = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.melmelin.data.database.dao.OnboardingDao") : null;
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<ArrayList<OnboardingStepButtonEntity>> _collectionButtons = new LongSparseArray<ArrayList<OnboardingStepButtonEntity>>();
                        while (_cursor.moveToNext()) {
                            // Position 0 is the id column, as fixed by the aliases in the SELECT.
                            final long _tmpKey = _cursor.getLong(0);
                            if (!_collectionButtons.containsKey(_tmpKey)) {
                                _collectionButtons.put(_tmpKey, new ArrayList<OnboardingStepButtonEntity>());
                            }
                        }
                        // Rewinds after the id pass, so the second loop below starts again at the
                        // first row.
                        _cursor.moveToPosition(-1);
                        __fetchOnboardingStepButtons(_collectionButtons);
                        // Pre-sized to the row count, since exactly one element is added per row.
                        final List<OnboardingStepWithButtons> _result = new ArrayList<OnboardingStepWithButtons>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final OnboardingStepEntity _tmpStep;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(0);
                            final Long _tmpJournalId;
                            // Position 1 is journalId; NULL maps to a null Long.
                            if (_cursor.isNull(1)) {
                                _tmpJournalId = null;
                            } else {
                                _tmpJournalId = _cursor.getLong(1);
                            }
                            final boolean _tmpIsClosed;
                            final int _tmp;
                            // Position 2 is isClosed, read as an int where nonzero means true;
                            // position 10 further down is cardViewed and uses the same rule.
                            _tmp = _cursor.getInt(2);
                            _tmpIsClosed = _tmp != 0;
                            final String _tmpCardMessage;
                            _tmpCardMessage = _cursor.getString(3);
                            final String _tmpCardColor;
                            _tmpCardColor = _cursor.getString(4);
                            final String _tmpCardImageUrl;
                            _tmpCardImageUrl = _cursor.getString(5);
                            final String _tmpAttributeName;
                            _tmpAttributeName = _cursor.getString(6);
                            final String _tmpIgnoreEventName;
                            _tmpIgnoreEventName = _cursor.getString(7);
                            final String _tmpActionEventName;
                            _tmpActionEventName = _cursor.getString(8);
                            final String _tmpViewEventName;
                            _tmpViewEventName = _cursor.getString(9);
                            final boolean _tmpCardViewed;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(10);
                            _tmpCardViewed = _tmp_1 != 0;
                            final Integer _tmpOrder;
                            // Position 11 is the nullable order column.
                            if (_cursor.isNull(11)) {
                                _tmpOrder = null;
                            } else {
                                _tmpOrder = _cursor.getInt(11);
                            }
                            _tmpStep = new OnboardingStepEntity(_tmpId,_tmpJournalId,_tmpIsClosed,_tmpCardMessage,_tmpCardColor,_tmpCardImageUrl,_tmpAttributeName,_tmpIgnoreEventName,_tmpActionEventName,_tmpViewEventName,_tmpCardViewed,_tmpOrder);
                            final ArrayList<OnboardingStepButtonEntity> _tmpButtonsCollection;
                            // Looks up the button list by the same id read at position 0; it is
                            // never missing, because every row's id was put into the map in the
                            // first pass.
                            _tmpButtonsCollection = _collectionButtons.get(_cursor.getLong(0));
                            // Steps are added in cursor order, so the list keeps the ORDER BY
                            // `order` sequence.
                            _result.add(new OnboardingStepWithButtons(_tmpStep,_tmpButtonsCollection));
                        }
                        // Marked successful before returning, so the transaction ends with a
                        // commit and not a rollback.
                        __db.setTransactionSuccessful();
                        if (sentry$child != null) {
                            sentry$child.setStatus(SpanStatus.OK);
                        }

                        return _result;
                    } finally {
                        // Only the cursor is closed; the statement is kept for the next re-run and
                        // released in finalize.
                        _cursor.close();
                    }
                } catch (Exception e) {
                    if (sentry$child != null) {
                        sentry$child.setStatus(SpanStatus.INTERNAL_ERROR);
                        sentry$child.setThrowable(e);
                    }

                    throw e;
                } finally {
                    __db.endTransaction();
                    if (sentry$child != null) {
                        sentry$child.finish();
                    }

                }
            }
        });
    }

    /**
     * Reports that this DAO needs no type converters, returning an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills each list in _map with the buttons whose onboardingStepId equals that list's key,
     * mutating the lists in place. Keys with no matching button keep their empty list, and nothing
     * is returned.
     */
    private void __fetchOnboardingStepButtons(
        final LongSparseArray<ArrayList<OnboardingStepButtonEntity>> _map) {
        // No step ids means no buttons to load, so the query is skipped.
        if (_map.isEmpty()) {
            return;
        }
        // With more keys than SQLite allows as bind arguments in one statement, RelationUtil
        // splits the map into smaller maps and runs this method on each of them, so no single IN
        // query goes over the limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchOnboardingStepButtons(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the eight button columns in a fixed order; the hard-coded cursor positions
        // further down depend on this order.
        _stringBuilder.append("SELECT `id`,`deleted`,`timestamp`,`lastUpdatedTimestamp`,`text`,`color`,`link`,`onboardingStepId` FROM `onboarding_step_buttons` WHERE `onboardingStepId` IN (");
        final int _inputSize = _map.size();
        // Appends one comma-separated placeholder per key: three step ids give "?,?,?", so the
        // query ends with IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no other bound values.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the map's own index order, starting at position 1 to match SQLite
        // numbering.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Uses the non-throwing lookup, which returns -1 when the key column is absent. In
            // that case the method returns early and every list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "onboardingStepId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions that match the SELECT column order above; changing one requires
            // changing the other.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDeleted = 1;
            final int _cursorIndexOfTimestamp = 2;
            final int _cursorIndexOfLastUpdatedTimestamp = 3;
            final int _cursorIndexOfText = 4;
            final int _cursorIndexOfColor = 5;
            final int _cursorIndexOfLink = 6;
            final int _cursorIndexOfOnboardingStepId = 7;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A button whose step id is not a key in _map gets a null list and is skipped. The
                // IN filter normally prevents this, but the check keeps a stray row from causing a
                // NullPointerException.
                final ArrayList<OnboardingStepButtonEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final OnboardingStepButtonEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final boolean _tmpDeleted;
                    final int _tmp;
                    // deleted is an integer flag, and nonzero reads as true, so deleted buttons
                    // are still loaded and marked rather than filtered out.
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
                    _item_1 = new OnboardingStepButtonEntity(_tmpId,_tmpDeleted,_tmpTimestamp,_tmpLastUpdatedTimestamp,_tmpText,_tmpColor,_tmpLink,_tmpOnboardingStepId);
                    // Buttons are appended in the order the cursor returns them. The query has no
                    // ORDER BY, so that order is whatever SQLite yields.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closes the cursor on every exit, including the early return when the key column is
            // missing.
            _cursor.close();
        }
    }
}
