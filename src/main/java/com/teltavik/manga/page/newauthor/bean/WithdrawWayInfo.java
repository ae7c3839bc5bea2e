/*
 * Describes one payout method, either an account with a holder name or a nested bank card, and
 * serves both as a Parcelable and as a list item. As a MultiItemEntity it reports a view type from
 * the added flag, so a multi-type list adapter can draw added and not-yet-added ways differently.
 * Parceling covers account, accountName, authorId, createAt, id, the card and wayType, but not
 * added or selected. Equality and hashing use wayType alone, so at most one way of each type is
 * treated as distinct.
 */
package com.teltavik.manga.page.newauthor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

public class WithdrawWayInfo implements Parcelable, MultiItemEntity {

    private String account;
    private String accountName;
    /**
     * Starts true for every constructor except the (boolean, int) one; getItemType turns it into 0
     * or 1.
     */
    private boolean added = true;
    private int authorId;
    private long createAt;
    private int id;
    /**
     * Selection state for the list; it is not parceled, so a rebuilt copy always starts
     * unselected.
     */
    private boolean selected;
    private int wayType;
    /**
     * May be null; writeParcelable records a null marker and readParcelable returns null again.
     */
    private WayBankCard wayBankCard;

    /**
     * Bank details for a card-type way: twelve strings written and read in one fixed order shared
     * by the Parcel constructor, readFromParcel and writeToParcel.
     */
    public static class WayBankCard implements Parcelable {
        private String bankAccount;
        private String bankAddress;
        private String bankCity;
        private String bankCountry;
        private String bankName;
        private String bankProvince;
        private String bankUserName;
        private String branchCode;
        private String firstName;
        private String lastName;
        private String postalCode;
        private String swiftCode;

        public WayBankCard() {
        }

        /**
         * Reads in the same order writeToParcel writes; adding a field means inserting it at the
         * same position in all three methods.
         */
        public WayBankCard(Parcel in) {
            bankAccount = in.readString();
            bankAddress = in.readString();
            bankCity = in.readString();
            bankCountry = in.readString();
            bankName = in.readString();
            bankProvince = in.readString();
            bankUserName = in.readString();
            branchCode = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            postalCode = in.readString();
            swiftCode = in.readString();
        }

        public static final Creator<WayBankCard> CREATOR = new Creator<WayBankCard>() {
            @Override
            public WayBankCard createFromParcel(Parcel in) {
                return new WayBankCard(in);
            }

            @Override
            public WayBankCard[] newArray(int size) {
                return new WayBankCard[size];
            }
        };

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankCity() {
            return bankCity;
        }

        public String getBankCountry() {
            return bankCountry;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        /**
         * Overwrites all twelve fields from the parcel, in the same order as the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel in) {
            bankAccount = in.readString();
            bankAddress = in.readString();
            bankCity = in.readString();
            bankCountry = in.readString();
            bankName = in.readString();
            bankProvince = in.readString();
            bankUserName = in.readString();
            branchCode = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            postalCode = in.readString();
            swiftCode = in.readString();
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public void setBankCountry(String bankCountry) {
            this.bankCountry = bankCountry;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankProvince(String bankProvince) {
            this.bankProvince = bankProvince;
        }

        public void setBankUserName(String bankUserName) {
            this.bankUserName = bankUserName;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankAccount);
            dest.writeString(bankAddress);
            dest.writeString(bankCity);
            dest.writeString(bankCountry);
            dest.writeString(bankName);
            dest.writeString(bankProvince);
            dest.writeString(bankUserName);
            dest.writeString(branchCode);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(postalCode);
            dest.writeString(swiftCode);
        }
    }

    public WithdrawWayInfo() {
    }

    /**
     * Leaves added at its default of true, so getItemType returns 0 for such a way.
     */
    public WithdrawWayInfo(int wayType) {
        this.wayType = wayType;
    }

    /**
     * The only constructor that can set added to false; for example new WithdrawWayInfo(false, 2)
     * reports item type 1.
     */
    public WithdrawWayInfo(boolean added, int wayType) {
        this.added = added;
        this.wayType = wayType;
    }

    /**
     * Reads the seven parceled fields in writeToParcel order; added and selected are not read, so
     * they stay at true and false.
     */
    public WithdrawWayInfo(Parcel in) {
        account = in.readString();
        accountName = in.readString();
        authorId = in.readInt();
        createAt = in.readLong();
        id = in.readInt();
        // Passes WayBankCard's class loader so the nested Parcelable class can be found when
        // unmarshalling.
        wayBankCard = in.readParcelable(WayBankCard.class.getClassLoader());
        wayType = in.readInt();
    }

    public static final Creator<WithdrawWayInfo> CREATOR = new Creator<WithdrawWayInfo>() {
        @Override
        public WithdrawWayInfo createFromParcel(Parcel in) {
            return new WithdrawWayInfo(in);
        }

        @Override
        public WithdrawWayInfo[] newArray(int size) {
            return new WithdrawWayInfo[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getAuthorId() {
        return authorId;
    }

    /**
     * Boxes the primitive createAt, so the result is never null.
     */
    public Long getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        if(isAdded()) {
            return 0;
        }
        return 1;
    }

    public WayBankCard getWayBankCard() {
        return wayBankCard;
    }

    public int getWayType() {
        return wayType;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Overwrites the parceled fields but leaves added and selected as they were on this object.
     */
    public void readFromParcel(Parcel in) {
        account = in.readString();
        accountName = in.readString();
        authorId = in.readInt();
        createAt = in.readLong();
        id = in.readInt();
        wayBankCard = in.readParcelable(WayBankCard.class.getClassLoader());
        wayType = in.readInt();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    /**
     * The argument is unboxed into a primitive, so passing null throws NullPointerException.
     */
    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setWayBankCard(WayBankCard wayBankCard) {
        this.wayBankCard = wayBankCard;
    }

    public void setWayType(int wayType) {
        this.wayType = wayType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(accountName);
        dest.writeInt(authorId);
        dest.writeLong(createAt);
        dest.writeInt(id);
        // Forwards the caller's flags to the nested card's own writeToParcel.
        dest.writeParcelable(wayBankCard, flags);
        dest.writeInt(wayType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WithdrawWayInfo)) return false;
        WithdrawWayInfo that = (WithdrawWayInfo) o;
        return wayType == that.wayType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(wayType);
    }
}
