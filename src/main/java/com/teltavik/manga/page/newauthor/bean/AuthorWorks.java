/*
 * Holds the list of a writer's works, each an Item that carries book, audit, contract-application
 * and statistics fields, and lets an Item travel between Android components as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor each walk the same 31 fields in the
 * same order, so all three must be edited together: a field added to one but not the others shifts
 * every later read. Several getters turn int fields into text with String.valueOf while their
 * setters still take int. No method here assigns items, so getItems returns null until the list is
 * set from outside this class.
 */
package com.teltavik.manga.page.newauthor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作家作品信息
 */

public class AuthorWorks {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /**
     * One work's record. The no-arg constructor leaves every field at its default (0, 0L or null)
     * for the setters to fill, while Item(Parcel) rebuilds an instance from data written by
     * writeToParcel.
     */
    public static class Item implements Parcelable{
        private int bookId;           //书籍ID
        private int authorId;         //作家ID
        private String bookName;      //书名
        private String cover;         //封面
        private int auditState;       //审核状态
        private String auditFailCause; //审核失败原因
        private int state;           //状态
        private int chapterSize;         //章节数
        private String stateName;      //状态名称
        private long createAt;        //创建时间
        private long updateTime;      //更新时间
        private String nowReadCount;  //阅读量
        private String score;         //评分
        private List<AuthorBookTag> bookTags;   //标签
        private int wordSize;        //字数
        private int online;           //在线读者
        private int favorites;        //收藏
        private int txtSize;
        private int targetReader;    //目标读者
        private int cid;             //分类ID
        private String cidName;       //分类名称
        private String summary;       //简介
        private String email;         //邮箱
        private ActivityInfo activityInfo;       //活动信息
        private int signApplyMaxAmount;   //签约最高申请金额
        private String signApplyRemark;   //签约申请意见
        private int signApplyState;       //签约申请状态
        private int contractSignState;           //签约状态
        private int applyContractNum;

        private int endState;             //完结状态
        private int coverTempId;            //封面模板id

        public Item() {}

        public ActivityInfo getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(ActivityInfo activityInfo) {
            this.activityInfo = activityInfo;
        }

        public int getCoverTempId() {
            return coverTempId;
        }

        public void setCoverTempId(int coverTempId) {
            this.coverTempId = coverTempId;
        }

        public int getEndState() {
            return endState;
        }

        public void setEndState(int endState) {
            this.endState = endState;
        }

        public int getApplyContractNum() {
            return applyContractNum;
        }

        public void setApplyContractNum(int applyContractNum) {
            this.applyContractNum = applyContractNum;
        }

        public int getContractSignState() {
            return contractSignState;
        }

        public void setContractSignState(int contractSignState) {
            this.contractSignState = contractSignState;
        }

        public int getSignApplyState() {
            return signApplyState;
        }

        public void setSignApplyState(int signApplyState) {
            this.signApplyState = signApplyState;
        }

        public String getSignApplyRemark() {
            return signApplyRemark;
        }

        public void setSignApplyRemark(String signApplyRemark) {
            this.signApplyRemark = signApplyRemark;
        }

        public void setSignApplyMaxAmount(int signApplyMaxAmount) {
            this.signApplyMaxAmount = signApplyMaxAmount;
        }

