/*
 * Room access to the answer table through RxJava types. Each Completable or Single runs its
 * statement when subscribed, so the caller chooses the thread. Insert, update and delete take a
 * whole AnswerEntity; the two queries return lists for counting by subject or filtering by hold.
 */
package com.welrerel.errorbook.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welrerel.errorbook.db.entity.AnswerEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface AnswerDao {

    /**
     * With a null id, the autoGenerate key assigns a new one.
     */
    @Insert
    Completable insertAnswer(AnswerEntity answer);

    @Update
    Completable updateAnswer(AnswerEntity answer);

    @Delete
    Completable delete(AnswerEntity answer);

    /**
     * One row a subject, with its number of records in answerNum.
     */
    @Query("SELECT subjectName, COUNT(id) AS answerNum FROM answer GROUP BY subjectName")
    Single<List<AnswerEntity>> queryAnswerNum();

    /**
     * hold is "0" (not held) or "1" (held).
     */
    @Query("SELECT * FROM answer WHERE hold = :hold AND subjectName = :subjectName")
    Single<List<AnswerEntity>> queryAnswerListByHold(String hold, String subjectName);
}
