/*
 * Carries a withdrawal result (account, account name, way name and amount) between Android
 * components as a Parcelable. writeToParcel writes the three strings and then the double. The
 * Parcel constructor and readFromParcel read them back in that same order. The framework rebuilds
 * instances through CREATOR, which calls the Parcel constructor.
 */
package com.teltavik.manga.page.newauthor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawResultInfo implements Parcelable {

    private String account;
    private String accountName;
    private String withdrawalWayName;
    private double income;

    public WithdrawResultInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other shifts every later value into the wrong field.
     */
    public WithdrawResultInfo(Parcel in) {
        account = in.readString();
        accountName = in.readString();
        withdrawalWayName = in.readString();
        income = in.readDouble();
    }

    public static final Creator<WithdrawResultInfo> CREATOR = new Creator<WithdrawResultInfo>() {
        @Override
        public WithdrawResultInfo createFromParcel(Parcel in) {
            return new WithdrawResultInfo(in);
        }

        @Override
        public WithdrawResultInfo[] newArray(int size) {
            return new WithdrawResultInfo[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public double getIncome() {
        return income;
    }

    public String getWithdrawalWayName() {
        return withdrawalWayName;
    }

    /**
     * Refills this existing object in place, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        account = in.readString();
        accountName = in.readString();
        withdrawalWayName = in.readString();
        income = in.readDouble();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setWithdrawalWayName(String withdrawalWayName) {
        this.withdrawalWayName = withdrawalWayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(accountName);
        dest.writeString(withdrawalWayName);
        dest.writeDouble(income);
    }
}