        /**
         * Returns the stored int as text, for example 5000 becomes "5000"; an unset amount gives
         * "0", never null, so callers see no difference between unset and zero.
         */
        public String getSignApplyMaxAmount() {
            return String.valueOf(signApplyMaxAmount);
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCidName() {
            return cidName;
        }

        public void setCidName(String cidName) {
            this.cidName = cidName;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public String getAuditFailCause() {
            return auditFailCause;
        }

        public void setAuditFailCause(String auditFailCause) {
            this.auditFailCause = auditFailCause;
        }

        public int getAuthorId() {
            return authorId;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public List<AuthorBookTag> getBookTags() {
            return bookTags;
        }

        public void setBookTags(List<AuthorBookTag> bookTags) {
            this.bookTags = bookTags;
        }

        /**
         * Converts the int count to text, so 12 chapters returns "12" and an unset count returns
         * "0" rather than null.
         */
        public String getChapterSize() {
            return String.valueOf(chapterSize);
        }

        public void setChapterSize(int chapterSize) {
            this.chapterSize = chapterSize;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Text form of the int favourites count; a stored 0 comes back as "0".
         */
        public String getFavorites() {
            return String.valueOf(favorites);
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public String getNowReadCount() {
            return nowReadCount;
        }

        public void setNowReadCount(String nowReadCount) {
            this.nowReadCount = nowReadCount;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getTargetReader() {
            return targetReader;
        }

        public void setTargetReader(int targetReader) {
            this.targetReader = targetReader;
        }

        /**
         * Text form of txtSize through String.valueOf; the setter still takes an int.
         */
        public String getTxtSize() {
            return String.valueOf(txtSize);
        }

        public void setTxtSize(int txtSize) {
            this.txtSize = txtSize;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getWordSize() {
            return wordSize;
        }

        public void setWordSize(int wordSize) {
            this.wordSize = wordSize;
        }

        /**
         * Lists all 31 fields in declaration order; bookTags and activityInfo are printed through
         * their own toString results.
         */
        @Override
        public String toString() {
            return "Item{" +
                    "bookId=" + bookId +
                    ", authorId=" + authorId +
                    ", bookName='" + bookName + '\'' +
                    ", cover='" + cover + '\'' +
                    ", auditState=" + auditState +
                    ", auditFailCause='" + auditFailCause + '\'' +
                    ", state=" + state +
                    ", chapterSize=" + chapterSize +
                    ", stateName='" + stateName + '\'' +
                    ", createAt=" + createAt +
                    ", updateTime=" + updateTime +
                    ", nowReadCount='" + nowReadCount + '\'' +
                    ", score='" + score + '\'' +
                    ", bookTags=" + bookTags +
                    ", wordSize=" + wordSize +
                    ", online=" + online +
                    ", favorites=" + favorites +
                    ", txtSize=" + txtSize +
                    ", targetReader=" + targetReader +
                    ", cid=" + cid +
                    ", cidName=" + cidName +
                    ", summary='" + summary + '\'' +
                    ", email='" + email + '\'' +
                    ", activityInfo=" + activityInfo +
                    ", signApplyMaxAmount=" + signApplyMaxAmount +
                    ", signApplyRemark='" + signApplyRemark + '\'' +
                    ", signApplyState=" + signApplyState +
                    ", contractSignState=" + contractSignState +
                    ", applyContractNum=" + applyContractNum +
                    ", endState=" + endState +
                    ", coverTempId=" + coverTempId +
                    '}';
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in a fixed order that readFromParcel and Item(Parcel) replay exactly;
         * ints, longs and strings go in as primitives, and any string may be null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bookId);
            dest.writeInt(authorId);
            dest.writeString(bookName);
            dest.writeString(cover);
            dest.writeInt(auditState);
            dest.writeString(auditFailCause);
            dest.writeInt(state);
            dest.writeInt(chapterSize);
            dest.writeString(stateName);
            dest.writeLong(createAt);
            dest.writeLong(updateTime);
            dest.writeString(nowReadCount);
            dest.writeString(score);
            // The tag list is written with writeList, so each element is written on its own, and
            // reading needs a class loader that can find AuthorBookTag.
            dest.writeList(bookTags);
            dest.writeInt(wordSize);
            dest.writeInt(online);
            dest.writeInt(favorites);
            dest.writeInt(txtSize);
            dest.writeInt(targetReader);
            dest.writeInt(cid);
            dest.writeString(cidName);
            dest.writeString(summary);
            dest.writeString(email);
            // The nested ActivityInfo is written through its own Parcelable code with the same
            // flags; a null value is written as a null marker and reads back as null.
            dest.writeParcelable(activityInfo, flags);
            dest.writeInt(signApplyMaxAmount);
            dest.writeString(signApplyRemark);
            dest.writeInt(signApplyState);
            dest.writeInt(contractSignState);
            dest.writeInt(applyContractNum);
            dest.writeInt(endState);
            dest.writeInt(coverTempId);
        }

        /**
         * Refills an existing Item from a parcel, repeating the constructor below step for step;
         * CREATOR does not call it, because it always builds a new Item.
         */
        public void readFromParcel(Parcel source) {
            bookId = source.readInt();
            authorId = source.readInt();
            bookName = source.readString();
            cover = source.readString();
            auditState = source.readInt();
            auditFailCause = source.readString();
            state = source.readInt();
            chapterSize = source.readInt();
            stateName = source.readString();
            createAt = source.readLong();
            updateTime = source.readLong();
            nowReadCount = source.readString();
            score = source.readString();
            // A new list is created first because readList appends into the list it is given; a
            // list written as null therefore reads back as an empty list rather than null.
            bookTags = new ArrayList<>();
            source.readList(bookTags,AuthorBookTag.class.getClassLoader());
            wordSize = source.readInt();
            online = source.readInt();
            favorites = source.readInt();
            txtSize = source.readInt();
            targetReader = source.readInt();
            cid = source.readInt();
            cidName = source.readString();
            summary = source.readString();
            email = source.readString();
            // Uses ActivityInfo's class loader to find the class named in the parcel; returns null
            // when null was written.
            activityInfo = source.readParcelable(ActivityInfo.class.getClassLoader());
            signApplyMaxAmount = source.readInt();
            signApplyRemark = source.readString();
            signApplyState = source.readInt();
            contractSignState = source.readInt();
            applyContractNum = source.readInt();
            endState = source.readInt();
            coverTempId = source.readInt();
        }

        /**
         * Must read in exactly the order writeToParcel writes, for example bookId, then authorId,
         * then bookName, or every later field gets another field's value.
         */
        public Item(Parcel in) {
            bookId = in.readInt();
            authorId = in.readInt();
            bookName = in.readString();
            cover = in.readString();
            auditState = in.readInt();
            auditFailCause = in.readString();
            state = in.readInt();
            chapterSize = in.readInt();
            stateName = in.readString();
            createAt = in.readLong();
            updateTime = in.readLong();
            nowReadCount = in.readString();
            score = in.readString();
            bookTags = new ArrayList<>();
            in.readList(bookTags,AuthorBookTag.class.getClassLoader());
            wordSize = in.readInt();
            online = in.readInt();
            favorites = in.readInt();
            txtSize = in.readInt();
            targetReader = in.readInt();
            cid = in.readInt();
            cidName = in.readString();
            summary = in.readString();
            email = in.readString();
            activityInfo = in.readParcelable(ActivityInfo.class.getClassLoader());
            signApplyMaxAmount = in.readInt();
            signApplyRemark = in.readString();
            signApplyState = in.readInt();
            contractSignState = in.readInt();
            applyContractNum = in.readInt();
            endState = in.readInt();
            coverTempId = in.readInt();
        }

        /**
         * The static CREATOR field is what Android looks up to rebuild Items: createFromParcel
         * delegates to Item(Parcel), and newArray allocates arrays for parceled Item arrays.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
