/*
 * Carries the stored state of a contract application for one book: who applied, identity and
 * address details, the planned length, the publication flag, and the check result held in
 * signCheckState and signCheckDesc. It is a plain holder of 23 fields, each with one getter and
 * one setter and no logic, so every value comes back exactly as it was set. createTime and
 * updateTime are strings here, unlike the long timestamps in AuthorWorks.Item. The id is a long
 * while authorId and bookId are ints, so code that copies between this class and ContractApplySend
 * or ContractConfirmInfo must respect those types.
 */
package com.teltavik.manga.page.newauthor.bean;

/**
 * 合同申请信息
 */

public class ContractApplyInfo {
    private int ageState;
    private int applyContractNum;
    private int authorId;
    private String authorName;
    private String authorRealName;
    private int bookId;
    private String bookName;
    private int contractState;
    private int contractType;
    private String countryName;
    /**
     * Both time fields are kept as raw strings; any parsing or formatting has to happen in the
     * caller.
     */
    private String createTime;
    /**
     * A single string here, whereas ContractApplySend sends a List<String> named credentialsList,
     * so callers must convert between the two shapes themselves.
     */
    private String credentials;
    private String detailAddress;
    private String email;
    private long id;
    /**
     * Stored as an int flag rather than a boolean, so any value other than the ones the caller
     * checks for passes through unchanged.
     */
    private int isPublication;
    private int planLength;
    private String positiveIdCard;
    private String publicationUrl;
    private String reverseIdCard;
    private String signCheckDesc;
    private int signCheckState;
    private String updateTime;

    public int getAgeState() {
        return ageState;
    }

    public int getApplyContractNum() {
        return applyContractNum;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorRealName() {
        return authorRealName;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getContractState() {
        return contractState;
    }

    public int getContractType() {
        return contractType;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCredentials() {
        return credentials;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns 0 when no id was set, since the field is a primitive long.
     */
    public long getId() {
        return id;
    }

    public int getIsPublication() {
        return isPublication;
    }

    public int getPlanLength() {
        return planLength;
    }

    public String getPositiveIdCard() {
        return positiveIdCard;
    }

    public String getPublicationUrl() {
        return publicationUrl;
    }

    public String getReverseIdCard() {
        return reverseIdCard;
    }

    public String getSignCheckDesc() {
        return signCheckDesc;
    }

    public int getSignCheckState() {
        return signCheckState;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAgeState(int ageState) {
        this.ageState = ageState;
    }

    public void setApplyContractNum(int applyContractNum) {
        this.applyContractNum = applyContractNum;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorRealName(String authorRealName) {
        this.authorRealName = authorRealName;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setContractState(int contractState) {
        this.contractState = contractState;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsPublication(int isPublication) {
        this.isPublication = isPublication;
    }

    public void setPlanLength(int planLength) {
        this.planLength = planLength;
    }

    public void setPositiveIdCard(String positiveIdCard) {
        this.positiveIdCard = positiveIdCard;
    }

    public void setPublicationUrl(String publicationUrl) {
        this.publicationUrl = publicationUrl;
    }

    public void setReverseIdCard(String reverseIdCard) {
        this.reverseIdCard = reverseIdCard;
    }

    public void setSignCheckDesc(String signCheckDesc) {
        this.signCheckDesc = signCheckDesc;
    }

    public void setSignCheckState(int signCheckState) {
        this.signCheckState = signCheckState;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
