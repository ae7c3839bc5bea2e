/*
 * Describes a writing contest and whether the user has selected it, and travels between Android
 * components as a Parcelable. writeToParcel sets the wire order, which differs from the field
 * declaration order. Both the Parcel constructor and readFromParcel follow that wire order, and
 * selected crosses as a single byte. Equality and hashing use only activityName, activityDesc,
 * mark and award, so the times, images, status and selection do not affect whether two contests
 * match.
 */
package com.teltavik.manga.page.newauthor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class WriteContestInfo implements Parcelable {

    private String activityDesc;
    private String activityName;
    /**
     * One of the four fields that decide equality, along with award, activityName and
     * activityDesc.
     */
    private int mark;
    private int award;
    private String bigPostImg;
    private long startTime;
    private long endTime;
    private int online;
    private String postImg;
    private String postUrl;
    private int priority;
    private int status;
    /**
     * Parceled as a byte, 1 for true and 0 for false, and ignored by equals.
     */
    private boolean selected;

    /**
     * Sets exactly the four fields that equals compares. A contest built this way therefore
     * matches one rebuilt from a parcel whenever those four values agree.
     */
    public WriteContestInfo(String activityName, String activityDesc, int mark, int award) {
        this.activityName = activityName;
        this.activityDesc = activityDesc;
        this.mark = mark;
        this.award = award;
    }

    /**
     * Leaves mark at 0 and activityDesc null. Such an instance equals another only if that one
     * also has mark 0 and a null description.
     */
    public WriteContestInfo(String activityName, int award) {
        this.activityName = activityName;
        this.award = award;
    }

    public WriteContestInfo() {
    }

    /**
     * Reads in writeToParcel order: startTime, endTime, status, the three image and URL strings,
     * priority, name, description, mark, online, award, then selected.
     */
    public WriteContestInfo(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        status = in.readInt();
        postImg = in.readString();
        bigPostImg = in.readString();
        postUrl = in.readString();
        priority = in.readInt();
        activityName = in.readString();
        activityDesc = in.readString();
        mark = in.readInt();
        online = in.readInt();
        award = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
    }

    public static final Creator<WriteContestInfo> CREATOR = new Creator<WriteContestInfo>() {
        @Override
        public WriteContestInfo createFromParcel(Parcel in) {
            return new WriteContestInfo(in);
        }

        @Override
        public WriteContestInfo[] newArray(int size) {
            return new WriteContestInfo[size];
        }
    };

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getAward() {
        return award;
    }

    public String getBigPostImg() {
        return bigPostImg;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getMark() {
        return mark;
    }

    public int getOnline() {
        return online;
    }

    public String getPostImg() {
        return postImg;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public int getPriority() {
        return priority;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Refills this object in place using the same order as the Parcel constructor. A parcel
     * written in any other order would shift values into the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        status = in.readInt();
        postImg = in.readString();
        bigPostImg = in.readString();
        postUrl = in.readString();
        priority = in.readInt();
        activityName = in.readString();
        activityDesc = in.readString();
        mark = in.readInt();
        online = in.readInt();
        award = in.readInt();
        selected = in.readByte() != 0;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setBigPostImg(String bigPostImg) {
        this.bigPostImg = bigPostImg;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPostImg(String postImg) {
        this.postImg = postImg;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(status);
        dest.writeString(postImg);
        dest.writeString(bigPostImg);
        dest.writeString(postUrl);
        dest.writeInt(priority);
        dest.writeString(activityName);
        dest.writeString(activityDesc);
        dest.writeInt(mark);
        dest.writeInt(online);
        dest.writeInt(award);
        // Booleans are written as a byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WriteContestInfo)) return false;
        WriteContestInfo cInfo = (WriteContestInfo) o;
        return mark == cInfo.mark &&
                award == cInfo.award &&
                Objects.equals(activityName, cInfo.activityName) &&
                Objects.equals(activityDesc, cInfo.activityDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(activityName, activityDesc, mark, award);
    }
}
