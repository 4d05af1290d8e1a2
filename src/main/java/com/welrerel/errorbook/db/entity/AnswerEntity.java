package com.welrerel.errorbook.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.sql.Date;

/**
 * One error record. answerNum is filled only by the per-subject count query.
 */
@Entity(tableName = "answer")
public class AnswerEntity implements Serializable {

    /**
     * Integer rather than int, so a new entity with a null id gets a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String imgUrl;
    public String answerImgUrl;
    public String answerContent;
    public String answerBackup;
    public Boolean hold;
    public String subjectName;
    public Date createTime;
    public Date updateTime;
    /**
     * This is also a stored column. Rows written without setting it keep 0.
     */
    public int answerNum;
}
