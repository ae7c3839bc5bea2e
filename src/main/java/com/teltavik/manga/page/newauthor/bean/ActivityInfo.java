/*
 * Carries an activity's name, description, award and mark, and can travel between Android
 * components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel must all
 * handle the four fields in the same order (description, name, award, mark). If the orders differ,
 * values land in the wrong fields.
 */
package com.teltavik.manga.page.newauthor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityInfo implements Parcelable {

    private String activityDesc;//活动详情
    private String activityName;
    private int award;//实际奖励
    private int mark;

    public ActivityInfo() {
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getAward() {
        return award;
    }

    public int getMark() {
        return mark;
    }

    /**
     * Refills an existing instance from a parcel, using the same read order as the Parcel
     * constructor. Both must change together if a field is added.
     */
    public void readFromParcel(Parcel in) {
        activityDesc = in.readString();
        activityName = in.readString();
        award = in.readInt();
        mark = in.readInt();
    }

    public ActivityInfo(Parcel in) {
        activityDesc = in.readString();
        activityName = in.readString();
        award = in.readInt();
        mark = in.readInt();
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

    public void setMark(int mark) {
        this.mark = mark;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityDesc);
        dest.writeString(activityName);
        dest.writeInt(award);
        dest.writeInt(mark);
    }

    /**
     * Android uses this CREATOR to rebuild instances from a parcel through the Parcel constructor
     * and to allocate typed arrays.
     */
    public static final Creator<ActivityInfo> CREATOR = new Creator<ActivityInfo>() {
        @Override
        public ActivityInfo createFromParcel(Parcel in) {
            return new ActivityInfo(in);
        }

        @Override
        public ActivityInfo[] newArray(int size) {
            return new ActivityInfo[size];
        }
    };
}
